/*
 * Holds the chat-settings screen's user id, chat type, daily lesson id and topic id, and clears
 * that topic's stored chat log for the role the cache reports as selected, running the repository
 * call through dbLaunch.
 */
package com.solravan.ai.feature.chat.setting

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.feature.account.uid
import javax.inject.Inject

class ChatSettingViewModel @Inject constructor(
    private val localChatRepository: LocalChatRepository,
) : BaseViewModel() {

    /**
     * uid is read once when the view model is built, so mUid only changes if it is reassigned.
     */
    var mUid  = uid.toString()
    var mChatType: Int = 0
    var mDailyLessonId: Int = -1
    var mTopicId: Int = 0

    // Reads always come from the cache; the setter only stores the local field.
    var selectedRoles: Roles? = null
        get() = CacheManager.getSelectedRoles()


    fun isStreakDailyLesson(): Boolean {
        // The default of -1 means no lesson is set; 0 and above count as a daily lesson.
        return mDailyLessonId >= 0
    }

    fun clearChatLogByTopicId() {
        dbLaunch({
            // If no role is cached, selectedRoles?.id.toString() passes the string "null" as the
            // role id.
            localChatRepository.clearChatLogByTopicId(mUid, selectedRoles?.id.toString(), mTopicId)
        })
    }
}

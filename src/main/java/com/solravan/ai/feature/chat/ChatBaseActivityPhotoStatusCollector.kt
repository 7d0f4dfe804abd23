/*
 * Reacts to a picture-chat status result. If the status reports canUse, it opens the camera screen
 * with the take-photo request code. Otherwise, including an OK result with no body, it shows the
 * photo premium dialog. The Int in the pair is not read, and non-OK results are ignored.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PictureChatStatusRsp
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.flow.FlowCollector

class ChatBaseActivityPhotoStatusCollector(private val activity: ChatBaseActivity) :
    FlowCollector<Pair<Int, Result2<PictureChatStatusRsp>>> {
    override suspend fun emit(value: Pair<Int, Result2<PictureChatStatusRsp>>) {
        when (value.second.type) {
            ResultType.OK -> {
                if (value.second.t?.canUse == true)
                    Launch.skipTakePhotoActivity(activity, TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE)
                else
                    GetPhotoPremiumDialog(activity).show()
            }

            else -> {}
        }
    }
}

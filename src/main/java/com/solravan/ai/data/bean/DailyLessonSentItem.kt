/*
 * Data class for one sentence with its translation and audio URL, plus mutable play, collect, mask
 * and selection state, extending BaseAudioItem.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.widget.SeeAllListView

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * state flags and both view references.
 */
data class DailyLessonSentItem(val id: Long? = null,
                               val usrId: Long? = null,
                               val sentence: String? = null,
                               val translateSentence: String? = null,
                               var audioUrl: String? = null,
                               var collect: Boolean = false,
                               var mPlayStatus: Int = 0,
                               var mCollectLoading: Boolean = false,
                               var mMaskStatus: Int = 0,
                               @Transient var mListView: PreparationListView? = null,
                               @Transient var mSeeAllListView: SeeAllListView? = null,
                               var isSelected: Boolean = false) : BaseAudioItem() {

    companion object {
        const val COLLECTION_WORD = 1
        const val COLLECTION_LINE = 2

        /**
         * The default mMaskStatus of 0 equals MASK_STATUS_INIT.
         */
        const val MASK_STATUS_INIT = 0
        const val MASK_STATUS_TRANSLATE = 1
        const val MASK_STATUS_ORIGIN = 2
    }

}

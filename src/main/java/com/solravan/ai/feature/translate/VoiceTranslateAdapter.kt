/*
 * Shows a list of voice translation items in a RecyclerView. Each row switches between a loading,
 * a retry and a content state according to the item's itemType. Each holder wires its click
 * listeners once when it is created and reads whichever item was bound into it last, so a recycled
 * row acts on its current item. Retry, edit and play clicks go to callbacks supplied by the
 * caller, while copy puts the translated text on the clipboard directly. Play state can be pushed
 * to a holder through updatePlayStatus without rebinding the row.
 */
package com.solravan.ai.feature.translate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.copyClipboard
import com.solravan.ai.R
import com.solravan.ai.data.bean.VoiceTranslationItem
import com.solravan.ai.widget.PlayView

/**
 * dataList is read on every bind and count query, so changes to the backing list appear only after
 * the caller notifies the adapter.
 */
class VoiceTranslateAdapter(
    val mContext: Context,
    val dataList: List<VoiceTranslationItem>,
    val retryClick: (VoiceTranslationItem) -> Unit,
    val editClick: (VoiceTranslationItem) -> Unit,
    val playClick: (VoiceTranslationItem) -> Unit,
): RecyclerView.Adapter<VoiceTranslateAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the view itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_voice_transalation, parent, false)
        return Holder(itemView)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mData = dataList[position]
        holder.bindData(mData)
    }

    /**
     * Declared inner so its listeners can reach the adapter's callbacks and mContext.
     */
    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val mLoadingLL: LinearLayout = itemView.findViewById(R.id.loading_ll)
        private val mRetryLL: LinearLayout = itemView.findViewById(R.id.retry_ll)
        private val mContentCl: ConstraintLayout = itemView.findViewById(R.id.content_cl)
        private val mContentTv: AppCompatTextView = itemView.findViewById(R.id.content_tv)
        private val mContentTranslationTv: AppCompatTextView = itemView.findViewById(R.id.content_translate_tv)
        private val mCopyImg: AppCompatImageView = itemView.findViewById(R.id.copy_img)
        private val mEditImg: AppCompatImageView = itemView.findViewById(R.id.edit_img)
        private val mPlayView: PlayView = itemView.findViewById(R.id.play_view)

        /**
         * Stays null until the first bindData, so a click that arrives before binding does
         * nothing.
         */
        private var mData: VoiceTranslationItem? = null

        init {
            mRetryLL.setOnClickListener {
                // Clicks rejected by FastDoubleClickUtils are dropped before mData is read.
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                mData?.let {
                    retryClick(it)
                }
            }

            mCopyImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                // Nothing is copied when no item is bound or its translateText is null.
                mData?.translateText?.let {
                    mContext.copyClipboard(it)
                }
            }

            mEditImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                mData?.let {
                    editClick(it)
                }
            }

            mPlayView.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                mData?.let {
                    playClick(it)
                }
            }
        }

        fun bindData(data: VoiceTranslationItem) {
            this.mData = data
            // Types 1 and 3 show loading, 2 and 4 show retry, and 5 shows content. Any other value
            // leaves the visibilities the recycled view already had.
            when (data.itemType) {
                1 -> {
                    mContentCl.visibility = View.GONE
                    mLoadingLL.visibility = View.VISIBLE
                    mRetryLL.visibility = View.GONE
                }
                2 -> {
                    mContentCl.visibility = View.GONE
                    mLoadingLL.visibility = View.GONE
                    mRetryLL.visibility = View.VISIBLE
                }
                3 -> {
                    mContentCl.visibility = View.GONE
                    mLoadingLL.visibility = View.VISIBLE
                    mRetryLL.visibility = View.GONE
                }
                4 -> {
                    mContentCl.visibility = View.GONE
                    mLoadingLL.visibility = View.GONE
                    mRetryLL.visibility = View.VISIBLE
                }
                5 -> {
                    mContentCl.visibility = View.VISIBLE
                    mLoadingLL.visibility = View.GONE
                    mRetryLL.visibility = View.GONE

                    // Play status is applied only for type 5, so on other types a recycled
                    // PlayView keeps its earlier state until a type 5 item is bound.
                    updatePlayStatus(data.playStatus)
                }
            }
            // The texts are assigned for every itemType, hidden states included, so a reused row
            // never shows the previous item's text.
            mContentTv.text = data.text
            mContentTranslationTv.text = data.translateText
        }

        fun updatePlayStatus(playStatus: Int) {
            // 0 stops, 1 plays, 2 pauses and 3 shows loading. Any other value leaves the PlayView
            // unchanged.
            when (playStatus) {
                0 -> mPlayView.onStop()
                1 -> mPlayView.onPlay()
                2 -> mPlayView.onPause()
                3 -> mPlayView.onLoading()
            }
        }
    }
}

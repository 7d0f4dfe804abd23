/*
 * Binds the header row of a listening page: the title, a description whose "why" phrase carries a
 * line span and responds to taps, a source label with its icon, a round thumbnail and the
 * key-vocabulary list. The vocabulary is joined into one comma-separated string, and each word
 * together with its comma gets its own LeftSpaceWordSpan. Until the row has reported a non-zero
 * height, each bind registers a global layout listener. That listener passes the first measured
 * height to viewHeightBlock and then unregisters itself. Detaching the view also unregisters it.
 */
package com.solravan.ai.feature.streak

import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.split.LeftSpaceWordSpan
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.PodTitleInfo

/**
 * 听力标题
 */
class ListenPodTitleBinder(
    val whyClick: () -> Unit,
    val viewHeightBlock: (viewHeight: Int) -> Unit
) : ItemViewBinder<PodTitleInfo, ListenPodTitleBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val mContentView = inflater.inflate(R.layout.item_listen_pod_title, parent, false)
        return Holder(mContentView)
    }

    override fun onBindViewHolder(holder: Holder, item: PodTitleInfo) {
        holder.binder(item)
    }

    /**
     * Unregisters the layout listener so it does not stay on the view tree after the row leaves
     * the window.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.removeGlobalLayoutListener()
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        private val titleTv: AppCompatTextView = itemView.findViewById(R.id.title)
        private val desTv: AppCompatTextView = itemView.findViewById(R.id.des)
        private val keyVocabCl: ConstraintLayout = itemView.findViewById(R.id.key_vocab_cl)
        private val keyVocabContent: AppCompatTextView =
            itemView.findViewById(R.id.key_vocab_content)
        /**
         * Pixel sizes and the line colour are worked out once per holder and reused on every bind.
         */
        private val dp16 = dip2px(itemView.context, 16f)
        private val lineColor = itemView.resources.getColor(R.color._a8aeba)
        private val dp2 = dip2px(itemView.context, 2f)
        private val dp14 = dp2px(desTv.context, 14f)
        private val dp1 = dip2px(itemView.context, 1f)
        private val desFromContentTv: AppCompatTextView =
            itemView.findViewById(R.id.des_from_content)
        private val desFromImg: AppCompatImageView = itemView.findViewById(R.id.des_from_ic)
        /**
         * The measured row height. It stays 0 until the layout listener sees a positive height,
         * and once it is set, later binds no longer register the listener.
         */
        var mHeight: Int = 0
        fun binder(data: PodTitleInfo) {
            with(titleTv) {
                text = data.title
            }
            val des = titleTv.context.getString(R.string.v_51_10)
            val desWhy = titleTv.context.getString(R.string.v_51_11)
            val mStr = SpannableString(des)
            val desWhyIndex = mStr.indexOf(desWhy)
            // The span is added only when the "why" phrase appears inside the description string.
            // Otherwise the description is shown plain.
            if (desWhyIndex > -1 && desWhyIndex + desWhy.length <= mStr.length) {
                mStr.setSpan(
                    LeftSpaceWordSpan(
                        0,
                        desTv.context.resources.getColor(R.color._6b7486),
                        isLine = true,
                        lineWidth = dp1
                    ), desWhyIndex, desWhyIndex + desWhy.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            desTv.text = mStr
            desFromContentTv.text = data.itemTitle
            // The source icon is centre-cropped and given 2dp rounded corners, while the thumbnail
            // below is cropped to a circle.
            Glide.with(desFromImg).load(data.formIcon)
                .transform(CenterCrop(), RoundedCorners(dp2)).into(desFromImg)
            Glide.with(icon)
                .load(data.thumbnail)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(icon)
            // Each word is followed by a comma, including the last one. For example, ["cat",
            // "dog"] becomes "cat,dog,".
            val vocal = StringBuilder()
            data.vocabularys?.forEach {
                vocal.append(it)
                vocal.append(",")
            }
            val mKeyVocabStr = SpannableString(vocal)
            var indexS = 0
            data.vocabularys?.forEach {
                // The search starts after the previous match, so a repeated word finds its next
                // copy. For "cat,dog,": cat is at 0, giving span [0, 4) with its comma and indexS
                // 4; dog is at 4, giving [4, 8).
                val indexI = vocal.indexOf(it, indexS)
                if (indexI > -1) {
                    indexS = indexI + it.length + 1
                    // This is a guard on the span end. With the trailing comma, indexS reaches at
                    // most the string length.
                    if (indexS <= vocal.length) {
                        mKeyVocabStr.setSpan(
                            LeftSpaceWordSpan(
                                dp16,
                                lineColor ,
                                lineWidth = dp2
                            ), indexI, indexS, SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            keyVocabContent.text = mKeyVocabStr
            //为保证整个 item 加载完成，监听 view 高度变化
            if (mHeight == 0) {
                // The listener is removed before it is added so that repeated binds do not
                // register it twice.
                removeGlobalLayoutListener()
                addGlobalLayoutListener()
            }
        }

        //为保证整个 item 加载完成，监听 view 高度变化
        private val mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that happen before measurement report a height of 0, so those
                    // are ignored. The first positive height is reported once and the listener
                    // then removes itself.
                    if (itemView.height > 0) {
                        mHeight = itemView.height
                        viewHeightBlock(mHeight)
                        removeGlobalLayoutListener()
                    }
                }
            }

        private fun addGlobalLayoutListener() {
            itemView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }

        fun removeGlobalLayoutListener() {
            itemView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }

        init {
            desTv.setOnClickListener {
                // A tap that comes right after another is ignored, which avoids firing whyClick
                // twice.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                whyClick()
            }
        }
    }
}

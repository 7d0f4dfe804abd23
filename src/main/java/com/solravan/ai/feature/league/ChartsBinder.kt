/*
 * Renders one ranked user row of a league chart list for the multitype adapter. onCreateViewHolder
 * inflates item_charts into a Holder, which looks up its views and converts its three avatar sizes
 * once. onBindViewHolder then hands each LeagueChartsType to Holder.bindData. bindData picks a
 * style from the user id and rank, and every style writes the same set of view properties, so a
 * recycled row never keeps an earlier row's medal or tint. It then applies the new sizes and fills
 * the name, the experience and either a circular photo or a coloured text badge.
 */
package com.solravan.ai.feature.league

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.ItemViewBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.feature.home.LeagueChartsType
import com.solravan.ai.widget.BgDrawable

class ChartsBinder : ItemViewBinder<LeagueChartsType, ChartsBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: LeagueChartsType) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_charts, parent, false)
        return Holder(root)
    }

    class Holder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        private val chartsNumTv: AppCompatTextView = itemView.findViewById(R.id.charts_num)
        private val chartsNumImg: AppCompatImageView = itemView.findViewById(R.id.charts_num_img)
        private val chartsHeaderC: View = itemView.findViewById(R.id.charts_img_c)
        private val chartsHeaderImg: AppCompatImageView = itemView.findViewById(R.id.charts_img)
        private val chartsDesTv: AppCompatTextView = itemView.findViewById(R.id.charts_des)
        private val chartsExpTv: AppCompatTextView = itemView.findViewById(R.id.charts_exp)
        private val mHeaderTv: AppCompatTextView = itemView.findViewById(R.id.header_tv)
        private val mHeaderBgView: View = itemView.findViewById(R.id.charts_img_c)

        /**
         * Pixel sizes for the avatar and its text badge, computed once per holder so bindData only
         * assigns them: 40dp for ranks 1 to 3, 42dp for other ranked users and 44dp for rows
         * without a user.
         */
        private val dp40: Int = chartsNumTv.context.dip2px(40f)
        private val dp44: Int = chartsNumTv.context.dip2px(44f)
        private val dp42: Int = chartsNumTv.context.dip2px(42f)

        fun bindData(item: LeagueChartsType) {
            // A missing rank info renders the number as "0".
            chartsNumTv.text = "${item.useRankItemInfo?.serialNum ?: 0}"

            // Both params objects are edited in place and assigned back after the style branch;
            // the new width and height only take effect after that assignment.
            val layoutParams = chartsHeaderImg.layoutParams
            val params = mHeaderTv.layoutParams
            // Rows without a user id are shown in the plain style
            if ((item.useRankItemInfo?.userId ?: -1L) == -1L) {
                // A null rank info also counts as id -1, so this plain style is used whatever
                // serialNum holds; it removes the background behind the avatar and uses the 44dp
                // size.
                chartsNumTv.visibility = View.VISIBLE
                itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.white))
                chartsNumImg.visibility = View.GONE
                mHeaderBgView.background = null
                layoutParams.width = dp44
                layoutParams.height = dp44
                params.width = dp44
                params.height = dp44
                chartsDesTv.setTextColor(chartsDesTv.context.resources.getColor(R.color._6b7486))
            } else {
                // Ranks 1 to 3 replace the number with a medal image. The number is set INVISIBLE
                // rather than GONE, so it still holds its space. Any other rank, including a null
                // one, falls to else.
                when (item.useRankItemInfo?.serialNum) {
                    1 -> {
                        chartsNumTv.visibility = View.INVISIBLE
                        chartsNumImg.setImageResource(R.drawable.charts_first)
                        chartsNumImg.visibility = View.VISIBLE
                        itemView.setBackgroundResource(R.drawable.shape_charts_first_bg)
                        mHeaderBgView.setBackgroundResource(R.drawable.r_stroke_2_ffc753)
                        chartsDesTv.setTextColor(chartsDesTv.context.resources.getColor(R.color.color_FFFFA800))
                        layoutParams.width = dp40
                        layoutParams.height = dp40
                        params.width = dp40
                        params.height = dp40
                    }
                    2 -> {
                        chartsNumTv.visibility = View.INVISIBLE
                        chartsNumImg.setImageResource(R.drawable.charts_second)
                        chartsNumImg.visibility = View.VISIBLE
                        itemView.setBackgroundResource(R.drawable.shape_charts_second_bg)
                        mHeaderBgView.setBackgroundResource(R.drawable.r_stroke_2_c9dce1)
                        chartsDesTv.setTextColor(chartsDesTv.context.resources.getColor(R.color.color_FF5FA6BD))
                        layoutParams.width = dp40
                        layoutParams.height = dp40
                        params.width = dp40
                        params.height = dp40
                    }
                    3 -> {
                        chartsNumTv.visibility = View.INVISIBLE
                        chartsNumImg.setImageResource(R.drawable.charts_third)
                        chartsNumImg.visibility = View.VISIBLE
                        itemView.setBackgroundResource(R.drawable.shape_charts_third_bg)
                        mHeaderBgView.setBackgroundResource(R.drawable.r_stroke_2_d07f3d)
                        chartsDesTv.setTextColor(chartsDesTv.context.resources.getColor(R.color.color_FFD07F3D))
                        layoutParams.width = dp40
                        layoutParams.height = dp40
                        params.width = dp40
                        params.height = dp40
                    }
                    else -> {
                        chartsDesTv.setTextColor(chartsDesTv.context.resources.getColor(R.color._323c50))
                        chartsNumTv.visibility = View.VISIBLE
                        itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.white))
                        chartsNumImg.visibility = View.GONE
                        mHeaderBgView.setBackgroundResource(R.drawable.r_eaf1f7)
                        layoutParams.width = dp42
                        layoutParams.height = dp42
                        params.width = dp42
                        params.height = dp42
                        // The current user's own row gets a tinted background instead of white.
                        if (item.isSelf) {
                            itemView.setBackgroundColor(itemView.context.resources.getColor(R.color._0f3478f6))
                        } else {
                            itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.white))
                        }
                    }
                }
            }

            // Reassigning the params requests a new layout with the sizes chosen above.
            chartsHeaderImg.layoutParams = layoutParams
            mHeaderTv.layoutParams = params

            chartsDesTv.text = item.useRankItemInfo?.nickname
            // Experience falls back to 0 and is followed by the localized exp label, so an xp of
            // 120 shows as "120 " plus that label.
            chartsExpTv.text =
                "${item.useRankItemInfo?.xp ?: 0} ${chartsExpTv.context.resources.getString(R.string.exp)}"
            // A non-empty photo URL shows the circular image and hides the text badge; a null or
            // empty one shows the badge with headerText instead.
            if (!item.useRankItemInfo?.headerImg.isNullOrEmpty()) {
                chartsHeaderImg.visibility = View.VISIBLE
                mHeaderTv.visibility = View.GONE
                try {
                    Glide.with(chartsHeaderImg)
                        .load(item.useRankItemInfo?.headerImg)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(chartsHeaderImg)
                }catch (e:Exception){
                    // Any exception thrown while building the Glide request is reported to
                    // Crashlytics instead of failing the bind.
                    FirebaseCrashlytics.getInstance().recordException(Exception("chartsHeaderImg Glide error",e))
                }


            } else {
                // INVISIBLE, not GONE, so the image still takes its sized space while the badge is
                // shown.
                chartsHeaderImg.visibility = View.INVISIBLE
                mHeaderTv.visibility = View.VISIBLE
                mHeaderTv.text = item.useRankItemInfo?.headerText
                try {
                    // A null headerBgColor throws at !!, and an unparseable one makes
                    // Color.parseColor throw IllegalArgumentException. Both are caught and
                    // reported, and the badge then keeps whatever background it already had. Both
                    // color entries are the same parsed value, paired with stops 0 and 1.
                    mHeaderTv.background = BgDrawable(
                        mHeaderTv.context.dip2px(50f).toFloat(), intArrayOf(
                            Color.parseColor(
                                item.useRankItemInfo?.headerBgColor!!
                            ), Color.parseColor(item.useRankItemInfo?.headerBgColor!!)
                        ), floatArrayOf(0f, 1f)
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("BgDrawable error", e))
                }
            }
            // Rows flagged for animation are laid out but hidden, so they keep their space in the
            // list. Every other row is made visible explicitly, which also undoes the hidden state
            // on a recycled holder.
            if (item.isAnimation) {
                itemView.visibility = View.INVISIBLE
            } else {
                itemView.visibility = View.VISIBLE
            }
        }
    }


}

/*
 * Reward row: XML attributes set its left icon, description and optional middle icon once at
 * construction, and bindData then shows the reward amount as "+N" and sends button clicks to the
 * caller's callback.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.data.bean.OrdinaryRewardInfo
import com.solravan.ai.databinding.ItemFollowBinding

class FollowItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var binding: ItemFollowBinding
    private var mLeftIconRes = -1
    private var mDesc: String = ""
    private var mMiddleIconRes = -1


    init {

        val view = LayoutInflater.from(context)
        binding = ItemFollowBinding.inflate(view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FollowItem)
        // Without the attribute, the left icon falls back to R.drawable.light_green, and a missing
        // description becomes an empty string.
        mLeftIconRes = typedArray.getResourceId(R.styleable.FollowItem_fl_left_icon, R.drawable.light_green)
        mDesc = typedArray.getString(R.styleable.FollowItem_fl_sub_des) ?: ""
        mMiddleIconRes = typedArray.getResourceId(R.styleable.FollowItem_fl_middle_icon, -1)
        typedArray.recycle()
        binding.leftIcon.setImageResource(mLeftIconRes)
        binding.subDes.text = mDesc
        // -1 means no middle icon attribute was given, so the image from the layout stays as it
        // is.
        if (mMiddleIconRes != -1) {
            binding.middleIcon.setImageResource(mMiddleIconRes)
        }



    }

      fun bindData(data: OrdinaryRewardInfo, click: (OrdinaryRewardInfo) -> Unit) {
          binding.followInstagramPlusNum.text = "+${data.plus}"
          // setOnClickListener replaces any earlier listener, so rebinding does not stack
          // handlers; clicks for which isFastDoubleClick returns true are dropped.
          binding.followInstagramBt.setOnClickListener {
              if (FastDoubleClickUtils.isFastDoubleClick()){
                  return@setOnClickListener
              }
              click(data)
          }
    }

}

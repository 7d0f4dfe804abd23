/*
 * A header bar for a word-line list that switches between a choose mode and a normal mode. It
 * inflates its layout into itself, reads an optional title attribute, and forwards taps on its
 * four buttons to lambdas the caller supplies. The bar never changes its own selection or mode
 * state. The owner calls setClickBlock once to wire the buttons, then pushes state back through
 * changeShowMode, showChooseBt and setSelectAllStatus. Every button ignores a tap that
 * FastDoubleClickUtils reports as a fast double click.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutWordLineSelectItemBinding

class WordLineSelectView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutWordLineSelectItemBinding

    init {
        // Passing this as the parent attaches the inflated views directly as children of this
        // ConstraintLayout, with no extra wrapper.
        binding = LayoutWordLineSelectItemBinding.inflate(LayoutInflater.from(context), this)

        //解析自定义属性
        context.obtainStyledAttributes(
            attrs, R.styleable.WordLineSelectView).apply {
            // A missing wlsv_title attribute yields an empty title rather than null.
            val title = getString(R.styleable.WordLineSelectView_wlsv_title) ?: ""
            recycle()
            //初始化布局
            binding.title.text = title
        }
    }

    // Calling again replaces all four listeners, and until it is called the buttons do nothing.
    fun setClickBlock(chooseClick: () -> Unit, selectAllClick: (isSelected: Boolean) -> Unit,
                      cancelClick: () -> Unit, deleteClick: () -> Unit) {
        binding.chooseTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            chooseClick.invoke()
        }
        binding.selectAllLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Passes the select-all icon's state as it was before the tap, not a toggled value;
            // the icon only changes when the owner calls setSelectAllStatus.
            selectAllClick.invoke(binding.imgSelected.isSelected)
        }
        binding.cancelTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            cancelClick.invoke()
        }
        binding.deleteTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            deleteClick.invoke()
        }
    }

    /**
     * 切换模式
     */
    fun changeShowMode(showChooseMode: Boolean) {
        binding.chooseModeLl.visibility = if (showChooseMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 设置全选状态
     */
    fun setSelectAllStatus(selectStatus: Int) {
        // 0 unchecks the select-all icon and disables delete at half alpha, 1 keeps the icon
        // unchecked but enables delete at full alpha, and 2 checks the icon and enables delete.
        // Any other value leaves the current state untouched.
        when(selectStatus) {
            0 -> {
                binding.imgSelected.isSelected = false
                binding.deleteTv.isEnabled = false
                binding.deleteTv.alpha = 0.5f
            }
            1 -> {
                binding.imgSelected.isSelected = false
                binding.deleteTv.isEnabled = true
                binding.deleteTv.alpha = 1f
            }
            2 -> {
                binding.imgSelected.isSelected = true
                binding.deleteTv.isEnabled = true
                binding.deleteTv.alpha = 1f
            }
        }
    }

    /**
     * 是否显示选择
     */
    fun showChooseBt(show: Boolean) {
        binding.chooseTv.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

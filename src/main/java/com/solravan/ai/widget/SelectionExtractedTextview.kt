/*
 * A SelectionTextview whose isInExtractedMode override always returns true.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 实现全屏模式下显示选中文本的类，内部实现为返回true
 */
class SelectionExtractedTextview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SelectionTextview(context, attrs) {
    override fun isInExtractedMode(): Boolean {
        return true
    }
}

/*
 * Callbacks that CustomEditCl fires for text changes and right-icon taps.
 */
package com.solravan.ai.widget.account

interface EditeListener {
    /**
     * 输入事件
     */
    fun onTextChangeed()

    /**
     * 右侧图标点击事件
     */
    fun onRightIconClick()

}

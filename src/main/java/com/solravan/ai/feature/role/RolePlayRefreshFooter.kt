/*
 * A load-more footer for SmartRefreshLayout. It builds its content from view binding inside itself
 * and slides with the content (Translate style). When the kernel initializes it, it switches off
 * auto load-more on the host layout. The kernel then drives it through onStartAnimator when
 * loading starts, and through onReleased and onFinish afterwards, which call the start and stop
 * animation hooks.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.solravan.ai.databinding.LayoutRolePlayFooterViewBinding

class RolePlayRefreshFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    context, attrs
), RefreshFooter {

    /**
     * Assigned in init, so it can be used any time after construction.
     */
    lateinit var binding: LayoutRolePlayFooterViewBinding

    init {
        initView()
    }

    private fun initView() {
        // The two-argument binding inflate adds the layout's views straight into this
        // ConstraintLayout instead of nesting another root.
        binding = LayoutRolePlayFooterViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean= false

    /**
     * Required by the refresh kernel; this component never opens itself.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // With auto load-more off, loading begins only when the footer is pulled up, not on
        // reaching the end of the list.
        kernel.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        stopLoadingAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startLoadingAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopLoadingAnimation()
        // The kernel waits this many milliseconds (200) after loading finishes before it closes
        // the footer.
        return 200
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    fun startLoadingAnimation() {
    }

    fun stopLoadingAnimation() {
    }

    /**
     * Returning false tells the layout that this footer does not show a no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }
}

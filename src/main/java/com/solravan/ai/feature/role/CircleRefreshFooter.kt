/*
 * A SmartRefreshLayout footer that inflates a layout binding into itself and drives its
 * progressBar. During a drag the bar shows the pull percent. When the start animator runs it spins
 * indeterminately, and on release and finish it goes back to determinate at 0. Auto load-more is
 * turned off on the hosting layout when the kernel initializes this footer.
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
import com.solravan.ai.databinding.LayoutChatMessageHeaderViewBinding

class CircleRefreshFooter @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet), RefreshFooter {

    /**
     * Assigned in init, before the refresh kernel can call any callback that reads it.
     */
    lateinit var binding: LayoutChatMessageHeaderViewBinding

    init {
        initView()
    }

    private fun initView() {
        binding = LayoutChatMessageHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate // 使用平移样式
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // 可以在这里设置颜色
    }

    /**
     * This changes a setting of the whole hosting layout, not just this view.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // 初始化
        kernel.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Progress changes only while the finger drags and the bar is not spinning. For example,
        // percent 0.5 gives 50, and a percent above 1.0 gives more than 100, which ProgressBar
        // clamps to its max.
        if (!binding.progressBar.isIndeterminate && isDragging) {
            binding.progressBar.progress = (percent * 100).toInt()
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Required by the refresh kernel; this component never opens itself.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    /**
     * Returns progress to 0, so the last drag percentage does not stay visible after release.
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // 当释放时停止动画
        stopLoadingAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // 当刷新开始时开始动画
        startLoadingAnimation()
    }

    /**
     * The success flag is ignored, so the bar looks the same after a failed load.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopLoadingAnimation()
        return 200 // 结束动画的延迟时间
    }

    /**
     * Indeterminate mode is also the flag onMoving checks, so drag updates are ignored while
     * loading.
     */
    fun startLoadingAnimation() {
        binding.progressBar.setIndeterminate(true)
    }

    fun stopLoadingAnimation() {
        binding.progressBar.setIndeterminate(false)
        binding.progressBar.progress = 0
    }

    /**
     * Returning false tells the layout that this footer does not handle the no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // 是否没有更多数据
        return false
    }
}

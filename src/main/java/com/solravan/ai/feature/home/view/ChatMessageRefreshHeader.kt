/*
 * Supplies the pull-down header for a smart refresh layout, inflating a progress bar into this
 * ConstraintLayout. While the user drags, the bar fills in proportion to the pull. Once the layout
 * starts its refresh animation, the bar spins indeterminately, and release or finish returns it to
 * an empty determinate bar. The header translates with the content and ignores colors, horizontal
 * drags and state changes.
 */
package com.solravan.ai.feature.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.solravan.ai.databinding.LayoutChatMessageHeaderViewBinding

class ChatMessageRefreshHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    lateinit var binding: LayoutChatMessageHeaderViewBinding

    init {
        initView()
    }

    private fun initView() {
        // Runs from init, so binding is ready before the refresh layout can call any callback.
        binding = LayoutChatMessageHeaderViewBinding.inflate(LayoutInflater.from(context),this)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Only a determinate bar under an active drag is updated; movement after the finger lifts
        // leaves it alone.
        if(!binding.progressBar.isIndeterminate && isDragging){
            // Maps the pull fraction to a percentage, e.g. percent 0.42 gives 42; ProgressBar
            // clamps values past its maximum.
            val progress = (percent*100).toInt()
            binding.progressBar.setProgress(progress)
        }

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Resets the bar as the finger lifts; onStartAnimator then switches it to spinning when a
        // refresh begins.
        stopLoadingAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startLoadingAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopLoadingAnimation()
        return 200 // 返回刷新完成的延迟时间，可以根据需求调整
    }
    // The header never opens by itself; the refresh layout asks this before an automatic refresh.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
          when(newState){
              RefreshState.None -> {}
              RefreshState.PullDownToRefresh -> {}
              RefreshState.Refreshing -> {}
              RefreshState.ReleaseToRefresh -> {}
              RefreshState.LoadFinish -> {}
              else -> {}
          }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    // 开始加载动画
    fun startLoadingAnimation() {
        binding.progressBar.isIndeterminate = true
    }

    // 停止加载动画
    fun stopLoadingAnimation() {
        // Leaving indeterminate mode first makes the zero progress show as an empty bar until the
        // next drag.
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 0
    }

    companion object {
        const val TAG = "RefreshHeader"
    }
}

/*
 * A pull-to-refresh header for SmartRefreshLayout that plays a GIF while refreshing. The kernel
 * calls onStartAnimator when a refresh starts, and startLoadingAnimation then either resumes the
 * GifDrawable already in the ImageView or loads the GIF through Glide the first time. onReleased
 * and onFinish pause it. The drawable stays in the ImageView between refreshes, so later refreshes
 * restart the same animation instead of reloading it.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.common.foundation.utils.glide.GlideUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutRolePlayHeaderViewBinding

class RolePlayRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr),  RefreshHeader {


    lateinit var binding: LayoutRolePlayHeaderViewBinding

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        binding = LayoutRolePlayHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    fun startLoadingAnimation() {
        // Resume the already loaded gif if present, otherwise load it
        val drawable = binding.refreshHeaderImg.drawable
        // The safe cast gives null when nothing has loaded yet or the view holds some other
        // drawable, and in that case the code falls through to the Glide load below.
        val gifDrawable = drawable as? GifDrawable
        if (gifDrawable != null) {
            gifDrawable.start()
            return
        }
        // Uses the shared GIF request options. Once the load completes, the view holds a
        // GifDrawable that Glide starts playing, so the next call takes the resume path above.
        Glide.with(binding.refreshHeaderImg)
            .asGif()
            .load(R.drawable.home_refresh_loading)
            .apply(GlideUtils.gifRequestOptions)
            .into(binding.refreshHeaderImg)
    }

    /**
     * Pausing keeps the current frame in place. Before the first load the cast gives null and
     * nothing happens.
     */
    fun stopLoadingAnimation() {
        val drawable = binding.refreshHeaderImg.drawable
        val gifDrawable = drawable as? GifDrawable
        gifDrawable?.stop()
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

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    /**
     * The animation pauses when the drag is released and runs again only when onStartAnimator
     * starts a refresh.
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        stopLoadingAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startLoadingAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopLoadingAnimation()
        // The kernel waits 200 ms after the refresh finishes before it collapses the header.
        return 200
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
}

/*
 * Pull-to-refresh header for the home learning screen, plugged into the smart refresh layout as
 * its RefreshHeader. Every constructor ends in initView, which inflates the view binding, so
 * binding is ready before any layout callback arrives. The layout drives the header through
 * callbacks. Drag movement from onMoving is forwarded to an optional HeaderScrollListener, the
 * loading GIF is started in onStartAnimator, and it is stopped in onReleased and onFinish. Callers
 * can also set the registry date text and the scroll listener.
 */
package com.solravan.ai.feature.home.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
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
import com.solravan.ai.databinding.LayoutHomeLearnHeaderViewBinding

class HomeLearnRefreshHeader : ConstraintLayout, RefreshHeader {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        ta.recycle()
        initView()
    }


    companion object {
        const val TAG = "HomeLearnRefreshHeader"
    }

    /**
     * lateinit; reading it before initView would throw, which the constructor chain prevents.
     */
    lateinit var binding: LayoutHomeLearnHeaderViewBinding

    /**
     * Stays null until setHeaderScorllListener is called, so drag events before then are dropped.
     */
    private var mHeaderScrollListener: HeaderScrollListener? = null

    private fun initView() {
        // Passing this as parent attaches the inflated views directly under this ConstraintLayout.
        binding =
            LayoutHomeLearnHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The header is its own view, so the layout measures and places this object.
     */
    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the layout move the header together with the content as it is pulled.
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
        // The layout's values are passed through unchanged; with no listener set, nothing happens.
        mHeaderScrollListener?.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        stopLoadingAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startLoadingAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stopping before the close delay leaves the GIF frozen on its current frame while the
        // header slides away.
        stopLoadingAnimation();
        return 200// delay 200 milliseconds before closing
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    fun startLoadingAnimation() {
        // If an earlier load has finished, the ImageView already holds a GifDrawable, so that
        // drawable is resumed instead of loaded again. Otherwise Glide loads the resource as a GIF
        // with the shared request options.
        val drawable: Drawable? = binding.refreshHeaderImg.drawable
        if (drawable is GifDrawable) {
            drawable.start()
            return
        }
        Glide
            .with(binding.refreshHeaderImg)
            .asGif()
            .load(R.drawable.home_refresh_loading)
            .apply(GlideUtils.getGifRequestOptions())
            .into(binding.refreshHeaderImg)
    }

    fun stopLoadingAnimation() {
        val drawable: Drawable? = binding.refreshHeaderImg.drawable
        // Until the first Glide load completes, the drawable is not a GifDrawable, so this call
        // does nothing.
        if (drawable is GifDrawable) {
            drawable.stop()
        }
    }


    fun setRegistryDate(registryDate: String) {
        // The string is shown exactly as given; no formatting happens here.
        binding.registryDate.text = registryDate
    }

    fun setHeaderScorllListener(listener: HeaderScrollListener) {
        mHeaderScrollListener = listener
    }

    /**
     * Horizontal drag is turned off, so onHorizontalDrag is left empty.
     */
    // The header never opens by itself; the refresh layout asks this before an automatic refresh.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    /**
     * Returning false tells the layout not to pass horizontal drags to this header.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

}

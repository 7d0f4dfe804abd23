/*
 * Draws a horizontally scrolling strip of text tabs, one for each item of a ViewPager2's
 * MultiTypeAdapter, and keeps it in step with that pager. setViewPager builds the tabs and
 * registers pageCallback. The callback then updates currentPosition and positionOffset, recolours
 * the tabs when a page is selected, scrolls the strip, and passes each event on to the observer.
 * onDraw reads the same two fields to place the indicator line under the current tab, sliding it
 * towards the next tab by the scroll fraction. Styling is read once from the TabPageIndicator
 * attributes in init; afterwards only the indicator colour can be changed, through
 * setIndicatorColorResource.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R

/**
 * A row of tabs over a ViewPager2, one per page, titled by the pages' ITitleProvider items. The
 * selected tab is drawn in pstsTextColor with an indicator line under it (pstsIndicatorColor,
 * pstsIndicatorHeight, pstsIndicatorWidth: 0 for the tab's width), the others in
 * pstsTextHideColor; a tap selects its page. Page changes are passed on to the observer.
 */
class TabPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Only child of the scroll view. The tabs are its children in page order, so a child's index
     * is its page position, which updateTabStyles and onDraw rely on.
     */
    private val tabsContainer = LinearLayout(context)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var indicatorHeight: Int
    private var indicatorWidth: Int
    private var textColor: Int
    private var textHideColor: Int
    private var textSize: Float
    private var tabPadding: Int
    private var shouldExpand: Boolean
    /**
     * Kept so that a later setViewPager call can unregister pageCallback from the previous pager
     * before it registers on the new one.
     */
    private var pager: ViewPager2? = null
    private var observer: TabPagerViewPagerObserver? = null
    /**
     * Page whose tab carries the indicator. During a drag it is the page that onPageScrolled
     * reports, and the line moves from it towards the tab at currentPosition + 1.
     */
    var currentPosition = 0
        private set
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page. It is set while
     * scrolling and reset to 0 when a page is selected.
     */
    private var positionOffset = 0f

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            currentPosition = position
            positionOffset = offset
            // Scrolling only redraws the line; the tab colours change in onPageSelected.
            invalidate()
            observer?.onPageScrolled(position, offset, offsetPixels)
        }

        override fun onPageSelected(position: Int) {
            currentPosition = position
            positionOffset = 0f
            updateTabStyles()
            // Scrolls the strip so that the selected tab's left edge sits a third of the view
            // width from the left. For example, on a 900 px strip a tab whose left edge is at 1200
            // px scrolls to 900.
            tabsContainer.getChildAt(position)?.let { smoothScrollTo(it.left - width / 3, 0) }
            observer?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            observer?.onPageScrollStateChanged(state)
        }
    }

    init {
        // Stretches the tab row to at least the view's width, so that with shouldExpand the
        // weighted tabs share the whole strip.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // Ensures that onDraw runs, since the indicator is drawn there rather than in a child.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dm = resources.displayMetrics
        val array = context.obtainStyledAttributes(attrs, R.styleable.TabPageIndicator)
        indicatorPaint.color = array.getColor(R.styleable.TabPageIndicator_pstsIndicatorColor, 0xFF666666.toInt())
        indicatorHeight = array.getDimensionPixelSize(
            R.styleable.TabPageIndicator_pstsIndicatorHeight,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, dm).toInt()
        )
        // A value of 0 makes the line as wide as the tab; a positive value gives it a fixed width
        // centred on the tab.
        indicatorWidth = array.getDimensionPixelSize(R.styleable.TabPageIndicator_pstsIndicatorWidth, 0)
        textColor = array.getColor(R.styleable.TabPageIndicator_pstsTextColor, 0xFF000000.toInt())
        textHideColor = array.getColor(R.styleable.TabPageIndicator_pstsTextHideColor, 0xFF999999.toInt())
        textSize = array.getDimension(
            R.styleable.TabPageIndicator_pstsTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, dm)
        )
        // Only the left-padding attribute is read, and setViewPager applies this value to both
        // sides of every tab.
        tabPadding = array.getDimensionPixelSize(
            R.styleable.TabPageIndicator_pstsTabPaddingLeft,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, dm).toInt()
        )
        shouldExpand = array.getBoolean(R.styleable.TabPageIndicator_pstsShouldExpand, false)
        array.recycle()
    }

    fun setIndicatorColorResource(resId: Int) {
        indicatorPaint.color = resources.getColor(resId, context.theme)
        invalidate()
    }

    /**
     * Builds one tab per page of the pager's adapter. The selected tab is the pager's current page
     * (a screen may have moved the pager before this call); initialPosition when there is none.
     */
    fun setViewPager(viewPager: ViewPager2, observer: TabPagerViewPagerObserver, initialPosition: Int) {
        // On the first call pager is null and nothing is unregistered.
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        this.observer = observer
        // Titles come from the adapter's items; an adapter that is not a MultiTypeAdapter gives an
        // empty list and no tabs.
        val items = (viewPager.adapter as? MultiTypeAdapter)?.items ?: emptyList<Any>()
        tabsContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val tab = TextView(context).apply {
                // An item without ITitleProvider still gets a tab, with an empty title, so tab
                // indices stay aligned with page indices.
                text = (item as? ITitleProvider)?.getTitle(context) ?: ""
                gravity = Gravity.CENTER
                setSingleLine()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@TabPageIndicator.textSize)
                setPadding(tabPadding, 0, tabPadding, 0)
                // Each listener captures its own index, so a tap smooth-scrolls the pager to that
                // tab's page.
                setOnClickListener { viewPager.setCurrentItem(index, true) }
            }
            // With shouldExpand, every tab gets width 0 and weight 1, so the tabs split the row
            // equally; otherwise each tab wraps its title.
            val params = if (shouldExpand) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            tabsContainer.addView(tab, params)
        }
        // A pager already on page 2 of 4 keeps tab 2 selected. With no items the index range is
        // empty, so initialPosition is used as given.
        currentPosition = viewPager.currentItem.takeIf { it in items.indices } ?: initialPosition
        positionOffset = 0f
        updateTabStyles()
        // Registered only after the tabs and their colours are in place, so the callbacks find
        // matching children.
        viewPager.registerOnPageChangeCallback(pageCallback)
        invalidate()
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            (tabsContainer.getChildAt(i) as? TextView)?.setTextColor(if (i == currentPosition) textColor else textHideColor)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws no line when there is no tab at currentPosition, as before setViewPager or when
        // there are no pages.
        val current = tabsContainer.getChildAt(currentPosition) ?: return
        var lineLeft = current.left.toFloat()
        var lineRight = current.right.toFloat()
        // While scrolling, the line slides towards the next tab.
        val next = tabsContainer.getChildAt(currentPosition + 1)
        if (positionOffset > 0f && next != null) {
            // Example: current tab spans 0 to 100, next tab spans 100 to 260, offset 0.5. Left
            // moves to 0 + 100 × 0.5 = 50 and right to 100 + 160 × 0.5 = 180.
            lineLeft += (next.left - current.left) * positionOffset
            lineRight += (next.right - current.right) * positionOffset
        }
        if (indicatorWidth > 0) {
            // Continuing the example with indicatorWidth 40: the centre is (50 + 180) / 2 = 115,
            // so the line runs from 95 to 135.
            val center = (lineLeft + lineRight) / 2
            lineLeft = center - indicatorWidth / 2f
            lineRight = center + indicatorWidth / 2f
        }
        // The line fills the bottom indicatorHeight pixels of the view, across the computed span.
        canvas.drawRect(lineLeft, (height - indicatorHeight).toFloat(), lineRight, height.toFloat(), indicatorPaint)
    }
}

/*
 * A toolbar built on ConstraintLayout that inflates its bound child views into itself and offers
 * chainable setters for the title, the back button, up to three right-side icons and a right-side
 * text action. The three-argument constructor reads the XML attributes into read-only fields,
 * recycles the TypedArray, and then calls initView, which inflates the binding and applies those
 * fields to the views. Every public setter works on the binding, so it can only be called after
 * construction has finished. Most setters return this, so calls can be chained.
 */
package com.common.foundation.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.common.foundation.utils.expand.setUnderlineAntiAliasStyle
import com.solravan.ai.R
import com.solravan.ai.databinding.CustomToolbarLayoutBinding

/**
 * 自定义的toolbar layout
 */
class CustomToolbarLayout : ConstraintLayout {
    /**
     * Falls back to an empty string when the attribute is missing, and setTitle ignores empty
     * text, so the layout's own title text stays in that case.
     */
    private val title: String
    /**
     * When true, initView picks a white title colour and a white back arrow. When false, it uses
     * the default title colour and the default arrow.
     */
    private val isDarkTheme: Boolean
    private val bgColor: Int
    /**
     * Null when the attribute is not set. When it is set, initView draws it over the theme's
     * arrow.
     */
    private val navigationIcon: Drawable?
    private val rightIcon: Drawable?
    private val rightSecondIcon: Drawable?
    private val rightThirdIcon: Drawable?
    private lateinit var mCustomToolbarLayout: CustomToolbarLayoutBinding

    /**
     * Both shorter constructors pass null attrs and then defStyle 0, so all three end in the
     * constructor that reads the attributes.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarLayout)
        title = attributes.getString(R.styleable.ToolbarLayout_title_bar_title).orEmpty()
        isDarkTheme = attributes.getBoolean(R.styleable.ToolbarLayout_title_bar_dark_theme, false)
        // When the attribute is missing, white from resources becomes the background.
        bgColor = attributes.getColor(
            R.styleable.ToolbarLayout_title_bar_bg_color, resources.getColor(R.color.white)
        )
        navigationIcon = attributes.getDrawable(R.styleable.ToolbarLayout_title_bar_navigation_icon)
        rightIcon = attributes.getDrawable(R.styleable.ToolbarLayout_title_bar_right_icon)
        rightSecondIcon =
            attributes.getDrawable(R.styleable.ToolbarLayout_title_bar_right_second_icon)
        rightThirdIcon = attributes.getDrawable(R.styleable.ToolbarLayout_title_bar_right_third_icon)
        // Recycled only after the last read, because reading from a recycled TypedArray is not
        // allowed.
        attributes.recycle()
        // Called last because initView reads every field assigned above.
        initView(context)
    }

    /**
     * 初始化View 默认返回箭头
     */
    private fun initView(context: Context) {
        // Passing this as the parent attaches the inflated views directly to this layout.
        mCustomToolbarLayout =
            CustomToolbarLayoutBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(bgColor)
        setTitle(title)
        // The helper returns a colour resource id, and setTitleTextColor turns it into a colour.
        setTitleTextColor(getTitleTextColorId(isDarkTheme))
        // Sets the theme arrow first so that the custom navigationIcon below can replace it.
        // Reversing these two steps would make the theme arrow win.
        setNavigationIcon(getNavigationIcon(isDarkTheme))
        if (navigationIcon != null) {
            mCustomToolbarLayout.ivBack.setImageDrawable(navigationIcon)
        }
        // Each right icon is set only when its attribute was given. Otherwise the view keeps
        // whatever the inflated layout defines.
        if (rightIcon != null) {
            mCustomToolbarLayout.ivRight.setImageDrawable(rightIcon)
        }
        if (rightSecondIcon != null) {
            mCustomToolbarLayout.ivRightSecond.setImageDrawable(rightSecondIcon)
        }
        if (rightThirdIcon != null) {
            mCustomToolbarLayout.ivRightThird.setImageDrawable(rightThirdIcon)
        }
    }

    /**
     * 获得标题文字的color
     */
    private fun getTitleTextColorId(darkTheme: Boolean): Int {
        // Returns a resource id, not a resolved colour int.
        return if (darkTheme) {
            R.color.white
        } else {
            R.color.toolbar_title_text_color
        }
    }

    /**
     * 获得返回ImageView的资源id
     */
    private fun getNavigationIcon(darkTheme: Boolean): Int {
        return if (darkTheme) {
            R.drawable.svg_back_white
        } else {
            R.drawable.svg_back
        }
    }

    /**
     * 设置返回按钮的事件
     */
    fun setNavigationOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Attaching a listener also makes the back button visible, even if it was hidden earlier.
        mCustomToolbarLayout.ivBack.visibility = View.VISIBLE
        mCustomToolbarLayout.ivBack.setOnClickListener(listener)
        return this
    }

    /**
     * 设置toolbar背景
     */
    fun setToolbarBgColor(bgColorId: Int): CustomToolbarLayout {
        // Expects a colour resource id, which is resolved here, not a colour value.
        setBackgroundColor(resources.getColor(bgColorId))
        return this
    }

    /**
     * 设置返回按钮的icon
     */
    fun setNavigationIcon(imageResId: Int = R.drawable.svg_back): CustomToolbarLayout {
        // The default is the light-theme arrow, whatever isDarkTheme was.
        mCustomToolbarLayout.ivBack.setImageResource(imageResId)
        return this
    }

    /**
     * 设置返回按钮的icon的显示状态
     */
    fun setNavigationIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivBack.visibility = visibility
        return this
    }

    /**
     * 设置图标的统一filter颜色
     */
    fun setFilterColor(colorResId: Int) {
        // Applies one colour to all four icons, but the second and third are tinted only while
        // they are VISIBLE.
        setNavigationIconFilterColor(colorResId)
        setRightIconFilterColor(colorResId)
        setSecondRightIconFilterColor(colorResId)
        setThirdRightIconFilterColor(colorResId)
    }

    /**
     * 设置返回按钮的icon的filter
     */
    fun setNavigationIconFilterColor(colorResId: Int) {
        // Tints the drawable the view currently shows, using SRC_ATOP so the icon's shape keeps
        // and only its colour changes. It is then set on the view again.
        val backDrawable = mCustomToolbarLayout.ivBack.drawable
        backDrawable.setColorFilter(
            ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP
        )
        mCustomToolbarLayout.ivBack.setImageDrawable(backDrawable)
    }

    /**
     * 设置最右边的icon的filter
     */
    fun setRightIconFilterColor(colorResId: Int) {
        val rightDrawable = mCustomToolbarLayout.ivRight.drawable
        rightDrawable.setColorFilter(
            ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP
        )
        mCustomToolbarLayout.ivRight.setImageDrawable(rightDrawable)
    }

    /**
     * 设置第二个icon的filter
     */
    fun setSecondRightIconFilterColor(colorResId: Int) {
        // Skipped unless the icon is VISIBLE. For example, after
        // setRightSecondIconVisibility(View.GONE) this call changes nothing.
        if (mCustomToolbarLayout.ivRightSecond.visibility == View.VISIBLE) {
            val rightSecondDrawable = mCustomToolbarLayout.ivRightSecond.drawable
            rightSecondDrawable.setColorFilter(
                ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP
            )
            mCustomToolbarLayout.ivRightSecond.setImageDrawable(rightSecondDrawable)
        }
    }

    /**
     * 设置第三个icon的filter
     */
    fun setThirdRightIconFilterColor(colorResId: Int) {
        if (mCustomToolbarLayout.ivRightThird.visibility == View.VISIBLE) {
            val rightThirdDrawable = mCustomToolbarLayout.ivRightThird.drawable
            rightThirdDrawable.setColorFilter(
                ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP
            )
            mCustomToolbarLayout.ivRightThird.setImageDrawable(rightThirdDrawable)
        }
    }

    /**
     * 设置title文字左边的drawable
     */
    fun setTitleLeftDrawable(resId: Int): CustomToolbarLayout {
        // If the resource cannot be loaded the title keeps its current drawables. Otherwise the
        // drawable goes on the left of the text and replaces any there before.
        ContextCompat.getDrawable(context, resId)?.let {
            mCustomToolbarLayout.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        return this
    }

    /**
     * 设置最右边的icon的显示图片
     */
    fun setRightIcon(imageId: Int, visibility: Int = View.VISIBLE): CustomToolbarLayout {
        // Sets visibility before the image. The default, VISIBLE, shows the icon in the same call.
        mCustomToolbarLayout.ivRight.visibility = visibility
        //设置显示图片
        mCustomToolbarLayout.ivRight.setImageResource(imageId)
        return this
    }

    /**
     * 设置最右边的icon的显示状态
     */
    fun setRightIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivRight.visibility = visibility
        return this
    }

    /**
     * 设置最右边的icon的点击事件
     */
    fun setRightOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Attaching a click listener also shows the rightmost icon.
        mCustomToolbarLayout.ivRight.visibility = View.VISIBLE
        mCustomToolbarLayout.ivRight.setOnClickListener(listener)
        return this
    }

    /**
     * 设置第二个右边icon的显示图片
     */
    fun setRightSecondIcon(imageId: Int, visibility: Int = View.VISIBLE): CustomToolbarLayout {
        mCustomToolbarLayout.ivRightSecond.visibility = visibility
        //设置显示图片
        mCustomToolbarLayout.ivRightSecond.setImageResource(imageId)
        return this
    }

    /**
     * 设置第二个右边的icon的显示状态
     */
    fun setRightSecondIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivRightSecond.visibility = visibility
        return this
    }

    /**
     * 设置第三个右边的icon的显示状态
     */
    fun setRightThirdIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivRightThird.visibility = visibility
        return this
    }

    /**
     * 设置第二个右边icon的点击事件
     */
    fun setRightSecondOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Unlike the primary right icon, attaching this listener does not change visibility, so
        // the icon must be shown separately.
        mCustomToolbarLayout.ivRightSecond.setOnClickListener(listener)
        return this
    }

    /**
     * 设置第三个右边icon的点击事件
     */
    fun setRightThirdOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Also leaves visibility alone. Use setRightThirdIconVisibility to show the icon.
        mCustomToolbarLayout.ivRightThird.setOnClickListener(listener)
        return this
    }

    /**
     * 设置右边的文字和icon
     */
    fun setRightTextAndDrawableOnClickListener(
        subTitleId: Int, imageId: Int, textColorId: Int = R.color.white, isShow: Boolean = true,
        listener: ((View) -> Unit)
    ): CustomToolbarLayout {
        // When isShow is false the text is only hidden. Its previous text, colour and listener
        // stay on the view.
        if (isShow) {
            mCustomToolbarLayout.tvRight.visibility = View.VISIBLE
            //设置显示文字
            mCustomToolbarLayout.tvRight.setText(subTitleId)
            mCustomToolbarLayout.tvRight.setTextColor(resources.getColor(textColorId))
            //设置显示图片
            ContextCompat.getDrawable(context, imageId)?.let {
                // The drawable goes on the left of the text, and any it had before is replaced. If
                // it cannot be loaded, the text keeps its previous drawables.
                mCustomToolbarLayout.tvRight.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }
            mCustomToolbarLayout.tvRight.setOnClickListener(listener)
        } else {
            mCustomToolbarLayout.tvRight.visibility = View.GONE
        }

        return this
    }

    /**
     * 设置最右边的文字点击事件
     */
    fun setRightTextOnClickListener(
        subTitleId: Int, textColorId: Int = R.color.white, isShow: Boolean = true,
        hasBottomLine: Boolean = true, listener: ((View) -> Unit)
    ): CustomToolbarLayout {
        // Shows the text as the right-side action in place of the rightmost icon.
        if (isShow) {
            mCustomToolbarLayout.tvRight.visibility = View.VISIBLE
            //设置显示文字
            mCustomToolbarLayout.tvRight.setText(subTitleId)
            // The underline style is applied only when hasBottomLine is true, which is the
            // default.
            if (hasBottomLine) {
                //设置底部横线
                mCustomToolbarLayout.tvRight.setUnderlineAntiAliasStyle()
            }
            mCustomToolbarLayout.tvRight.setTextColor(resources.getColor(textColorId))
            //设置点击事件
            mCustomToolbarLayout.tvRight.setOnClickListener(listener)
            //隐藏里面的图片
            mCustomToolbarLayout.ivRight.visibility = View.GONE
        } else {
            mCustomToolbarLayout.tvRight.visibility = View.GONE
        }

        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(resId: Int): CustomToolbarLayout {
        // Takes a string resource id, which setText resolves.
        mCustomToolbarLayout.toolbarTitle.setText(resId)
        return this
    }
    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence): CustomToolbarLayout {
        // Empty text is ignored, so setTitle("") leaves the current title on screen instead of
        // clearing it.
        if (!TextUtils.isEmpty(title)) {
            mCustomToolbarLayout.toolbarTitle.setText(title)
        }
        return this
    }

    /**
     * 设置标题的字体颜色
     */
    fun setTitleTextColor(titleResId: Int): CustomToolbarLayout {
        // The argument is a colour resource id, for example one of the ids that
        // getTitleTextColorId returns.
        mCustomToolbarLayout.toolbarTitle.setTextColor(resources.getColor(titleResId))
        return this
    }


    /**
     * 获得标题的控件
     */
    fun getTitleTextView(): TextView = mCustomToolbarLayout.toolbarTitle
}

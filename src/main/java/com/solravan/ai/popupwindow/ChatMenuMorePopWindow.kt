/*
 * Shows a message action menu anchored to a tapped view, with an arrow pointing at that view and a
 * scale animation that grows out of the arrow. The constructor inflates the layout, hides rows
 * according to the ChatMenuShow flags and selection state, wires the click handlers and registers
 * a global layout listener. showPopWindow measures the content, keeps it inside a 12dp screen
 * margin while moving the arrow by the same overflow, and places it below or above the anchor.
 * Once the content has a height, the layout listener posts the enter animation. dismiss plays a
 * shrink animation before the window really closes.
 */
package com.solravan.ai.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.data.bean.ChatMenuShow
import me.jessyan.autosize.utils.ScreenUtils

class ChatMenuMorePopWindow(
    val mContext: Context,
    val chatMenuShow: ChatMenuShow,
    val learnClick: () -> Unit,
    val copyClick: () -> Unit,
    val fixMessageClick: (() -> Unit)? = null,
    val deleteClick: (() -> Unit)? = null,
    val goodClick: ( Boolean) -> Unit,
    val noGoodClick: ( Boolean) -> Unit,
) : BasePopupWindow() {

    companion object {
        const val TAG = "ChatMenuMorePopWindow"
    }

    /**
     * Screen coordinates of the anchor's left edge and bottom edge, set in showPopWindow; mY is
     * reused by updateHeightIfNeed.
     */
    private var mX: Int = 0
    private var mY: Int = 0

    private var mTargetViewWidth = 0
    /**
     * True when the menu sits below the anchor with the top arrow; false when it opens upward. It
     * picks the animation pivot in both the enter and exit animations.
     */
    private var isShowDropDown = true

    /**
     * Anchor view kept so updateHeightIfNeed can subtract its height when repositioning.
     */
    private var mView: View? = null

    /**
     * Also removes the layout listener, because the popup may close before the content ever got a
     * height.
     */
    private val mDismissListener = PopupWindow.OnDismissListener {
        contentView.clearAnimation()
        removeGlobalLayoutListener()
    }

    /**
     * The enter pivot reads the arrows' left and width, which are only valid after layout. The
     * listener therefore waits for a non-zero height and removes itself, so the animation is
     * posted once.
     */
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (contentView.height > 0) {
            contentView.postDelayed(mEnterRunnable, 50)
            removeGlobalLayoutListener()
        }
    }

    private val mLearnTv: AppCompatTextView
    private val mLearnLineView: View
    private val mCopyTv: AppCompatTextView
    private val mCopyLineView: View
    private val mFixMessageTv: AppCompatTextView
    private val mFixMessageLineView: View
    private val mDeleteTv: AppCompatTextView
    private val mDeleteLineView: View
    private val mGoodTv: AppCompatTextView
    private val mGoodLineView: View
    private val mNotGoodTv: AppCompatTextView
    private val mTopImg: View
    private val mBottomImg: View

    init {

        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_chat_menu_more, null)

        // The window spans the full width; showPopWindow places the menu horizontally with left
        // padding instead of an x offset.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        mLearnTv = contentView.findViewById(R.id.learn_tv)
        mLearnLineView = contentView.findViewById(R.id.learn_line_view)
        mCopyTv = contentView.findViewById(R.id.copy_tv)
        mCopyLineView = contentView.findViewById(R.id.copy_line_view)
        mFixMessageTv = contentView.findViewById(R.id.fix_message_tv)
        mFixMessageLineView = contentView.findViewById(R.id.fix_message_line_view)
        mDeleteTv = contentView.findViewById(R.id.delete_tv)
        mDeleteLineView = contentView.findViewById(R.id.delete_line_view)
        mGoodTv = contentView.findViewById(R.id.great_reply_tv)
        mGoodLineView = contentView.findViewById(R.id.great_reply_line_view)
        mNotGoodTv = contentView.findViewById(R.id.not_good_tv)
        mTopImg = contentView.findViewById(R.id.top_img)
        mBottomImg = contentView.findViewById(R.id.bottom_img)

        mLearnTv.visibility = if (chatMenuShow.learnShow) View.VISIBLE else View.GONE
        mLearnLineView.visibility = if (chatMenuShow.learnShow) View.VISIBLE else View.GONE
        mCopyTv.visibility = if (chatMenuShow.copyShow) View.VISIBLE else View.GONE
        mCopyLineView.visibility = if (chatMenuShow.copyShow) View.VISIBLE else View.GONE
        mFixMessageTv.visibility = if (chatMenuShow.fixMessageShow) View.VISIBLE else View.GONE
        mFixMessageLineView.visibility = if (chatMenuShow.fixMessageShow) View.VISIBLE else View.GONE
        mDeleteTv.visibility = if (chatMenuShow.deleteShow) View.VISIBLE else View.GONE
        mDeleteLineView.visibility = if (chatMenuShow.deleteShow) View.VISIBLE else View.GONE

        mGoodTv.visibility = if (chatMenuShow.greatShow) View.VISIBLE else View.GONE
        mGoodLineView.visibility = if (chatMenuShow.greatShow) View.VISIBLE else View.GONE
        // A label from ChatMenuShow replaces the layout text only when it is non-empty.
        if (!chatMenuShow.greateDes.isNullOrEmpty()) {
            mGoodTv.text = chatMenuShow.greateDes
        }

        mNotGoodTv.visibility = if (chatMenuShow.notGoodShow) View.VISIBLE else View.GONE
        if (!chatMenuShow.notGoodDes.isNullOrEmpty()) {
            mNotGoodTv.text = chatMenuShow.notGoodDes
        }

        // -1: nothing selected, 0: "not good" selected, 1: "great" selected
        when (chatMenuShow.greatOrNotSelected) {

            -1 -> {
                mGoodTv.isSelected = false
                mNotGoodTv.isSelected = false
            }

            // With a prior "not good" choice, only the not-good row is offered, so it can be
            // un-selected.
            0 -> {
                mGoodTv.isSelected = false
                mNotGoodTv.isSelected = true
                mGoodTv.visibility = View.GONE
                mGoodLineView.visibility = View.GONE
            }

            1 -> {
                mGoodTv.isSelected = true
                mNotGoodTv.isSelected = false
                mNotGoodTv.visibility = View.GONE
                mGoodLineView.visibility = View.GONE
            }
        }

        // Handlers are wired after visibility is set; the toggle handlers later change visibility
        // themselves.
        setViewClick()

        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(null)
        animationStyle = R.style.AlphaPopupWindowAnimation

        // Taps on the full-width content that miss a row dismiss the menu.
        contentView.setOnClickListener { dismiss() }
        setOnDismissListener(mDismissListener)

        addGlobalLayoutListener()
    }

    private fun setViewClick() {
        mLearnTv.setOnClickListener {
            // Repeated taps within the FastDoubleClickUtils window are ignored, so a callback is
            // not fired twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            learnClick()
            dismiss()
        }

        mCopyTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            copyClick()
            dismiss()
        }

        mFixMessageTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            fixMessageClick?.invoke()
            dismiss()
        }

        mDeleteTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            deleteClick?.invoke()
            dismiss()
        }

        mGoodTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Selecting "great" hides the "not good" row and the separator; deselecting brings
            // both back. Each tap reports the new state.
            mGoodTv.isSelected = !mGoodTv.isSelected
            if (mGoodTv.isSelected) {
                mGoodLineView.visibility = View.GONE
                mNotGoodTv.visibility = View.GONE
            } else {
                mGoodLineView.visibility = View.VISIBLE
                mNotGoodTv.visibility = View.VISIBLE
            }
            // Rows were just hidden or shown, so an upward menu must be moved to keep its bottom
            // against the anchor.
            updateHeightIfNeed()
            goodClick.invoke(mGoodTv.isSelected)
        }

        mNotGoodTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mNotGoodTv.isSelected = !mNotGoodTv.isSelected
            if (mNotGoodTv.isSelected) {
                mGoodLineView.visibility = View.GONE
                mGoodTv.visibility = View.GONE
            } else {
                mGoodLineView.visibility = View.VISIBLE
                mGoodTv.visibility = View.VISIBLE
            }
            updateHeightIfNeed()
            noGoodClick.invoke(mNotGoodTv.isSelected)
        }
    }

    /**
     * Pivot X is the arrow centre as a fraction. For example, an arrow at left 200 and width 20 on
     * a 1080px screen gives 210/1080 ≈ 0.19. Pivot Y is 0 (top edge) below the anchor and 1
     * (bottom edge) above it.
     */
    private val mEnterRunnable = Runnable {
        val targetX = (mTopImg.left + mTopImg.width / 2) * 1f / ScreenUtils.getScreenSize(mContext)[0]
        val targetXBottom = (mBottomImg.left + mBottomImg.width / 2) * 1f / contentView.width

        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, if (isShowDropDown) {
                targetX
            } else {
                targetXBottom
            },
            Animation.RELATIVE_TO_SELF, if (isShowDropDown) {
                0f
            } else {
                1f
            }
        )
        animationSet.addAnimation(scaleAnimation)
        animationSet.duration = 300

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The content is made visible when the scale starts.
                contentView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        contentView.startAnimation(animationSet)
    }

    /**
     * Update the left margin of the mTopImg and mBottomImg arrows.
     */
    fun updateOffSet(offset: Int) {
        // Centres the 10dp arrow in the measured menu width and shifts it by offset. For example,
        // a width of 600 with 10dp = 30px gives (600-30)/2 = 285, plus the offset.
        val marginLeft = (getMeasuredWidth() - dip2px(mContext, 10f)) / 2 + offset

        val layoutParams = mTopImg.layoutParams
        // Only MarginLayoutParams carry leftMargin; any other type is reassigned unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = marginLeft
        }
        // Reassigning the params makes the arrow lay out again with the new margin.
        mTopImg.layoutParams = layoutParams

        val layoutBottomParams = mBottomImg.layoutParams
        if (layoutBottomParams is ViewGroup.MarginLayoutParams) {
            layoutBottomParams.leftMargin = marginLeft
        }
        mBottomImg.layoutParams = layoutBottomParams
    }

    /**
     * Overridden so that every dismiss, including those from row clicks, first runs a 250ms shrink
     * toward the arrow. A pending enter animation is cancelled so it cannot start during the exit.
     */
    override fun dismiss() {
        contentView.removeCallbacks(mEnterRunnable)

        val targetX =
            (mTopImg.left + mTopImg.width / 2) * 1f / contentView.width
        val targetXBottom = (mBottomImg.left + mBottomImg.width / 2) * 1f / contentView.width

        val scaleAnimation = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, if (isShowDropDown) {
                targetX
            } else {
                targetXBottom
            },
            Animation.RELATIVE_TO_SELF, if (isShowDropDown) {
                0f
            } else {
                1f
            }
        )
        scaleAnimation.duration = 250

        scaleAnimation.setAnimationListener(object :Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The real close happens only when the shrink finishes.
                dismissBySuper()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        contentView.startAnimation(scaleAnimation)
    }

    /**
     * Calls the base dismiss and skips the animated override, which would otherwise restart the
     * shrink.
     */
    private fun dismissBySuper() {
        super.dismiss()
    }

    fun getMeasuredWidth(): Int {
        // Measuring with 0, 0 (UNSPECIFIED) gives content_cl's natural width, unlike the
        // full-width root.
        contentView.findViewById<View>(R.id.content_cl).measure(0, 0)
        return contentView.findViewById<View>(R.id.content_cl).measuredWidth
    }

    fun getMeasuredHeight(): Int {
        // The measured height reflects the rows currently visible, so it changes after a toggle.
        contentView.measure(0, 0)
        return contentView.measuredHeight
    }

    /**
     * view 触发源View
     */
    fun showPopWindow(offX: Int, y: Int, view: View) {
        mX = offX
        mTargetViewWidth = view.width
        mView = view
        val location = intArrayOf(0, 0)
        val contentPadding = dip2px(mContext, 12f)

        // These are screen coordinates, matching the TOP|START placement used with showAtLocation
        // below.
        view.getLocationOnScreen(location)
        val screenWidth = ScreenUtils.getScreenSize(mContext)[0]
        // The status bar height is added so the overflow test compares against the full screen
        // height.
        val screenHeight = ScreenUtils.getScreenSize(mContext)[1] + ScreenUtils.getStatusBarHeight()

        //调整pop与点击区域的位置参数
        mX = location[0]
        mY = location[1] + view.height
        val contentWidth = getMeasuredWidth()
        var newX: Int
        var newY: Int

        // Centres the menu under the anchor and adds half of offX. For example, anchor x 100,
        // width 200 and menu 600 give 100+100-300 = -100. With a 36px margin, -100 < 36, so the
        // arrow moves by -136 and newX becomes 36.
        newX = mX + mTargetViewWidth / 2 - contentWidth / 2
        newX += offX / 2
        val newXRight = contentWidth + newX
        if (newX < contentPadding) { //技改方向 超出左边界右移
            updateOffSet(newX - contentPadding)
            newX = contentPadding
        } else if (newXRight > screenWidth - contentPadding) { //技改方向 超出右边界左移
            // Pixels past the right margin. For example, newXRight 1100 on a 1080 screen with a
            // 36px margin gives 56: the menu moves left by 56 and the arrow right by 56.
            val offsetPx: Int = newXRight - screenWidth + contentPadding
            updateOffSet(offsetPx)
            newX -= offsetPx
        } else {
            updateOffSet(0)
        }
        val contentHeight = getMeasuredHeight()

        //判断需要向上弹出还是向下弹出显示
        if (mY + contentHeight >= screenHeight) {
            // The menu would reach the screen bottom, so it opens above the anchor. newY is the
            // anchor's top minus the menu height.
            isShowDropDown = false
            newY = mY - contentHeight - view.height
            mTopImg.visibility = View.GONE
            mBottomImg.visibility = View.VISIBLE

            // The window x is 0; the left padding sets the menu's horizontal place within the
            // full-width window.
            contentView.setPadding(newX, 0, 0, 0)
            try {
                // Any exception from showing on the upward path is swallowed, and the menu is
                // simply not shown.
                showAtLocation(view, Gravity.TOP or Gravity.START, 0, newY + mTopImg.height)
            } catch (e: Throwable) {
            }
            setOnDismissListener(mDismissListener)
        } else {
            newY = mY
            mTopImg.visibility = View.VISIBLE
            mBottomImg.visibility = View.GONE
            contentView.setPadding(newX, 0, 0, 0)
            showAtLocation(view, Gravity.TOP or Gravity.START, 0, newY)
        }
    }

    fun updateHeightIfNeed() {
        // Only an upward menu needs moving, because its top depends on its height; a downward one
        // grows away from the anchor.
        if (!isShowDropDown) {
            val originalHeight = contentView.height

            val newHeight = getMeasuredHeight()
            setAnimationStyle(0)

            //向上弹出的View更新高度的时候，需要手动更新一下偏移
            if (mView != null)
                // Uses the same y formula as showPopWindow with the new height; -1 keeps the
                // current width and height. For example, mY 1500, new height 300, anchor height
                // 100 and arrow height 20 give 1120.
                update(0, mY - newHeight - mView!!.height + mTopImg.height, -1, -1, true)
        }
    }

    private fun removeGlobalLayoutListener() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    private fun addGlobalLayoutListener() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }
}

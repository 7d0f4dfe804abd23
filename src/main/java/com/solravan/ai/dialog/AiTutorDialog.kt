/*
 * Hosts the AI tutor in a bottom sheet sized to 90% of the real screen height. On setup it passes
 * the session response to a NoRefreshAiTutorFragment already in the activity's fragment_container.
 * Both dismissal and detachment clear that container. A KeyboardHeightObserver resizes a bottom
 * spacer so the content stays above the keyboard, and the observer is released on detach.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.utils.DisplayUtils
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.databinding.DialogAiTutorBinding
import com.solravan.ai.feature.tutor.NoRefreshAiTutorFragment

class AiTutorDialog(mContext: Context, val tutorSessionIdRsp: TutorSessionIdRsp) : BaseBottomSheetDialog<DialogAiTutorBinding>(mContext) {

    companion object {
        const val TAG = "AiTutorDialog"
        fun removeFragment(fragmentActivity: FragmentActivity) {
            try {
                val fragment =
                    fragmentActivity.supportFragmentManager?.findFragmentById(R.id.fragment_container)
                val transaction = fragmentActivity.supportFragmentManager?.beginTransaction()
                // The tracking event fires only when a fragment is found, but the transaction is
                // committed either way.
                if (fragment != null) {
                    Tracker.track("ai_tutor_dialog_find_fragment")
                }
                fragment?.let {
                    transaction?.remove(fragment)
                }
                // commitAllowingStateLoss lets the removal go through after the activity has saved
                // its state, where commit() would throw; any exception here is swallowed.
                transaction?.commitAllowingStateLoss()
            } catch (_: Exception) {
            }
        }
    }

    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null

    override fun initViews() {
        Tracker.track("ai_tutor_dialog_show")
        val params = binding.contentCl.layoutParams
        // For example, a real screen height of 2400 px gives a content height of 2160 px.
        params.height = (DisplayUtils.getRealScreenHeight() * 0.90f).toInt()
        binding.contentCl.layoutParams = params

        (mContext as? FragmentActivity)?.let {
            val currentFragment =
                it.supportFragmentManager.findFragmentById(R.id.fragment_container)
            // Only an existing NoRefreshAiTutorFragment gets the new session; another fragment
            // type or an empty container is left alone.
            if (currentFragment is NoRefreshAiTutorFragment) {
                currentFragment.refresh(tutorSessionIdRsp)
            }
        }
        setOnDismissListener {
            removeFragment()
        }
        val window = window
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard, so the spacer
        // below is what lifts the content.
        window?.attributes?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        (mContext as? FragmentActivity)?.let {
            mKeyboardHeightObserver = KeyboardHeightObserver(it).init()?.setHeightListener(
                object : KeyboardHeightObserver.HeightListener {
                    override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                        val bottomParams = binding.bottomSpace.layoutParams
                        val bottomBarHeight = window?.let { win ->
                            getNavigationBarHeight(win)
                        } ?: 0
                        // From API 35 the navigation bar inset is added; below that only the
                        // keyboard height counts, and both subtract the content's bottom padding.
                        // Example: keyboard 900, bar 120, padding 40 gives 980 on API 35+ and 860
                        // below.
                        if (Build.VERSION.SDK_INT>=35) {
                            bottomParams.height =
                                keyboardHeight+bottomBarHeight - binding.contentCl.paddingBottom
                        }else{
                            bottomParams.height =
                                keyboardHeight - binding.contentCl.paddingBottom
                        }
                        binding.bottomSpace.layoutParams = bottomParams
                    }

                    override fun onKeyboardHide() {
                        val bottomParams = binding.bottomSpace.layoutParams
                        bottomParams.height = 0
                        binding.bottomSpace.layoutParams = bottomParams
                    }
                }
            )
        }
    }
    fun getNavigationBarHeight(window: Window): Int {
        var navigationBarHeight = 0

        // rootWindowInsets is null before the decor view is attached, which leaves the height at
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsets = window.decorView.rootWindowInsets
            if (windowInsets != null) {
                val insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                navigationBarHeight = insets?.bottom ?: 0
            }
        } else {
            // 获取虚拟键盘高度（底部导航栏）
            val decorView = window.decorView
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // The gap between the decor view's height and the visible frame's bottom is taken as
            // the bar height; for example, 2400 minus 2280 gives 120.
            val virtualKeyboardHeight = decorView.height - rect.bottom

            // 获取导航栏高度
            navigationBarHeight = virtualKeyboardHeight
        }
        return navigationBarHeight
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeFragment()
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
    }

    private fun removeFragment() {
        (mContext as? FragmentActivity)?.let {
            removeFragment(it)
        }
    }
}

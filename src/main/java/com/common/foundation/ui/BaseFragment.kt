/*
 * A base fragment that gets its view binding from FragmentBindingDelegate and runs a fixed setup
 * order once the view exists. It tracks whether the fragment is really visible, using lifecycle
 * start and stop, hide and show changes, and window attach and detach. It reports that state
 * through onFragmentVisibilityChanged only when the value changes. Loading, navigation and toolbar
 * calls are passed to the host activity when it is a BaseActivity or an IFragmentSwitch, and the
 * soft keyboard is hidden before every navigation.
 */
package com.common.foundation.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.editGetFocus
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.viewbind.FragmentBinding
import com.common.foundation.viewbind.FragmentBindingDelegate
import com.solravan.ai.App
import com.solravan.ai.R

abstract class BaseFragment<VB : ViewBinding> : Fragment(), OnFragmentVisibilityChangedListener,
    View.OnAttachStateChangeListener, ILoading, IFragmentSwitch,
    FragmentBinding<VB> by FragmentBindingDelegate<VB>() {

    /**
     * 当前上层 Activity 的标题栏显示状态栏颜色值：
     *    白色:false 黑色:true
     */
    open val isDarkerStatusBar: Boolean
        get() = false

    /**
     * Pairs the back icon with the status bar shade: white icon when isDarkerStatusBar is true.
     */
    open val navigationIcon: Int
        get() = if (isDarkerStatusBar) R.drawable.svg_back_white else R.drawable.svg_back

    open val titleResId: Int
        get() = 0

    open val titleTextColorId: Int
        get() = if (isDarkerStatusBar) R.color.white else R.color.toolbar_title_text_color

    open val toolBarBgColorRes: Int
        get() = if (isDarkerStatusBar) R.color.colorPrimaryDark else R.color.light_theme_color

    /**
     * Set true in onStart and false in onStop; it is not used in the visibility check.
     */
    protected var isForeground = false
    /**
     * The last visibility value reported, so checkVisibility can skip repeated callbacks with the
     * same value.
     */
    protected var mVisible = false

    companion object {
        const val DEBUG = false
        const val TAG = "BaseFragment"

        /**
         * Creates the fragment by class name, sets bundle as its arguments when not null, and
         * casts the result to T.
         */
        inline fun <reified T> getInstance(context: Context, clazz: Class<T>, bundle: Bundle? = null): T {
            return Fragment.instantiate(context, clazz.name, bundle) as T
        }
    }

    /**
     * Cleared in onViewCreated and set in onDestroyView, so hide and show changes after the view
     * is gone do not report visibility.
     */
    private var isDestroyView = false

    open fun initVariables(savedInstanceState: Bundle?) {
        //no op
    }

    /**
     * Returns false by default; the toolbar navigation click calls this and ignores the result.
     */
    open fun onBackPressed(): Boolean {
        //no op
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return createViewWithBinding(inflater, container)
    }

    open fun getFailedLayoutBind(): ViewBinding? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDestroyView = false
        // Attach and detach callbacks feed checkVisibility, so visibility follows the view's
        // window state.
        view.addOnAttachStateChangeListener(this)
        // Variables are set before initViews reads them, and loading observers are attached before
        // loadData starts any work.
        initVariables(savedInstanceState)
        initViews()
        observeLiveData()
        loadData()
    }

    open fun getCustomToolbarLayout(): CustomToolbarLayout? {
        return null
    }

    /** 自定义状态栏背景色 */
    open val statusBarColorResId: Int
        get() = toolBarBgColorRes

    /** 是否需要设置状态栏颜色 */
    open val isNeedSetStatusBarColor
        get() = true

    open fun initViews() {
        refreshCustomToolbarLayout()
    }

    /**
     * 刷新 CustomToolbarLayout 布局
     */
    open fun refreshCustomToolbarLayout() {
        getCustomToolbarLayout()?.apply {
            setToolbarBgColor(toolBarBgColorRes)
            setNavigationIcon(navigationIcon)
            setTitleTextColor(titleTextColorId)
            // The default of 0 means no title; only positive ids are applied.
            if (titleResId > 0) {
                setTitle(titleResId)
            }
            // Navigation clicks call the overridable onBackPressed, not the activity's back
            // handling.
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    open fun getSkeletonLayout(): View? {
        return null
    }

    /**
     * 显示骨架页
     */
    fun showSkeletonLayout() {
        // Does nothing when no skeleton view is supplied; hideSkeletonLayout behaves the same way.
        getSkeletonLayout()?.visibility = View.VISIBLE
    }

    /**
     * 隐藏骨架页
     */
    fun hideSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.GONE
    }

    open fun loadData() {
        //no op
    }

    open fun onRetryLoadData() {
        // By default this only hides the failed page; it does not call loadData again.
        hideFailedPage()
    }

    /** 观察 ViewModel 的 loading 状态，显示或隐藏加载框 */
    open fun observeLiveData() {
        // Each view model's loading flag is observed with viewLifecycleOwner, so the observation
        // ends with the view. True shows the host's loading UI and false hides it.
        getMoreViewModels()?.forEach {
            it.getLoading().observerNonSticky(viewLifecycleOwner) { needShow ->
                if (needShow) showLoading() else hideLoading()
            }
        }
    }

    open fun getMoreViewModels(): ArrayList<BaseViewModel>? {
        return null
    }

    open fun onFragmentBackPressed(): Boolean {
        return false
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        // no op
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
        // onStart passes true, so visibility is reported only if isVisibleUser also holds.
        checkVisibility(true)

    }

    override fun onStop() {
        super.onStop()
        isForeground = false
        checkVisibility(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // After onDestroyView, hiding or showing the fragment no longer changes the reported
        // visibility.
        if (!isDestroyView) {
            checkVisibility(!hidden)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyView = true
    }

    protected fun isDestroyView(): Boolean {
        return isDestroyView
    }

    open fun onRefresh() {
        // no op
    }

    val resource: Resources by lazy {
        // Resolved once, on first access; if that happens while the fragment is detached, the app
        // context's resources are kept from then on.
        return@lazy if (null != activity) activity!!.resources else App.appContext.resources
    }

    val supportContext: Context
        get() = if (null != activity) activity!! else App.appContext

    private fun checkVisibility(visible: Boolean) {
        // True only when the fragment is added, not hidden, has a view attached to a window, the
        // view is not destroyed, and the caller's signal is true. For example, onStart on an
        // attached, shown view gives true, mVisible goes from false to true and the callback fires
        // once. A later onViewAttachedToWindow gives true again and fires nothing.
        val userVisible = isVisibleUser && !isDestroyView() && visible
        if (userVisible != mVisible) {
            mVisible = userVisible
            onFragmentVisibilityChanged(userVisible)
        }
    }

    private val isVisibleUser: Boolean
        get() = isAdded && !isHidden && view != null && view?.windowToken != null

    open fun isFinish(): Boolean =
        activity?.isFinishing == true || isDetached || isDestroyView()

    open fun hideFailedPage() {
        getFailedLayoutBind()?.root?.visibility = View.GONE
    }

    /**
     * Final so subclasses cannot break the attach-based visibility tracking.
     */
    final override fun onViewDetachedFromWindow(view: View) {
        checkVisibility(false)
    }

    final override fun onViewAttachedToWindow(view: View) {
        checkVisibility(true)
    }

    override fun showLoading(cancelable: Boolean) {
        // Does nothing when the host is not a BaseActivity.
        baseActivity?.showLoading(cancelable)
    }

    override fun hideLoading() {
        baseActivity?.hideLoading()
    }

    val baseActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    /**
     * 获取当前 activity
     */
    fun <T> getCurrentActivity(): T? {
        val hostActivity = this.activity
        // Returns null while the host is missing or finishing; otherwise casts the host to T
        // without a type check.
        return if (hostActivity == null || hostActivity.isFinishing) null else hostActivity as T
    }

    fun runSafely(body: BaseActivity<*>.() -> Unit) {
        val hostActivity = this.activity
        (if (hostActivity == null || hostActivity.isFinishing) null else hostActivity as BaseActivity<*>)?.also(body)
    }

    override fun switchFragment(
        fragment: Fragment,
        currFragmentTag: String?,
        withAnim: Boolean
    ): String {
        hideSoftInput()
        // Returns an empty string when the host does not implement IFragmentSwitch.
        return (activity as? IFragmentSwitch)?.switchFragment(
            fragment,
            currFragmentTag,
            withAnim
        ) ?: ""
    }

    override fun replaceFragment(
        fragment: Fragment,
        currFragmentTag: String?,
        withAnim: Boolean,
        verticalAnim: Boolean
    ) {
        hideSoftInput()
        (activity as? IFragmentSwitch)?.replaceFragment(
            fragment,
            withAnim = withAnim,
            verticalAnim = verticalAnim
        )
    }

    override fun reloadRootFragment(fragment: Fragment, currFragmentTag: String?) {
        hideSoftInput()
        (activity as? IFragmentSwitch)?.reloadRootFragment(fragment)
    }

    override fun showToFragment(fragment: Fragment, currFragmentTag: String?) {
        hideSoftInput()
        (activity as? IFragmentSwitch)?.showToFragment(fragment)
    }

    override fun pop(withAnim: Boolean): Boolean {
        hideSoftInput()
        // Reports false when the host cannot switch fragments, so the caller treats the back step
        // as not handled.
        return (activity as? IFragmentSwitch)?.pop(withAnim) ?: false
    }


    fun hideSoftInput() {
        activity?.apply {
            this.hideSoftInput()
        }
    }

    fun showEditSoftInput(view: EditText?) {
        view ?: return
        // Focus is requested 300 ms later on the main handler; a null view returns at once.
        MainHandler.postDelay({
            view.editGetFocus()
        }, 300)
    }

    open fun finish() {
        activity?.finish()
    }
}

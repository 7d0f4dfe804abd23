/*
 * Base activity that sets its content from a view binding, applies the stored locale and AutoSize
 * density scaling, and runs a fixed setup sequence. onCreate makes sure AutoSize has a design
 * size, sets the content through the binding delegate and registers a local receiver that
 * recreates the activity on a language change. If initVariables returns true, it then sets
 * orientation, window transparency and status bar, and calls initViews, observeLiveData and
 * loadData in that order. onNewIntent runs initVariables again with its flag set to true and then
 * loadData. Toolbar, skeleton, failed and empty views come from hooks that return null by default,
 * which makes their show and hide helpers do nothing.
 */
package com.common.foundation.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.common.foundation.dialog.LoadingDialog
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.StatusBarUtils
import com.common.foundation.utils.expand.editGetFocus
import com.common.foundation.utils.expand.executeIntent
import com.common.foundation.utils.expand.showIf
import com.common.foundation.viewbind.ActivityBinding
import com.common.foundation.viewbind.ActivityBindingDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

/**
 * Implements ILoading with a single lazily built LoadingDialog, and ActivityBinding by forwarding
 * to activityBindingDelegate.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ILoading, ActivityBinding<VB> {
    companion object {
        const val DEBUG = false
        const val TAG = "BaseActivity"
    }

    /**
     * Both setContentViewWithBinding and getBinding forward to this one delegate.
     */
    private val activityBindingDelegate = ActivityBindingDelegate<VB>()


    /**
     * Built on first use, so calling hideLoading before any showLoading creates the dialog just to
     * dismiss it.
     */
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy. recreate
     * builds a new instance, whose attachBaseContext applies CacheManager.updateLocale again.
     */
    var languageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    "display_language_change" -> {
                        recreate()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the design sizes acts as a probe: if AutoSizeConfig throws, the error is
        // recorded and a 360 by 640 dp design is set.
        try {
            AutoSizeConfig.getInstance().designHeightInDp
            AutoSizeConfig.getInstance().designWidthInDp
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(java.lang.Exception("AutoSizeConfig==error===", e))
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
        // A failure in super.onCreate is recorded and swallowed, and setup continues with the 360
        // by 640 fallback.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(java.lang.Exception("baseActivity==oncreate===", e))
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }

        if (isNeedLayoutRes()) {
            setContentViewWithBinding()
        }

        LocalBroadcastManager.getInstance(this).apply {
            registerReceiver(languageChangeReceiver, IntentFilter("display_language_change"))
        }

        // Returning false skips everything up to loadData. The receiver is still registered and
        // the insets listener below is still attached.
        if (initVariables(savedInstanceState, false)) {
            if (isNeedPortraitScreen()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            if (isSetWindowFullyTransparent()) {
                setWindowFullyTransparent()
            }
            initStatubBar()
            initViews(savedInstanceState)
            // View models are observed before loadData starts, as loadData's own comment asks for
            // it to follow initViews.
            observeLiveData()
            loadData()
        }


        //导航栏遮住页面内容
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val line: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val visible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())

            // Takes the larger of the side and bottom insets. Example: bottom 126, visible gives
            // bottom padding 126; right 132, bottom 0 gives padding 0, because only line.bottom is
            // applied.
            val offsetHeight = line.right.coerceAtLeast(line.bottom)


            if (needFitNavigation()) {
                // Sets the left, top and right padding to 0 as well, replacing any padding those
                // sides had.
                v.setPadding(
                    0, 0, 0, when {
                        visible && offsetHeight > 88 -> line.bottom
                        else -> 0
                    }
                )

            }
            // Example: a bottom inset of 48 is in range and the bar turns transparent; an inset of
            // 0 leaves the colour unchanged.
            if (offsetHeight > 0 && offsetHeight < 80) {
                window.navigationBarColor = Color.TRANSPARENT
            }

            // The insets are returned as received, so child views still get them.
            insets
        }

    }


    open fun isNeedLayoutRes(): Boolean {
        return true
    }

    /**
     * Inside with, the call resolves on the delegate, so this override does not call itself.
     */
    override fun Activity.setContentViewWithBinding(): View {
        with(activityBindingDelegate) { return setContentViewWithBinding() }
    }

    /**
     * Wrapping the base context makes this activity's resources use the locale that CacheManager
     * stores; a null context is passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(CacheManager.updateLocale(newBase))
        }
    }


    open fun isNeedSetStatusBarColor(): Boolean {
        return true
    }

    /**
     * Called once from onCreate, and only when initVariables returns true.
     */
    open fun initStatubBar() {
        StatusBarUtils.fullScreen(this)
    }


    /**
     * 设置Activity方向时忽略可能抛出的异常
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Throwable) {
        }
    }

    /**
     * 子活动是否设置为应用活动的竖屏，一般为true
     */
    protected open fun isNeedPortraitScreen(): Boolean {
        // With the default, onCreate locks the activity to portrait.
        return true
    }

    /**
     * 是否需要开启大小适配
     *
     * @return
     */
    open fun needUiAdapter(): Boolean {
        return true
    }

    override fun getResources(): Resources {
        // This runs on every getResources call: it probes the design size again and converts the
        // global density of super's resources before returning them.
        if (needUiAdapter()) {
            // 需要修改系统 id 为 android 的 DisplayMetrics 值
            try {
                AutoSizeConfig.getInstance().designHeightInDp
                AutoSizeConfig.getInstance().designWidthInDp
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception("AutoSizeConfig==error===", e))
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }

            try {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
            }catch (e:IllegalArgumentException){
                FirebaseCrashlytics.getInstance()
                    .recordException(java.lang.Exception("getResources--autoConvertDensityOfGlobal:", e))
            }

        }
        return super.getResources()
    }

    /**
     * 页面未销毁的时候，切换到前台触发的事件
     */
    open fun foregroundEnter() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets initVariables and loadData read the new extras through
        // getIntent.
        this.intent = intent
        // A null bundle and true are passed. initViews and observeLiveData are not run again, so
        // observers are not added twice.
        if (initVariables(null, true)) {
            loadData()
        }
    }

    /**
     * 设置沉浸式状态栏的颜色
     */
    open fun getStatusBarColorResId(): Int {
        return R.color.white
    }

    /**
     * 子活动是否使用深色的标题栏样式
     * @return true false
     */
    open fun isDarkerStatusBar(): Boolean {
        return true
    }

    /**
     * 子活动是否需要底部导航栏位置，如果为true，那么我们将会把界面内容顶到导航栏以上
     */
    open fun needFitNavigation(): Boolean {
        return true
    }


    open fun initViews(savedInstance: Bundle?) {
        // The failed layout's visibility follows shouldShowDefaultFailed. Overrides should call
        // super to keep this and the toolbar setup.
        getFailedLayoutBind()?.root?.showIf(shouldShowDefaultFailed())

        refreshCustomToolbarLayout()
    }

    /**
     * 是否默认显示失败页面，针对远程页面需要显示失败页面的情况
     */
    protected open fun shouldShowDefaultFailed(): Boolean {
        return false
    }

    /**
     * 点击页面加载失败页面的按钮的时候点击重试
     */
    open fun onRetryLoadData() {
        // Only hides the failed page by default; subclasses add the actual reload.
        hideFailedPage()
    }

    /**
     * Acts as the gate for the setup sequence in both onCreate and onNewIntent.
     */
    open fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return true
    }

    /**
     * 子活动的标题
     *
     * @return
     */
    open fun getTitleResId(): Int {
        // 0 means no title: refreshCustomToolbarLayout sets a title only when the id is greater
        // than 0.
        return 0
    }


    open fun getFailedLayoutBind(): ViewBinding? {
        return null
    }


    open fun getSkeletonLayout(): View? {
        return null
    }


    open fun getCustomToolbarLayout(): CustomToolbarLayout? {
        return null
    }

    open fun getEmptyLayout(): ConstraintLayout? {
        return null
    }




    /**
     * 是否设置窗口透明
     */
    open fun isSetWindowFullyTransparent(): Boolean {
        // Returning true makes onCreate set the window alpha to 0.
        return false
    }

    /**
     * Each view model listed here has its loading state bound to the shared dialog in
     * observeLiveData.
     */
    open fun getViewModels(): ArrayList<BaseViewModel>? {
        return null
    }

    open fun getNavigationIcon(): Int {
        // This and the two colour hooks below choose between a dark and a light toolbar style,
        // based on isDarkerStatusBar, which defaults to true.
        return if (isDarkerStatusBar()) R.drawable.svg_back_white else R.drawable.svg_back
    }

    open fun getTitleTextColorId(): Int {
        return if (isDarkerStatusBar()) R.color.white else R.color.toolbar_title_text_color
    }

    open fun getToolBarBgColorRes(): Int {
        return if (isDarkerStatusBar()) R.color.colorPrimaryDark else R.color.white
    }

    /**
     * 为每个Activity设置独特的标题、样式等
     */
    fun refreshCustomToolbarLayout() {

        // Does nothing when there is no toolbar. It can be called again to restyle the toolbar
        // after a hook's result changes.
        getCustomToolbarLayout()?.apply {

            setToolbarBgColor(getToolBarBgColorRes())

            setNavigationIcon(getNavigationIcon())

            setTitleTextColor(getTitleTextColorId())

            if (getTitleResId() > 0) {
                setTitle(getTitleResId())
            }
            setNavigationOnClickListener {
                // Going through onBackPressed means any back-handling override also applies to the
                // toolbar's back button.
                onBackPressed()
            }
        }

    }


    fun showSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.VISIBLE
    }

    fun hideSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.GONE
    }

    open fun showFailedPage() {
    }

    open fun hideFailedPage() {
        getFailedLayoutBind()?.root?.visibility = View.GONE
    }


    open fun hideEmptyPage() {
        getEmptyLayout()?.visibility = View.GONE
    }

    open fun showEmptyPage() {
        getEmptyLayout()?.visibility = View.VISIBLE
    }

    open fun observeLiveData() {
        // All view models drive the one dialog, so whichever reports last decides whether the
        // dialog is shown.
        getViewModels()?.apply {
            forEach { viewModel ->
                viewModel.getLoading().observerNonSticky(this@BaseActivity) {
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }

    }


    /**
     * 加载数据，这个函数应该在initViews被调用之后被及时调用
     */
    open fun loadData() {
    }

    /**
     * The cancelable flags are updated on every call, even when the dialog is already showing.
     * show is skipped while it is showing, so repeated calls do not stack.
     */
    override fun showLoading(cancelable: Boolean) {
        mLoadingDialog.apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            if (!isShowing) {
                show()
            }
        }
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    fun startLocationSettingUI() {
        try {
            // Any exception, such as no activity handling the settings action, is swallowed.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {

        }
    }


    /**
     * Skips the body once the activity is finishing or destroyed, which suits callbacks that
     * arrive late.
     */
    fun runSafely(body: () -> Unit) {
        if (!isUIDestroyed()) {
            body()
        }
    }

    fun isUIDestroyed(): Boolean {
        return isFinishing || isDestroyed
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver no longer triggers recreate
        // after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageChangeReceiver)
    }

    fun setWindowFullyTransparent() {
        val lp: WindowManager.LayoutParams = window.attributes
        // Alpha 0 makes the whole window invisible while it stays attached.
        lp.alpha = 0f
        window.attributes = lp
    }


    fun showEditSoftInput(view: EditText?) {
        if (view == null) {
            return
        }
        // A null view is ignored; otherwise focus is requested 300 ms later on the main handler.
        MainHandler.postDelay({ view.editGetFocus() }, 300L)
    }


    fun onClickHome() {
        // Sends the launcher intent through the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is set; this activity is not finished.
        executeIntent(applicationContext, Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        })
    }

    override fun getBinding(): VB {

        return activityBindingDelegate.getBinding()

    }
}

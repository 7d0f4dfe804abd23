/*
 * Base for the intro flow's fragments, which are shown one after another inside Intro2Activity.
 * Each fragment reads its IntroProcess step from the "intro_process" argument and reports it to
 * the activity when created and whenever it is shown again. switchToNextFragment hides the current
 * fragment and adds the fragment for the next step to the back stack. A global layout listener
 * calls onViewReadly once the root view has a nonzero width. The back key pops one or two
 * back-stack entries, depending on the fragment type.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.FragmentHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess

abstract class BaseIntroFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Set only when arguments exist. switchToNextFragment always supplies "intro_process"; a
     * fragment created without it throws UninitializedPropertyAccessException on first read.
     */
    lateinit var introProcess: IntroProcess

    override fun initViews() {
        super.initViews()
        addOnGlobalLayoutListener()
    }

    override val isNeedSetStatusBarColor: Boolean get() {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            introProcess = it.getSerializable("intro_process") as IntroProcess
        }
        // Posted to the main looper, so the activity is told about this step only after the
        // current main-thread message finishes.
        handler.post {
            val activity = this.activity
            if (activity != null && activity is Intro2Activity) {
                activity.onIntroStarted(introProcess)
            }
        }
    }

    /**
     * Hiding does not destroy the fragment, so when a back-stack pop shows it again, this is where
     * its step is re-reported.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val activity = this.activity
            if (activity != null && activity is Intro2Activity) {
                activity.onIntroStarted(introProcess)
            }
        }
    }

    /**
     * 切换下一个界面：每个界面都维护一个成员变量代表当前界面的进度，
     * 切换下一个界面之前会从当前Fragment中取出当前的进度，
     * 然后加1，就是下一个进度，再根据这个进度创建对应的Fragment并且展示出来
     */
    fun switchToNextFragment(forceNextIntroProcess: IntroProcess? = null) {
        val activity = this.activity
        if (activity != null && activity is Intro2Activity) {
            // When the activity has a target step, no fragment is added; onPreFinish alone runs.
            if (activity.hasTargetIntroProcess()) {
                onPreFinish()
                return
            }
            onPreSwitchFragment()
            val nextIntroPorcess: IntroProcess?
            val stage: Int
            if (forceNextIntroProcess != null) {
                nextIntroPorcess = forceNextIntroProcess
                stage = forceNextIntroProcess.value
            } else if (introProcess == IntroProcess.PARTNER_CREATING) {
                //这里特殊处理一下PARTNER_CREATING，跳转到INTRO_FINISH_4
                stage = IntroProcess.INTRO_FINISH_4.value
                nextIntroPorcess = IntroProcess.INTRO_FINISH_4
            } else {
                // Example: a step whose value is 3 leads to stage 4. If IntroProcess.from returns
                // null, nothing is shown, although onPreSwitchFragment has already run.
                stage = introProcess.value + 1
                nextIntroPorcess = IntroProcess.from(stage)
            }
            if (nextIntroPorcess != null) {
                val fm = activity.supportFragmentManager
                val transaction = fm.beginTransaction()
                // Hidden rather than removed, so this fragment stays alive beneath the new one and
                // a pop can reveal it.
                transaction.hide(this)
                //需要根据IntroProcess获取其对应的Fragment的类对象
                val fragment = Fragment.instantiate(
                    activity, IntroProcess.getFragmentClazz(stage).name,
                    null
                )
                val args = Bundle()
                args.putSerializable("intro_process", nextIntroPorcess)
                fragment.setArguments(args)

                val nextTag = FragmentHelper.getTag(fragment)
                val backFragmentFound = FragmentHelper.findFragment(
                    activity.getSupportFragmentManager(),
                    nextTag
                )
                // A fragment with the same tag is already present, so the newest back-stack entry
                // is popped first. A failed pop is only recorded.
                if (backFragmentFound != null) {//如果待add的fragment已存在，那么先立即回退一次back stack
                    try {
                        activity.getSupportFragmentManager().popBackStackImmediate()
                    } catch (t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(Exception("popBackStackImmediate===error==", t))
                    }
                }
                try {
                    transaction.add(activity.fragmentContainerId, fragment, nextTag)
                    // Hide and add form one back-stack entry, so a single pop undoes both.
                    transaction.addToBackStack(null)
                    transaction.commitAllowingStateLoss()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(Exception("commitAllowingStateLoss===", t))
                }

            }
        }
    }

    var mViewReady = false

    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes before the root is measured are skipped. The listener is removed after
            // the first success, so onViewReadly runs once per view.
            if (binding.root.width > 0) {
                //这个分支是保证在UI显示出来后回调
                mViewReady = true
                onViewReadly()
                removeOnGlobalLayoutListener()
            }
        }
    }

    open fun onViewReadly() {

    }

    override fun onBackPressed(): Boolean {
        val activity = this.activity
        if (activity != null) {
            val fragmentList = activity.supportFragmentManager.fragments
            // Counts fragments other than Glide's SupportRequestManagerFragment, stopping at 2.
            // With only one, back is not handled here.
            var cnt = 0
            for (fragmentIt in fragmentList) {//这里过滤一下无用的Fragment，这里好像只有Glide使用的SupportRequestManagerFragment没啥用
                if (fragmentIt is SupportRequestManagerFragment) {
                    continue
                } else {
                    cnt++
                    if (cnt > 1) {
                        break
                    }
                }
            }
            // LearnLanguageFragment returns false without popping. The three named types pop two
            // entries, and any other type pops one.
            if (cnt > 1) {
                //还有多个Fragment，说明不是第一个页面，按返回键需要回退到上一个Fragment
                if (this is LearnLanguageFragment) {
                    return false
                } else if (this is YouCurrentLevelFragment) {
                    activity.supportFragmentManager.popBackStack()
                } else if (this is TutorFragment) {
                    activity.supportFragmentManager.popBackStack()
                } else if (this is ChooseLikeYouPartOneFragment) {
                    activity.supportFragmentManager.popBackStack()
                }
                activity.supportFragmentManager.popBackStack()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal is repeated in onDestroy; removeOnGlobalLayoutListener swallows any error, such
        // as a second removal.
        removeOnGlobalLayoutListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeOnGlobalLayoutListener()
    }

    private fun addOnGlobalLayoutListener() {
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun removeOnGlobalLayoutListener() {
        try {
            binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    open fun onPreFinish() {

    }

    open fun onPreSwitchFragment() {

    }

    /**
     * Runs on the main looper and routes every message to handleMessageInternal, which does
     * nothing unless a subclass overrides it.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            handleMessageInternal(msg)
        }
    }

    protected open fun handleMessageInternal(msg: Message) {

    }

}

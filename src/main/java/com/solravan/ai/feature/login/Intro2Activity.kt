/*
 * Hosts the intro steps as fragments in one container, either the whole flow or a single requested
 * step. initViews reads the optional IntroProcess extra and pops every fragment that is not the
 * target step. If the target is not already present, it creates the target by class name and
 * commits it. The chosen step's fragment calls onIntroStarted to restyle the shared chrome.
 * Whether a step was requested (hasTargetIntroProcess) decides whether the progress bar or the
 * title is shown, and whether the close or back icon is used. Back presses go to the current
 * BaseFragment first.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.BaseLoginFragmentActivity
import com.common.foundation.ui.FragmentHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivityIntro2Binding
import com.solravan.ai.feature.billing.BillingModel
import com.solravan.ai.widget.BgDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Intro2Activity : Hilt_Intro2Activity<ActivityIntro2Binding>() {
    /**
     * Null when the activity was started without an extra, meaning the full flow; otherwise the
     * single step that was asked for.
     */
    private var introProcess: IntroProcess? = null

    private val mViewModel: LoginViewModel by viewModels2()
    override val fragmentContainerId: Int
        get() = R.id.fragment_container

    override fun getViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf(mViewModel)
    }


    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Only a missing extra leaves this null; start() puts the extra only when a step is given.
        introProcess =
            intent.getSerializableExtra(EXTRA_INTRO_PROCESS) as IntroProcess?

        binding.progressBar.visibility =
            if (!hasTargetIntroProcess()) View.VISIBLE else View.GONE
        binding.title.visibility = if (!hasTargetIntroProcess()) View.GONE else View.VISIBLE
        binding.backImg.setOnClickListener { onBackPressed() }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The full flow begins at PART_ONE_ABOUT_YOU when no step was requested.
        val newIntroProcess = introProcess ?: IntroProcess.PART_ONE_ABOUT_YOU
        val target = newIntroProcess.value

        val currFragment = supportFragmentManager.findFragmentById(fragmentContainerId)
        if (currFragment != null) {
            FragmentHelper.getTag(currFragment)
        }

        // 保留目标 fragment, 其余的从回退栈弹出
        var targetFragment: Fragment? = null
        // The fragment class name serves both as the key for matching existing fragments and as
        // the tag given to replace.
        val targetFragmentTag: String = IntroProcess.getFragmentClazz(target).name
        for (fragment in supportFragmentManager.fragments) {
            // Glide adds this fragment to follow the lifecycle; it is not an intro step, so it is
            // neither matched nor popped.
            if (fragment is SupportRequestManagerFragment) continue
            if (targetFragmentTag == fragment.javaClass.name) {
                targetFragment = fragment
            } else {
                try {
                    // One back-stack entry is popped for each fragment that does not match, and
                    // any error from the pop is ignored.
                    supportFragmentManager.popBackStackImmediate()
                } catch (throwable: Throwable) {
                }
            }
        }
        // 如果没找到对应目标 fragment, 则需要 replace 一个新的
        if (targetFragment == null) {
            // The step's fragment is created by reflection from its class name, so that class
            // needs a public no-argument constructor.
            targetFragment =
                Fragment.instantiate(
                    this,
                    IntroProcess.getFragmentClazz(target).name
                )
            val bundle = Bundle()
            // The step is passed to the fragment in its arguments, so it knows which step it shows
            // even under the default.
            bundle.putSerializable(
                EXTRA_INTRO_PROCESS,
                introProcess ?: IntroProcess.PART_ONE_ABOUT_YOU
            )
            targetFragment.arguments = bundle
                try {
                    fragmentTransaction.replace(
                        fragmentContainerId,
                        targetFragment,
                        targetFragmentTag
                    )
                    // 将事务加入回退栈
                    fragmentTransaction.addToBackStack(null)
                    // commitAllowingStateLoss lets the commit go ahead after the state is saved;
                    // any exception is sent to Crashlytics so the activity does not crash.
                    fragmentTransaction.commitAllowingStateLoss()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("commitAllowingStateLoss===", e)
                    )
                }

        }

        // Only the TUTOR step has a title text; every other step gets an empty string.
        binding.title.text =
            if (target.equals(IntroProcess.TUTOR.value))
                getString(R.string.role_select_hint) else ""
        // INTRO_FINISH_4 uses an image background; for other steps it is cleared here and set
        // later by onIntroStarted.
        if (target.equals(IntroProcess.INTRO_FINISH_4.value)) {
            // bg img res
            setBackGroundImg()
        } else {
            binding.container.background = null
        }


        BillingModel.checkNeedRequestAgain()
    }


    /**
     * The current fragment gets back first; the activity finishes only when that fragment returns
     * false. If the container holds no BaseFragment, back does nothing.
     */
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        val baseFragment: BaseFragment<*>? = fragment as? BaseFragment<*>
        Log.d(TAG, "onBackPressed: $baseFragment")
        if (baseFragment != null) {
            if (!baseFragment.onBackPressed()) {
                Log.d(TAG, "onBackPressed here: ")
                finish()
            }
        }
    }


    /**
     * True only when a specific step was requested through the extra.
     */
    fun hasTargetIntroProcess() = introProcess != null

    /**
     * Restyles the back icon, background and title colour for the step that has just started.
     */
    fun onIntroStarted(introProcess: IntroProcess) {
        Log.d(TAG, "onIntroStarted: $introProcess")
        when (introProcess) {
            IntroProcess.INTRO_FINISH, IntroProcess.INTRO_FINISH_2, IntroProcess.INTRO_FINISH_3 -> {
                binding.backImg.visibility = View.VISIBLE
                binding.backImg.setImageResource(R.drawable.back_white)
                binding.container.background = BgDrawable()
                binding.title.setTextColor(resources.getColor(R.color.white))
            }
            IntroProcess.PARTNER_CREATING -> {
                binding.backImg.visibility = View.VISIBLE
                binding.container.setBackgroundColor(resources.getColor(R.color.c_ffffff))
                binding.title.setTextColor(resources.getColor(R.color.white))
            }
            IntroProcess.INTRO_FINISH_4 -> {
                binding.backImg.visibility = View.GONE
                binding.backImg.setImageResource(R.drawable.back_black)
                binding.container.setBackgroundColor(resources.getColor(R.color.color_FFF3F3F3))
                binding.title.setTextColor(resources.getColor(R.color.white))
            }
            IntroProcess.TUTOR -> {
                binding.backImg.visibility = View.VISIBLE
                binding.backImg.setImageResource(R.drawable.back_black)
                binding.container.setBackgroundColor(resources.getColor(R.color.color_FFF3F3F3))
                binding.title.setTextColor(resources.getColor(R.color._323c50))
            }
            IntroProcess.CHOOSE_GENDER, IntroProcess.CHOOSE_AGE -> {
                binding.container.setBackgroundColor(resources.getColor(R.color.color_FFF2F5F7))
                // A single requested step gets a close icon, and the full flow keeps a back arrow.
                if (hasTargetIntroProcess()) {
                    binding.backImg.setImageResource(R.drawable.close_gray_bg_30)
                } else {
                    binding.backImg.setImageResource(R.drawable.back_black)
                }
            }

            IntroProcess.PART_ONE_ABOUT_YOU, IntroProcess.PART_TWO_GOAL,
            IntroProcess.PART_THREE_TUTOR_SETTING, IntroProcess.PART_FOUR_ABOUT_PERSONAL, IntroProcess.BUILDING_YOU_PLAN -> {
                // INVISIBLE hides the icon but keeps its space, so the layout does not shift
                // between steps.
                binding.backImg.visibility = View.INVISIBLE
                binding.container.setBackgroundColor(resources.getColor(R.color.color_FFF3F3F3))
            }
            else -> {
                binding.backImg.visibility = View.VISIBLE
                binding.backImg.setImageResource(R.drawable.back_black)
                binding.container.setBackgroundColor(resources.getColor(R.color.color_FFF3F3F3))
                binding.title.setTextColor(resources.getColor(R.color.white))
            }
        }

        // Progress is shown only in the full flow. For example, progress 3 sets targetProgress to
        // 3 and shows the bar, and -1 hides it.
        if (!hasTargetIntroProcess()) {
            if (introProcess.progress >= 0) {
                binding.progressBar.targetProgress = introProcess.progress
                binding.progressBar.visibility = View.VISIBLE
            } else binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * A failure to set the background image is sent to Crashlytics and not thrown, so the screen
     * still opens.
     */
    private fun setBackGroundImg() {
        try {
            binding.container.setBackgroundResource(R.drawable.login_finish_bg)
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    ".container.setBackgroundResource error==",
                    throwable
                )
            )
        }
    }

    companion object {
        const val EXTRA_INTRO_PROCESS = "intro_process"
        const val TAG = "Intro2Activity"

        /**
         * Without introProcess no extra is added, so the new activity runs the full flow; a value
         * is stored as a Serializable extra.
         */
        fun start(
            context: Context,
            introProcess: IntroProcess? = null
        ) {
            val intent = Intent(context, Intro2Activity::class.java)
            if (introProcess != null) {
                intent.putExtra(EXTRA_INTRO_PROCESS, introProcess)
            }
            context.startActivity(intent)
        }
    }
}

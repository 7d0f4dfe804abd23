/*
 * Hosts the tutor chat as a single AiTutorFragment and adds a history shortcut, a voice-setting
 * dialog opened from the title, and a one-time guide. The fragment's arguments are built from
 * intent extras only on a new intent, and showFragment stops the current fragment's playback
 * before switching. The view model holds the cached speech info response and an in-flight flag.
 * The title click reads both, and the two collectors started in initViews write results back into
 * the view model and into the dialog kept in mTutorAudioSettingDialog.
 */
package com.solravan.ai.feature.tutor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.FragmentHelper
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GuideInfo
import com.solravan.ai.databinding.ActivityAiTutorChatBinding
import com.solravan.ai.dialog.ViewPageGuideDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.dialog.TutorAudioSettingDialog
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class AiTutorChatActivity : Hilt_AiTutorChatActivity<ActivityAiTutorChatBinding>() {

    /**
     * Supplies the base class with the view id of the fragment container.
     */
    override val fragmentContainerId: Int = R.id.fragment_container

    companion object {
        /**
         * Intent extra keys read as longs in initVariables and copied under the same keys into the
         * fragment's arguments, so the fragment must read them by these names.
         */
        const val EXTREA_SESSION_ID = "extra_sessionId"
        const val EXTREA_CHAT_MODE = "extra_chat_mode"
        const val EXTREA_CHAT_TTID = "extra_chat_ttid"

        @Volatile
        @JvmStatic
        var tutorAudioSwitch = false

        const val TAG = "AiTutorChatAty"
    }

    /**
     * Holds the currently shown voice-setting dialog, or null; the collectors push results into
     * whatever this points to.
     */
    var mTutorAudioSettingDialog: TutorAudioSettingDialog? = null

    val mTutorViewmodel: AiTutorViewModel by viewModels2<AiTutorViewModel>()

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState 如果activity被重新创建，这里保存了最近一次的状态；否则，这是null
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every creation, including recreation with a saved state.
        CacheManager.setAiTutorShow()
        super.onCreate(savedInstanceState)
        Tracker.track("ai_tutor")
    }

    override fun initVariables(
        savedInstanceState: Bundle?,
        isFromOnNewIntent: Boolean
    ): Boolean {
        // Only a new intent is parsed; the first creation always shows the fragment with an empty
        // bundle, so extras on the launching intent are not read here.
        if (isFromOnNewIntent) {
            // A missing extra comes back as -1, and the values are null only when intent is null.
            // Example: a new intent with a mode other than CHAT_MODE_NEW, session 15 and no ttid
            // gives arguments session 15, that mode, ttid -1.
            val mEntryId = intent?.getLongExtra(EXTREA_SESSION_ID, -1)
            val mEntryMode = intent?.getLongExtra(EXTREA_CHAT_MODE, -1)
            val mEntryTTId = intent?.getLongExtra(EXTREA_CHAT_TTID, -1)
            val extras = Bundle()
            // CHAT_MODE_NEW only passes the mode itself on to the fragment
            if (mEntryMode == AiTutorFragment.CHAT_MODE_NEW) {
                extras.putLong(
                    EXTREA_CHAT_MODE,
                    AiTutorFragment.CHAT_MODE_NEW
                )
            } else {
                // Any other mode, including -1 when the extra is absent, forwards all three
                // values. The CHAT_MODE_HISTROY fallback applies only when intent is null.
                extras.putLong(EXTREA_SESSION_ID, mEntryId ?: -1L)
                extras.putLong(
                    EXTREA_CHAT_MODE,
                    mEntryMode ?: AiTutorFragment.CHAT_MODE_HISTROY
                )
                extras.putLong(EXTREA_CHAT_TTID, mEntryTTId ?: -1L)
            }
            // Each call instantiates a fresh AiTutorFragment with these arguments.
            showFragment(extras)
        } else {
            showFragment(Bundle())
        }
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * @param savedInstance 如果对象被重新创建，这里保存了最近一次的状态；否则，这是null
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Back only finishes; unlike the other controls, it neither vibrates nor checks for a fast
        // double click.
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.historyRecordImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Audio is paused before the history screen is launched.
            AudioPlayManager.pauseAudioIfNeeded()
            startVibrator(ONE_SHOT_TIME)
            Launch.skipAiTutorHistoryActivity(this)
        }

        binding.title.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // A fetch starts only when nothing is cached and none is in flight, so repeated taps
            // issue no duplicate requests. The dialog below is still built with the cached data,
            // which may be null until the collector updates it.
            if (mTutorViewmodel.mTutorSpeechInfoRsp == null && !mTutorViewmodel.mGetTutorSpeechInfoing) {
                mTutorViewmodel.getTutorSpeechInfo()
            }
            // The earlier dialog is dismissed and dropped first, so the collectors only ever
            // update the newest one.
            mTutorAudioSettingDialog?.dismiss()
            mTutorAudioSettingDialog = null
            stopPlayer()
            mTutorAudioSettingDialog = TutorAudioSettingDialog(
                this,
                chooseClick = {
                    mTutorViewmodel.setTutorVoiceName(it)
                },
                tryAgainClick = {
                    if (!mTutorViewmodel.mGetTutorSpeechInfoing) {
                        mTutorViewmodel.getTutorSpeechInfo()
                    }
                },
                data = mTutorViewmodel.mTutorSpeechInfoRsp
            )
            mTutorAudioSettingDialog?.show()
        }
        // Each collect suspends while its flow is active, so each needs its own launch; both are
        // cancelled with lifecycleScope.
        lifecycleScope.launch {
            mTutorViewmodel.tutorSpeechInfo.collect(
                TutorSpeechInfoCollector(this@AiTutorChatActivity)
            )
        }
        lifecycleScope.launch {
            mTutorViewmodel.setTutorVoiceName.collect(
                TutorVoiceSetCollector(this@AiTutorChatActivity)
            )
        }
        // The flag is written right after show(), so the guide counts as seen even if it is
        // dismissed immediately.
        if (!CacheManager.isTutorGuideDialogShow()) {
            val datas = ArrayList<GuideInfo>()
            // The first three pages use 144dp icons and the last uses 84dp, converted to pixels;
            // at a density of 3.0, 144dp is about 432px.
            val toCenter = dip2px(this, 144f)
            val toSides = dip2px(this, 84f)
            datas.add(
                GuideInfo(
                    type = 3,
                    bgDrawable = R.drawable.ic_tutor_guide_bg_1,
                    icDrawable = R.drawable.ic_tutor_guide_1,
                    title = resources.getString(R.string.v_51_38),
                    des = resources.getString(R.string.v_51_39),
                    width = toCenter,
                    height = toCenter
                )
            )
            datas.add(
                GuideInfo(
                    type = 3,
                    bgDrawable = R.drawable.ic_tutor_guide_bg_2,
                    icDrawable = R.drawable.ic_tutor_guide_2,
                    title = resources.getString(R.string.v_51_40),
                    des = resources.getString(R.string.v_51_41),
                    width = toCenter,
                    height = toCenter
                )
            )
            datas.add(
                GuideInfo(
                    type = 3,
                    bgDrawable = R.drawable.ic_tutor_guide_bg_3,
                    icDrawable = R.drawable.ic_tutor_guide_3,
                    title = resources.getString(R.string.v_51_42),
                    des = resources.getString(R.string.v_51_43),
                    width = toCenter,
                    height = toCenter
                )
            )
            datas.add(
                GuideInfo(
                    type = 3,
                    bgDrawable = R.drawable.ic_tutor_guide_bg_4,
                    icDrawable = R.drawable.ic_tutor_guide_4,
                    title = resources.getString(R.string.v_51_44),
                    des = resources.getString(R.string.v_51_45),
                    width = toSides,
                    height = toSides
                )
            )
            ViewPageGuideDialog(this, infoList = datas).show()
            CacheManager.setTutorGuideDialogShow(true)
        }
    }

    private fun showFragment(bundle: Bundle? = null) {
        // Playback in the existing fragment is stopped before it is replaced.
        stopPlayer()
        switchFragment(
            Fragment.instantiate(
                this,
                AiTutorFragment::class.java.name,
                bundle
            ) as AiTutorFragment
        )
    }

    private fun stopPlayer() {
        // The fragment is looked up by its class name; the safe cast makes this a no-op when no
        // AiTutorFragment is found.
        val fragment = FragmentHelper.findFragment(
            supportFragmentManager,
            AiTutorFragment::class.java.name
        )
        (fragment as? AiTutorFragment)?.stopPlayer()
    }

    /**
     * The final call you receive before your activity is destroyed. This can happen either because
     * the activity is finishing (someone called [.finish] on it), or
     * because the system is temporarily destroying this instance of the activity to save space. You
     * can distinguish between these two scenarios with the [.isFinishing]
     * method.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun needFitNavigation(): Boolean = false

}

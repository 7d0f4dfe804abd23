/*
 * Runs a simulated phone call with an AI role inside a full-width dialog. The state machine in
 * mCallStatus moves through connecting, AI speaking, user speaking, thinking, paused and hung up.
 * A bound ForegroundService is driven over AIDL for speech recognition, and its result is sent to
 * ChatViewModel as a user message. Each AI reply enters through aiStartSpeak, which prepares its
 * audio in mediaPlayer; the prepared listener starts playback, and a Choreographer loop keeps the
 * Spine skeleton's visemes in step with the playback position. mBgMediaPlayer plays short asset
 * sound effects, and teardown runs both in dismiss and in onDetachedFromWindow.
 */
package com.solravan.ai.dialog

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import android.os.SystemClock
import android.text.format.DateUtils
import android.transition.TransitionManager
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.CustomController
import com.common.foundation.utils.expand.cleanTempUzipFile
import com.common.foundation.utils.expand.changeRoleIdle
import com.common.foundation.utils.expand.changeRoleListening
import com.common.foundation.utils.expand.changeRoleSpeak
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getFormatHourMinSec
import com.common.foundation.utils.expand.playAudioCurrentPosition
import com.common.foundation.utils.expand.playAudioPause
import com.common.foundation.utils.expand.playAudioPlayStart
import com.common.foundation.utils.expand.setAllBigPlayMix
import com.common.foundation.utils.expand.setVisemeList
import com.common.foundation.utils.expand.startVibrator
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.aidl.CallPhoneServiceCallBack
import com.solravan.ai.aidl.ICallPhoneAidlInterface
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.DialogCallPhoneBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.ForegroundService
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import com.solravan.ai.popupwindow.CallupPopWindow
import com.solravan.ai.widget.BgDrawable
import com.solravan.ai.widget.CircleCropBorderTransform
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * The host supplies three callbacks: aiSpeakerCallBack runs 2 s after the dialog starts loading,
 * dismissView runs after dismiss, and reLoadRole runs when a retry control is tapped. roleDrawable
 * is an already loaded skeleton that initViews shows at once when the 3D path is chosen.
 */
class ChatCallPhoneDialog(
    context: Context,
    val lifecycleScope: LifecycleCoroutineScope,
    val mViewModel: ChatViewModel,
    val aiSpeakerCallBack: () -> Unit,
    val dismissView: () -> Unit,
    val reLoadRole: () -> Unit,
    private var roleDrawable: AndroidSkeletonDrawable? = null
) : AppDialog<DialogCallPhoneBinding>(
    mContext = context,
    dialogFullWidth = true,
    styleId = R.style.App_LoadingDialog
) {

    /**
     * These are the values of mCallStatus. HANG_UP is terminal: the entry points and callbacks
     * check for it and return early, and changeUiByStatus has no branch for it.
     */
    companion object {
        const val CALL_STATUS_CONNECTING = 1
        const val CALL_STATUS_AI_SPEAK = 2
        const val CALL_STATUS_USER_SPEAK = 3
        const val CALL_STATUS_USER_SPEAK_FINISH = 4
        const val CALL_STATUS_PAUSE = 5
        const val CALL_STATUS_HANG_UP = 6

        const val TAG = "ChatCallPhoneDialog"
    }

    /**
     * Volatile because the service callback reads it from the binder side, while the click
     * handlers and media listeners write it.
     */
    @Volatile
    private var mCallStatus = CALL_STATUS_CONNECTING
    /**
     * Holds the status that was active when the call was paused, so pauseChangeClick can return to
     * it. aiStartSpeak also reads it, so a reply that arrives while the call is paused during
     * thinking still gets prepared.
     */
    private var mCallPauseOldStatus = CALL_STATUS_CONNECTING
    /**
     * True from the moment mediaPlayer finishes preparing until completion, an error, or the next
     * playAudio. pauseChangeClick and aiSpeakAgain use it to decide between resuming the prepared
     * audio and preparing it again.
     */
    private var isMediaReadly = false
    /**
     * Only the first prepared reply goes through connectionSuccess, which starts the clock and
     * rearranges the buttons.
     */
    private var isFirstTime = true
    internal var mChatMessage: ChatMessage? = null
    /**
     * Read once at construction from the cached selected role. It decides whether the skeleton's
     * idle, listening and speaking poses are switched.
     */
    private var isD3 = CacheManager.getSelectedRoles()?.d3 ?: false
    /**
     * Set in onServiceConnected and cleared on teardown. Every use goes through ?., so a command
     * sent before binding completes, or after teardown, is dropped.
     */
    private var mBinderInterface: ICallPhoneAidlInterface? = null
    private var mJob: Job? = null
    /**
     * Last recognized text sent to the view model, kept so updateSubscribe can send it again.
     */
    private var mSendLastText: String? = null
    private var mHeaderWebpDrawable: WebpDrawable? = null
    private var mAiSpeakWebpDrawable: WebpDrawable? = null
    private var mSpineController: SpineController? = null
    private var isOnDetached: Boolean = false
    /**
     * Gates the per-frame viseme loop. aiSpeak sets it, and pausing, completion and teardown clear
     * it.
     */
    private var isStart = AtomicBoolean(false)
    /**
     * Lazy, so the clock starts at its first read, which is the first mRunnable.run in
     * connectionSuccess, not when the dialog opens. For example, if it is first read at 10000 ms
     * elapsed, then at 75000 ms the label shows 65000 ms formatted by getFormatHourMinSec.
     */
    private val startTime by lazy { SystemClock.elapsedRealtime() }
    /**
     * Reposts itself before updating the label, so the clock ticks once per second until
     * removeRunnable takes it off the handler.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            postRunnable()
            val curtime = SystemClock.elapsedRealtime() - startTime
            binding.timeTv.text = curtime.getFormatHourMinSec()
        }
    }

    /**
     * Posted by startLoading with a 2 s delay and removed on teardown, so a call closed within
     * that window never invokes aiSpeakerCallBack.
     */
    private val mLoadingRunnable = Runnable {
        aiSpeakerCallBack()
    }
    /**
     * Plays AI reply audio, while mBgMediaPlayer plays the sound effects. Both are released only
     * in onDetachedFromWindow.
     */
    private val mediaPlayer = MediaPlayer()
    private val mBgMediaPlayer = MediaPlayer()

    /**
     * Passed to the service on every onStartSpeechRecognizer call. volumeChange feeds the voice
     * meter, and speechRecognizerEnd hands the recognized text back to the state machine.
     */
    private val mCallPhoneCallBack = object : CallPhoneServiceCallBack.Stub() {
        override fun volumeChange(volume: Int) {
            if (mCallStatus == CALL_STATUS_HANG_UP) {
                return
            }
            binding.callVoice.updateVoice(volume)
        }

        override fun speechRecognizerEnd(text: String?) {
            // Posted to the main handler before touching views or state, and the hang-up check
            // runs again there because the call may have ended in between.
            MainHandler.post {
                if (mCallStatus == CALL_STATUS_HANG_UP) {
                    return@post
                }
                try {
                    // Only proceeds while the host is an Activity that is not destroyed and the
                    // dialog is still attached. Any exception from the state change ends the call
                    // through dismiss.
                    if (mContext is Activity && (!mContext.isDestroyed && !isOnDetached)) {
                        userSpeakFinished(text)
                    }
                } catch (e: Exception) {
                    dismiss()
                }
            }
        }

        override fun basicTypes(
            anInt: Int,
            aLong: Long,
            aBoolean: Boolean,
            aFloat: Float,
            aDouble: Double,
            aString: String?
        ) {

        }

    }

    /**
     * onServiceConnected only stores the proxy. The service's commands are issued later from
     * connectionSuccess and the speak and pause methods.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {

        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mBinderInterface = ICallPhoneAidlInterface.Stub.asInterface(service)
        }

    }

    /**
     * Runs when the Spine controller has loaded. It cleans the temporary unzip files for the
     * role's d3HeaderUrl even if the dialog has closed, then returns unless the dialog is showing
     * and the controller is initialized. If a message is already on screen, its visemes are loaded
     * and the pose follows the player: speaking while mediaPlayer is playing, idle otherwise.
     */
    private val mCustomController =
        CustomController(object : SpineControllerCallback {
            override fun execute(controller: SpineController?) {
                cleanTempUzipFile(App.appContext, CacheManager.getSelectedRoles()?.d3HeaderUrl)
                if (!isShowing) {
                    return
                }
                if (controller?.isInitialized != true) {
                    return
                }
                controller.skeleton?.setScaleX(0.95f)
                controller.skeleton?.setScaleY(0.95f)
                controller.setAllBigPlayMix()
                binding.roleLoadingCl.visibility = View.GONE
                if (mChatMessage != null) {
                    mChatMessage?.visemeList?.also {
                        setVisemeList(it.toMutableList(), controller, CacheManager.getAudioSpeedNum())
                    }
                    try {
                        if (mediaPlayer?.isPlaying != true) {
                            controller.changeRoleIdle()
                        } else {
                            controller.changeRoleSpeak()
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    controller.changeRoleIdle()
                }
            }
        })

    private fun getColorInt(colorInt: String) = Color.parseColor(colorInt)
    /**
     * Builds the UI and wires the controls, then starts the service, the connect tone and the 2 s
     * loading callback, and preloads the speaking indicator.
     */
    override fun initViews() {
        binding.bottomView.background = BgDrawable(
            0f, intArrayOf(
                getColorInt("#00091A3A"),
                getColorInt("#99091A3A"),
                getColorInt("#FF091A3A"),
                getColorInt("#FF091A3A")
            ), floatArrayOf(0f, 0.3f, 0.7f, 1f), 1f, 0f, 1f, 1f
        )

        mViewModel.seletedRoles?.also { it ->
            if (it.d3 == true && (CacheManager.isVip() || mViewModel.isStreakLesson() && CacheManager.getRoleUseEnable())) {
                binding.headerCl.visibility = View.INVISIBLE
                mSpineController = SpineController(mCustomController)
                binding.splineView.controller = mSpineController
                binding.splineCl.visibility = View.VISIBLE
                binding.roleLoadingCl.visibility = View.VISIBLE
                roleDrawable?.also {
                    binding.splineView.loadFromDrawable(it)
                }
                // Moves the scroll view down 70 dp to make room for the skeleton. If the params
                // are not MarginLayoutParams, null is assigned back.
                val params = binding.scrollView.layoutParams as? ViewGroup.MarginLayoutParams
                params?.also {
                    it.topMargin = binding.scrollView.context.dip2px(70f)
                }
                binding.scrollView.layoutParams = params
            } else {
                // When the role has no animated header URL, the static headUrl is loaded.
                // Otherwise the animated one is loaded without the memory cache.
                val webpDrawable = it.headerWebpUrl
                if (webpDrawable.isNullOrEmpty()) {
                    Glide.with(binding.headerImg).load(it.headUrl).into(binding.headerImg)
                } else {
                    Glide.with(binding.headerImg)
                        .load(it.headerWebpUrl)
                        .skipMemoryCache(true)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // The load can finish after the window is gone, and the views must
                                // not be touched then.
                                if (isOnDetached) {
                                    return
                                }
                                mHeaderWebpDrawable = (resource as? WebpDrawable)?.let { webpDr ->
                                    webpDr.loopCount = -1
                                    binding.headerImg.setImageDrawable(webpDr)
                                    return@let webpDr
                                }
                                mHeaderWebpDrawable?.start()
                                // When the resource is a plain bitmap rather than an animation, it
                                // is cropped to a circle with a white border of width 4 using
                                // Glide's bitmap pool.
                                if (mHeaderWebpDrawable == null) {
                                    (resource as? BitmapDrawable)?.also {
                                        val circleBitmap = CircleCropBorderTransform(
                                            4f,
                                            context.resources.getColor(R.color.white)
                                        ).circleCrop(
                                            Glide.get(binding.headerImg.context).bitmapPool,
                                            it.bitmap
                                        )
                                        binding.headerImg.setImageBitmap(circleBitmap)
                                    }
                                }
                            }
                        })
                }
            }
        }


        // Toggles between pausing and resuming. The double-click guard keeps a fast second tap
        // from undoing the first.
        binding.callPause.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mContext.startVibrator(ONE_SHOT_TIME)
            pauseChangeClick()
        }
        binding.callUp.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mContext.startVibrator(ONE_SHOT_TIME)
            // HANG_UP is set first so that recognizer results, media callbacks and replies
            // arriving during the hang-up sound are ignored. The pause button is disabled so the
            // call cannot be resumed.
            mCallStatus = CALL_STATUS_HANG_UP
            AudioPlayManager.pauseAudioIfNeeded()
            binding.callPause.isEnabled = false
            // The lambda ignores its Boolean, so the dialog closes when the sound either completes
            // or reports an error.
            playBgMedia("phone_intterupt.mp3") {
                dismiss()
            }
        }

        // Tapping the status area resumes a paused call or interrupts the AI while it speaks. In
        // any other state the tap only vibrates.
        binding.statusLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mContext.startVibrator(ONE_SHOT_TIME)
            if (mCallStatus == CALL_STATUS_HANG_UP) {
                return@setOnClickListener
            }
            if (mCallStatus == CALL_STATUS_PAUSE) {
                pauseChangeClick()
            } else if (mCallStatus == CALL_STATUS_AI_SPEAK) {
                aiSpeakInterrupt()
            }
        }
        binding.callSetting.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mContext.startVibrator(ONE_SHOT_TIME)
            binding.callSetting.setBackgroundResource(R.drawable.call_setting_click)
            // The first callback toggles subtitles and the second toggles translation; turning
            // translation on fetches a translation for the current message if it has none. The
            // third callback restores the settings icon when the popup closes.
            val callupPopWindow =
                CallupPopWindow(mContext, {
                    binding.aiMessageTv.visibility = if (it) View.VISIBLE else View.GONE
                }, {
                    binding.aiMessageTranslateTv.visibility = if (it) View.VISIBLE else View.GONE
                    if (it) {
                        checkIfNeedTranslate()
                    }
                }, {
                    binding.callSetting.setBackgroundResource(R.drawable.call_setting)
                })
            callupPopWindow.showPopWindow(binding.callSetting)
        }
        // Both retry controls show the loading state again and ask the host to reload the role.
        // The host reports back through updateRoleDrawable or loadRoleDrawableError.
        binding.retryImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showRoleLoading()
            reLoadRole()
        }
        binding.retryTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showRoleLoading()
            reLoadRole()
        }
        // The initial subtitle and translation visibility come from the cached call settings, and
        // the settings popup can change them later.
        binding.aiMessageTv.visibility = if (CacheManager.getCallUpSubTitleEnable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.aiMessageTranslateTv.visibility = if (CacheManager.getCallUpTranslateEnable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The collection job is kept in mJob so onDetachedFromWindow can cancel it.
        mJob = lifecycleScope.launch {
            // Shows (and stores) the translation only for the message currently on screen; caching
            // it on the message stops checkIfNeedTranslate from requesting it again.
            mViewModel.translate.collect(TranslationCollector(this@ChatCallPhoneDialog))
        }
        startService()
        startLoading()
        loadAiSpeakWebp()
    }

    /**
     * Starts the service as a foreground service and also binds to it with BIND_NOT_FOREGROUND, so
     * that commands can go through the AIDL proxy. A failure is recorded to Crashlytics instead of
     * crashing the dialog.
     */
    private fun startService() {
        try {
            context.startForegroundService(Intent(context, ForegroundService::class.java))
            context.bindService(
                Intent(context, ForegroundService::class.java),
                mServiceConnection,
                Context.BIND_NOT_FOREGROUND
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("startForegroundService: ", e))
        }

    }

    /**
     * Maps the current status to the status text, its alpha, the pause icon and which of mic,
     * loading and voice meter are visible. HANG_UP matches no branch and leaves the UI as it was,
     * and CONNECTING leaves the voice meter unchanged.
     */
    private fun changeUiByStatus() {
        when (mCallStatus) {
            CALL_STATUS_CONNECTING -> {
                binding.statusTv.text = resource.getString(R.string.connecting)
                binding.statusTv.alpha = 1.0f
                binding.callPause.setImageResource(R.drawable.call_pause)
                binding.callMic.visibility = View.GONE
                binding.ivLoadingGif.visibility = View.VISIBLE
            }
            CALL_STATUS_AI_SPEAK -> {
                binding.statusTv.text = resource.getString(R.string.tap_to_interrupt)
                binding.statusTv.alpha = 0.8f
                binding.callPause.setImageResource(R.drawable.call_pause)
                binding.callMic.visibility = View.VISIBLE
                binding.ivLoadingGif.visibility = View.GONE
                binding.callVoice.visibility = View.GONE
            }
            CALL_STATUS_USER_SPEAK -> {
                binding.statusTv.text = resource.getString(R.string.you_can_start_speaking)
                binding.statusTv.alpha = 1.0f
                binding.callPause.setImageResource(R.drawable.call_pause)
                binding.callMic.visibility = View.GONE
                binding.ivLoadingGif.visibility = View.GONE
                binding.callVoice.visibility = View.VISIBLE
            }
            CALL_STATUS_USER_SPEAK_FINISH -> {
                binding.statusTv.text = resource.getString(R.string.thinking)
                binding.statusTv.alpha = 1.0f
                binding.callPause.setImageResource(R.drawable.call_pause)
                binding.callMic.visibility = View.GONE
                binding.ivLoadingGif.visibility = View.GONE
                binding.callVoice.visibility = View.VISIBLE
            }
            CALL_STATUS_PAUSE -> {
                binding.statusTv.text = resource.getString(R.string.tap_to_restore)
                binding.statusTv.alpha = 0.8f
                binding.callPause.setImageResource(R.drawable.call_paused)
                binding.callMic.visibility = View.VISIBLE
                binding.ivLoadingGif.visibility = View.GONE
                binding.callVoice.visibility = View.GONE
            }
        }
    }

    /**
     * The connect tone loops and never completes. It stops when aiStartSpeaking stops the player
     * or when another sound effect resets it.
     */
    private fun startLoading() {
        playBgMedia("phone_connect.mp3", true)
        MainHandler.mainHandler.postDelayed(mLoadingRunnable, 2 * DateUtils.SECOND_IN_MILLIS)
    }

    /**
     * Runs once per call: it enters AI_SPEAK, starts the clock, places the pause and settings
     * buttons next to hang-up with an animated transition, and tells the service to start
     * recording.
     */
    private fun connectionSuccess() {
        if (mCallStatus == CALL_STATUS_HANG_UP) {
            return
        }
        mCallStatus = CALL_STATUS_AI_SPEAK
        changeUiByStatus()
        mRunnable.run()
        ConstraintSet().apply {
            clone(binding.callBtCl)
            connect(R.id.call_pause, ConstraintSet.RIGHT, R.id.call_up, ConstraintSet.LEFT)
            connect(R.id.call_setting, ConstraintSet.LEFT, R.id.call_up, ConstraintSet.RIGHT)
            applyTo(binding.callBtCl)
        }
        TransitionManager.beginDelayedTransition(binding.callBtCl)

        mBinderInterface?.startRecord()
    }

    private
    /**
     * When pausing, the current status is saved and only that state's activity is stopped: AI
     * audio, the recognizer, or the thinking animation. When resuming, the saved status comes back
     * and its activity restarts; resuming into CONNECTING only restores the status and the UI.
     */
    fun pauseChangeClick() {
        if (mCallStatus != CALL_STATUS_PAUSE) {
            mCallPauseOldStatus = mCallStatus
            mCallStatus = CALL_STATUS_PAUSE
            mBgMediaPlayer.pause()
            if (mCallPauseOldStatus == CALL_STATUS_AI_SPEAK) {
                aiSpeakPause()
            } else if (mCallPauseOldStatus == CALL_STATUS_USER_SPEAK) {
                userSpeakPause()
            } else if (mCallPauseOldStatus == CALL_STATUS_USER_SPEAK_FINISH) {
                binding.aiThinkingImg.pauseAnimation()
                hiddenTranslationAndScaleAnimation(binding.aiThinkingImg)
            }
        } else {
            mCallStatus = mCallPauseOldStatus
            if (mCallStatus == CALL_STATUS_USER_SPEAK) {
                userSpeakStart()
            } else if (mCallPauseOldStatus == CALL_STATUS_AI_SPEAK) {
                aiSpeakAgain()
            } else if (mCallPauseOldStatus == CALL_STATUS_USER_SPEAK_FINISH) {
                // The reply prepared while the call was paused, so it starts now. For example, if
                // the user pauses while the AI is thinking, the reply arrives, aiStartSpeak
                // prepares it, and aiStartSpeaking does nothing because the call is paused. On
                // resume isMediaReadly is true and the audio plays. If the reply is not prepared
                // yet, only the thinking animation comes back.
                if (isMediaReadly) {
                    aiSpeak()
                    // Set after aiSpeak, so the changeUiByStatus call at the end shows the
                    // speaking UI.
                    mCallStatus = CALL_STATUS_AI_SPEAK
                    binding.aiThinkingImg.pauseAnimation()
                    binding.aiSpeakingImg.setImageDrawable(mAiSpeakWebpDrawable)
                    mAiSpeakWebpDrawable?.start()
                    showTranslationAndScaleAnimation(binding.aiSpeakingImg)
                    hiddenTranslationAndScaleAnimation(binding.aiThinkingImg)
                } else {
                    binding.aiThinkingImg.playAnimation()
                    showTranslationAndScaleAnimation(binding.aiThinkingImg)
                }
            }
        }
        changeUiByStatus()
    }

    /**
     * Entry point for each AI reply. It always updates the subtitles and the stored message. A
     * reply without audio ends the connecting phase only in user-first mode, handing the turn
     * straight to the user. Audio is prepared only while connecting, thinking, paused during
     * thinking, or when isAgain is true, so a reply arriving in any other state only updates the
     * text.
     */
    fun aiStartSpeak(chatMessage: ChatMessage?, isAgain: Boolean = false) {
        if (mCallStatus == CALL_STATUS_HANG_UP) {
            return
        }
        mChatMessage = chatMessage
        binding.aiMessageTv.text = chatMessage?.msgText
        binding.aiMessageTranslateTv.text = chatMessage?.translateContent

        checkIfNeedTranslate()
        if (chatMessage?.msgAudioUrl.isNullOrEmpty()) {
            if (mViewModel.mUserFirst && mCallStatus == CALL_STATUS_CONNECTING) {
                connectionSuccess()
                aiSpeakFinished()
            }
            return
        }
        if (mCallStatus == CALL_STATUS_CONNECTING || mCallStatus == CALL_STATUS_USER_SPEAK_FINISH || mCallPauseOldStatus == CALL_STATUS_USER_SPEAK_FINISH || isAgain) {
            playAudio(chatMessage?.msgAudioUrl ?: "")
        }

    }

    /**
     * Requests a translation only when the message has none cached and translation is enabled. The
     * result comes back through the mViewModel.translate collector.
     */
    private fun checkIfNeedTranslate() {
        mChatMessage?.let { msg ->
            if (msg.translateContent.isNullOrEmpty() && CacheManager.getCallUpTranslateEnable()) {
                mViewModel.translateText2(msg.msgText, msg.msgText)
            }
        }
    }

    /**
     * Sends the last recognized text again, but only while the call is still waiting in the
     * thinking state. The null check above guards the !!.
     */
    fun updateSubscribe() {
        if (mCallStatus == CALL_STATUS_USER_SPEAK_FINISH && mSendLastText != null) {
            mViewModel.newTextUserMessage(mSendLastText!!)
        }
    }

    /**
     * Called when mediaPlayer has prepared. It stops the connect tone or any other sound effect.
     * While paused after the first reply, nothing starts, and the prepared audio waits for
     * pauseChangeClick.
     */
    private fun aiStartSpeaking() {
        if (mCallStatus == CALL_STATUS_HANG_UP) {
            return
        }
        mBgMediaPlayer.stop()
        if (isFirstTime) {
            isFirstTime = false
            aiSpeak()
            connectionSuccess()
            binding.aiSpeakingImg.setImageDrawable(mAiSpeakWebpDrawable)
            mAiSpeakWebpDrawable?.start()
            showTranslationAndScaleAnimation(binding.aiSpeakingImg)
            hiddenTranslationAndScaleAnimation(binding.aiThinkingImg)
        } else if (mCallStatus != CALL_STATUS_PAUSE) {
            mCallStatus = CALL_STATUS_AI_SPEAK
            aiSpeak()
            changeUiByStatus()
            binding.aiThinkingImg.pauseAnimation()
            binding.aiSpeakingImg.setImageDrawable(mAiSpeakWebpDrawable)
            mAiSpeakWebpDrawable?.start()
            showTranslationAndScaleAnimation(binding.aiSpeakingImg)
            hiddenTranslationAndScaleAnimation(binding.aiThinkingImg)
        }
    }

    /**
     * Starts the skeleton's viseme playback and resets the message's viseme index to 0 before the
     * audio starts. Playback speed comes from the cached setting, and a failure to apply it only
     * leaves normal speed. isStart must be set before postFrameRunable, which checks it.
     */
    private fun aiSpeak() {
        mChatMessage?.visemeList?.let {
            playAudioPlayStart(it.toMutableList(), mSpineController, CacheManager.getAudioSpeedNum())
        }
        mChatMessage?.currenntVisemeInde = 0
        mediaPlayer.start()
        try {
            val playbackParams = mediaPlayer.playbackParams
            playbackParams.setSpeed(CacheManager.getAudioSpeedNum())
            mediaPlayer.playbackParams = playbackParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isStart.set(true)
        postFrameRunable()
    }

    /**
     * Pauses the audio in place, so it can be resumed from the same position, and stops the frame
     * loop and the skeleton's audio sync.
     */
    private fun aiSpeakPause() {
        mediaPlayer.pause()
        removePostFrame()

        mSpineController.playAudioPause()

        hiddenTranslationAndScaleAnimation(binding.aiSpeakingImg)
    }

    /**
     * If the audio is still prepared, it resumes from where it paused. Otherwise aiStartSpeak runs
     * again with isAgain so the same message's audio is prepared anew.
     */
    private fun aiSpeakAgain() {
        if (isMediaReadly) {
            aiSpeak()
            showTranslationAndScaleAnimation(binding.aiSpeakingImg)
        } else {
            mChatMessage?.also {
                aiStartSpeak(it, true)
            }
        }
    }

    /**
     * Hands the turn to the user after the reply ends or when a reply has no audio.
     */
    private fun aiSpeakFinished() {
        if (mCallStatus == CALL_STATUS_HANG_UP) {
            return
        }
        mCallStatus = CALL_STATUS_USER_SPEAK
        changeUiByStatus()
        userSpeakStart()
        hiddenTranslationAndScaleAnimation(binding.aiSpeakingImg)
    }

    /**
     * Unlike pausing, this leaves the reply paused and goes straight to the user's turn.
     * isMediaReadly stays true, so a later resume into AI_SPEAK would continue the old audio.
     */
    private fun aiSpeakInterrupt() {
        aiSpeakPause()
        mCallStatus = CALL_STATUS_USER_SPEAK
        changeUiByStatus()
        userSpeakStart()
    }

    /**
     * Enters the thinking state and shows the thinking animation. With null or empty text nothing
     * is sent, and the call stays in that state.
     */
    private fun userSpeakFinished(text: String?) {
        if (mCallStatus == CALL_STATUS_HANG_UP) {
            return
        }
        mCallStatus = CALL_STATUS_USER_SPEAK_FINISH
        changeUiByStatus()
        if (isD3) {
            mSpineController.changeRoleIdle()
        }
        binding.aiThinkingImg.playAnimation()
        showTranslationAndScaleAnimation(binding.aiThinkingImg)
        if (text.isNullOrEmpty()) {
            return
        }
        playBgMedia("phone_send_message.mp3")
        mSendLastText = text
        mViewModel.newTextUserMessage(
            text
        )
    }

    /**
     * Only stops recognition and idles the skeleton, and the recognizer callback stays registered
     * with the service.
     */
    private fun userSpeakPause() {
        mBinderInterface?.onPauseSpeechRecognizerk()
        if (isD3) {
            mSpineController.changeRoleIdle()
        }
    }

    /**
     * Plays the cue sound, hands the callback to the service for the next recognition, and
     * switches the skeleton to listening.
     */
    private fun userSpeakStart() {
        playBgMedia("phone_send_message.mp3")
        mBinderInterface?.onStartSpeechRecognizer(mCallPhoneCallBack)
        if (isD3) {
            mSpineController.changeRoleListening()
        }
    }

    /**
     * Any URI starting with "http", https included, is read as a network source; anything else is
     * read as a local file path whose stream is closed once setDataSource returns. An error clears
     * isMediaReadly and returns false, so the completion listener still fires but returns early
     * without changing whose turn it is.
     */
    private fun playAudio(uri: String) {
        isMediaReadly = false
        try {
            mediaPlayer?.reset()
            mediaPlayer?.apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                when {
                    uri.startsWith("http") -> {
                        setDataSource(
                            context,
                            Uri.parse(uri)
                        )
                    }
                    else -> {
                        FileInputStream(
                            File(uri)
                        ).use { setDataSource(it.fd) }
                    }
                }
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                isMediaReadly = false
                false
            }
            mediaPlayer?.setOnPreparedListener {
                isMediaReadly = true
                aiStartSpeaking()
            }
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnCompletionListener {
                isStart.set(false)
                mSpineController.playAudioPause()
                if (!isMediaReadly) {
                    return@setOnCompletionListener
                }
                isMediaReadly = false
                aiSpeakFinished()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each call resets the shared player, so a new effect cuts off the one playing, including the
     * looping connect tone. finish receives false on an error and true on completion. A looping
     * sound never completes, and an asset that fails to open never calls finish.
     */
    private fun playBgMedia(
        fileName: String,
        isLooper: Boolean = false,
        finish: ((Boolean) -> Unit)? = null
    ) {
        try {
            val assetFileDescriptor = context.assets.openFd(fileName)
            mBgMediaPlayer?.reset()
            mBgMediaPlayer?.apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                assetFileDescriptor.use {
                    setDataSource(
                        it.fileDescriptor,
                        it.startOffset,
                        it.length
                    )
                }
                setLooping(isLooper)
                setOnErrorListener { mp, what, extra ->
                    finish?.invoke(false)
                    false
                }
            }

            mBgMediaPlayer?.setOnPreparedListener {
                mBgMediaPlayer?.start()
            }
            mBgMediaPlayer?.prepareAsync()
            mBgMediaPlayer?.setOnCompletionListener {
                finish?.invoke(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loaded once and reused each time the AI starts speaking. A resource that is not animated
     * leaves it null, which clears the indicator image.
     */
    private fun loadAiSpeakWebp() {
        Glide.with(binding.aiSpeakingImg)
            .load(R.drawable.ai_speak)
            .skipMemoryCache(true)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    mAiSpeakWebpDrawable = (resource as? WebpDrawable)?.let { webpDr ->
                        webpDr.apply {
                            WebpAnimationDuration.hookDuration(this)
                        }
                    }
                }
            })
    }

    /**
     * 当前Y从自己一半到某个区间Y停留
     */
    private fun showTranslationAndScaleAnimation(imgV: AppCompatImageView) {

        // Relative to the view's own size, it starts half a width left and half a height down. For
        // a 100 px view that is 50 px left and 50 px down, and it moves to its laid-out place
        // while growing from the centre and fading in over 200 ms. fillAfter keeps the final
        // frame.
        val translateAnimation = TranslateAnimation(
            // X轴的开始位置
            Animation.RELATIVE_TO_SELF,
            -0.5f,
            // X轴的结束位置
            Animation.RELATIVE_TO_SELF,
            0f,
            // Y轴的开始位置
            Animation.RELATIVE_TO_SELF,
            0.5f,
            // Y轴的结束位置
            Animation.RELATIVE_TO_SELF,
            0f
        )

        val scaleAnimation = ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        val alphaAnimation = AlphaAnimation(0f, 1f)
        val animationSet = AnimationSet(false)
        animationSet.duration = 200
        animationSet.fillAfter = true

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                imgV.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        imgV.startAnimation(animationSet)
    }

    /**
     * 从当前Y到自己一半消失到某个区间Y停留
     */
    private fun hiddenTranslationAndScaleAnimation(imgV: AppCompatImageView) {

        // This is the reverse of the show animation. Visibility is left unchanged: the view stays
        // laid out, and fillAfter keeps it shrunk and fully transparent.
        val translateAnimation = TranslateAnimation(
            // X轴的开始位置
            Animation.RELATIVE_TO_SELF,
            0f,
            // X轴的结束位置
            Animation.RELATIVE_TO_SELF,
            -0.5f,
            // Y轴的开始位置
            Animation.RELATIVE_TO_SELF,
            0f,
            // Y轴的结束位置
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        val scaleAnimation = ScaleAnimation(
            1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val animationSet = AnimationSet(false)
        animationSet.duration = 200
        animationSet.fillAfter = true

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        imgV.startAnimation(animationSet)
    }

    private
    /**
     * Each frame while isStart is set, it reads the playback position and, for AI messages, lets
     * playAudioCurrentPosition move the viseme index forward, storing it back on the message. A
     * player in a state that throws on currentPosition is caught, and the loop reposts itself only
     * while isStart holds.
     */
    val frameCallback by lazy {
        Choreographer.FrameCallback {
            try {
                if (isStart.get()) {
                    val currentPosition = mediaPlayer.currentPosition
                    mChatMessage?.also { message ->
                        if (message.isFromAi()) {
                            message.visemeList?.apply {
                                playAudioCurrentPosition({ message.currenntVisemeInde }, currentPosition.toLong(), {
                                    message.currenntVisemeInde = it.toInt()
                                }, this.toMutableList(), mSpineController)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isStart.get()) {
                postFrameRunable()
            }
        }
    }

    /**
     * Posting only while isStart holds means a pause that has already cleared the flag cannot
     * restart the loop.
     */
    private fun postFrameRunable() {
        if (isStart.get()) {
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    /**
     * The flag is cleared before the pending callback is removed, so a callback already running
     * will not post itself again.
     */
    private fun removePostFrame() {
        isStart.set(false)
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    /**
     * Ignored when initViews chose the header image instead of the skeleton.
     */
    fun updateRoleDrawable(drawable: AndroidSkeletonDrawable) {
        if (mSpineController == null) {
            return
        }
        binding.splineView.loadFromDrawable(drawable)
    }

    /**
     * The host is notified right after the dialog closes, then timers, the frame loop and the
     * service are torn down. The players are released later, in onDetachedFromWindow. Exceptions
     * are swallowed, including the one unbindService throws when the service is already unbound.
     */
    override fun dismiss() {
        super.dismiss()
        dismissView()
        removeRunnable()
        removePostFrame()
        try {
            mBinderInterface?.stop()
            mBinderInterface = null
            context.unbindService(mServiceConnection)
            context.stopService(Intent(context, ForegroundService::class.java))
        } catch (e: Exception) {

        }
    }

    /**
     * Swaps the loading indicator for the retry controls. showRoleLoading does the reverse.
     */
    fun loadRoleDrawableError() {
        binding.loadingView.visibility = View.GONE
        binding.loadingTv.visibility = View.GONE
        binding.retryImg.visibility = View.VISIBLE
        binding.retryTv.visibility = View.VISIBLE
    }

    private fun showRoleLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingTv.visibility = View.VISIBLE
        binding.retryImg.visibility = View.GONE
        binding.retryTv.visibility = View.GONE
    }

    private fun postRunnable() {
        MainHandler.mainHandler.postDelayed(mRunnable, DateUtils.SECOND_IN_MILLIS)
    }

    /**
     * Stops both the call clock and a loading callback that has not fired yet.
     */
    private fun removeRunnable() {
        MainHandler.removeRunnable(mRunnable)
        MainHandler.removeRunnable(mLoadingRunnable)
    }

    override fun onDetachedFromWindow() {
        // Set first so that late Glide loads and recognizer results see the dialog as gone.
        isOnDetached = true
        removeRunnable()
        removePostFrame()
        mJob?.cancel()
        // Repeats the service teardown from dismiss for a detach that happens without dismiss.
        // When dismiss already ran, the failing unbind is caught.
        try {
            mBinderInterface?.stop()
            mBinderInterface = null
            context.unbindService(mServiceConnection)
            context.stopService(Intent(context, ForegroundService::class.java))
        } catch (e: Exception) {

        }
        // After release neither player can be used again, so this runs only when the dialog leaves
        // the window.
        mediaPlayer?.release()
        mBgMediaPlayer?.release()
        binding.aiThinkingImg?.cancelAnimation()
        binding.aiSpeakingImg?.clearAnimation()
        mHeaderWebpDrawable?.stop()
        mAiSpeakWebpDrawable?.stop()
        super.onDetachedFromWindow()
    }
}

package com.solravan.ai.feature.chat

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.CustomController
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.toast
import com.esotericsoftware.spine.android.SpineController
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.billing.GetRolePremiumDialog
import com.solravan.ai.popupwindow.ConversationAssistPopWindow
import com.solravan.ai.widget.ShowSafeAreaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {

    companion object

    /**
     * 1：正在录音
     * 4：语音转文字待确认
     */
    private var mRecordStatus = 0



    /**
     * 3d角色动画
     */
    private var spineController: SpineController? = null
    private var moveRoleLoadStatus: LoadStatus? = null

    private lateinit var mSpineRunnable: Runnable
    private lateinit var mCustomController: CustomController

    private lateinit var handler: Handler
    private lateinit var mEditInputTextWatcher: TextWatcher

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        with(binding) {
            initToolbar()
            monitorKeyboard()
            initRecyclerView()
            initRefreashView()
            ivKeyboard.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // This removes any pending message with what = 1 before the tap is handled.
                handler.removeMessages(1)
                if (aiMessageHintCl.isVisible) {
                    Tracker.track("Hint_setting_click")
                    val menu = ConversationAssistPopWindow(this@ChatBaseActivity,mViewModel.getChatType())
                    // The x offset shifts the popup left by the icon's x minus 16dp. With x =
                    // 200px and 16dp = 48px, xoff is -152. The y offset of minus the popup height
                    // minus the icon height puts the popup above the icon, so measuredHeight must
                    // already be set before this call.
                    menu.showAsDropDown(
                        ivKeyboard,
                        -(ivKeyboard.x.toInt() - dp2px(16f)),
                        -menu.measuredHeight - ivKeyboard.height
                    )
                } else {
                    // The speaking check runs before the chat-quota check. While the AI is
                    // speaking, the tap is always swallowed, even when no role is selected and no
                    // toast is shown.
                    if (mViewModel.aiSpeaking) {
                        val seletedRoles = mViewModel.getSeletedRoles()
                        if (seletedRoles!=null){
                            val tip = resources.getString(R.string.ai_speaking,seletedRoles.getUsername())
                            tip.toast()
                        }
                        return@setOnClickListener
                    }

                    if (!CacheManager.canChat()) {
                        GetPremiumDialog(this@ChatBaseActivity).show()
                        return@setOnClickListener
                    }
                    switchTextMode()
                }

            }
            ivRecord.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                mViewModel.needAutoShowHintsStatus = 5
                if (aiMessageHintCl.isVisible) {
                    Tracker.track("Hint_record_click")
                }
                onRecordClick()
            }
            ivClose.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // In state 1 this calls finishRecord(true); in any other state it switches the UI
                // back. Both paths reset the state to 0.
                if (mRecordStatus == 1) {
                    AudioRecordManager.finishRecord(true)
                    mViewModel.userRecording.getAndSet(false)
                } else {
                    switchAudioModeUi()
                }
                mRecordStatus = 0
            }
            lavSendVoice.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Only states 1 and 4 act on this tap. In state 1 the state is not reset here.
                when (mRecordStatus) {
                    1 -> {
                        AudioRecordManager.finishRecord(false)
                        mViewModel.userRecording.getAndSet(false)
                    }

                    4 -> {
                        sendAudioToTextConfirmRequest()
                    }

                    else -> {}
                }
            }

            showMenuRecycler()

            ivMenu.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener

                if (aiMessageHintCl.isVisible){
                    hiddeHintsAnimation()
                }else{
                    mViewModel.needAutoShowHintsStatus = 4
                    onChatHints(true)
                }
            }

            // Unlike ivSend, the IME send action has no double-click guard.
            etInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMsg(etInput.getContent())
                    etInput.setText(String())
                    return@setOnEditorActionListener true
                }
                false
            }
            // mEditInputTextWatcher, handler, mSpineRunnable and mCustomController are lateinit.
            // They must be assigned before initViews, or the first access throws
            // UninitializedPropertyAccessException.
            etInput.addTextChangedListener(mEditInputTextWatcher)
            // The send button starts disabled at half opacity until input text enables it.
            ivSend.isEnabled = false
            ivSend.alpha = 0.5f
            hintTranslateLoadingView.setSafeMode(true)
            recordLottieView.setSafeMode(true)
            sendLottieView.setSafeMode(true)
            taskCompleteLottie.setSafeMode(true)

            // 3d 移动角色
            updateTitle()
            val top = dip2px(20f)
            val  bottom = dip2px(12f)
            dip2px(10f)
            dip2px(6f)
            // If the dimension cannot be resolved, the top margin falls back to 60dp.
            val topMargin: Int = try {
                resources.getDimensionPixelSize(R.dimen.spine_top_margin)
            } catch (throwable: Throwable) {
                dip2px(60f)
            }
            spineCl.setParameterAndListener(top,topMargin, top, bottom, object : ShowSafeAreaListener {
                override fun getSafeAreaWidth(): Int {
                    return contentCl.width
                }

                override fun getSafeAreaHeight(): Int {
                    // The safe height ends at the bottom bar's top edge. It is read on every call,
                    // so it follows layout changes.
                    return clBottom.y.toInt()
                }
            })

            spineCl.setOnClickListener {
                spineCloseCl.visibility=View.VISIBLE
                checkSpineCloseDelay()
            }
            ivSend.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                Tracker.track("SendText")
                sendMsg(etInput.getContent())
                etInput.setText(String())
            }
            bg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                KeyboardUtils.hideKeyBoard(it)
            }

            endLessonTv.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // The history screen ignores end-lesson taps.
                if (this@ChatBaseActivity is ChatHistoryActivity){
                    return@setOnClickListener
                }
                // History is uploaded before the finish screen opens and this activity closes.
                uploadUdlmHistoryMessage()
                startLessonFinishActivity()
                finish()
            }
            audioToTextEtInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }



                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val string = (s ?: "").toString()
                    val len = string.length
                    // Calling setText here fires afterTextChanged again with exactly 2000
                    // characters, so the counter and send button are updated on that second pass.
                    // Pasting 2050 characters leaves 2000 and shows "2000/2000".
                    if (len > 2000) {
                        audioToTextEtInput.setText(string.subSequence(0, 2000))
                    } else {
                        tvTextNum.text = "${len}/2000"
                        if (len > 0) {
                            lavSendVoice.isEnabled = true
                            lavSendVoice.alpha = 1f
                        } else {
                            lavSendVoice.isEnabled = false
                            lavSendVoice.alpha = 0.5f
                        }
                    }
                }
            })


            // 点击聊天全身像，展开
            ivAvatarLl.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // 2D角色直接展开；3D角色需会员或连续课程可用角色时才展开，否则弹出会员弹窗
                val seletedRoles = CacheManager.getSelectedRoles()
                // This is true only when the role exists and getD3() is true. A null role or a
                // null flag counts as a 2D role.
                val roleCanSee3D =
                    if (seletedRoles == null || seletedRoles.getD3() == null) false else seletedRoles.getD3()!!
                // A 2D role expands without any premium check. A 3D role goes through the same
                // gate used when the role is loaded further down.
                if (!roleCanSee3D) {
                    expandSpine()
                    CacheManager.setRoleExpandStatus(true)
                } else {
                    // Keep this condition in step with the auto-expand check below, or the tap and
                    // restore paths will disagree.
                    if (CacheManager.isVip() || (mViewModel.isStreakLesson() && CacheManager.getRoleUseEnable())) {
                        expandSpine()
                        CacheManager.setRoleExpandStatus(true)
                    } else {
                        GetRolePremiumDialog(this@ChatBaseActivity).show()
                    }
                }
            }
            // spine 点击关闭
            spineCloseImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                shrinkSpine()
                CacheManager.setRoleExpandStatus(false)
                // This cancels any pending mSpineRunnable, so it cannot run after the close
                // control is hidden.
                handler.removeCallbacks(mSpineRunnable)
                spineCloseCl.visibility=View.GONE
            }

            spineExpandImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // The toggled selection is saved as 1 or 0 before the layout is changed.
                spineExpandImg.isSelected = !spineExpandImg.isSelected
                CacheManager.setRoleExpandStatus2(
                    if (spineExpandImg.isSelected) 1 else 0
                )
                changeSpineLayout()
            }

            // Any exception during role setup is only printed, which can leave the avatar or spine
            // views half configured.
            try {
                val seletedRoles = CacheManager.getSelectedRoles()
                if (seletedRoles != null) {
                    Glide.with(binding.ivAvatar).load(seletedRoles.getHeadUrl())
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivAvatar)
                    // A null D3 flag is read as a 2D role.
                    val d3 = seletedRoles.getD3() ?: false

                    if (d3 && needShowSpine()) {
                        spineCl.setBackgroundResource(R.drawable.gradient_dbeaff_f4ebff_16)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            spineCl.outlineSpotShadowColor = resources.getColor(R.color.black)
                            spineCl.outlineSpotShadowColor = resources.getColor(R.color.black)
                        }
                        Glide.with(binding.spineImgBg).load(R.drawable.bg_people_chat2)
                            .into(binding.spineImgBg)
                        val customController =
                            SpineController(mCustomController)
                        splineView.setController(customController)
                        spineController = customController
                        // The status is set to LOADING before the download starts, so anything
                        // reading it never sees null while the download is in flight.
                        moveRoleLoadStatus = LoadStatus.LOADING
                        mDownLoadMoveRole.downLoadMoveRole(
                            App.getAppContext(),
                            seletedRoles.getD3HeaderUrl() ?: "",
                            mLoadFileType
                        )

                        // The saved expanded state is restored for a 3D role only if the premium
                        // or streak gate still passes now.
                        if ((CacheManager.isVip() || (mViewModel.isStreakLesson() && CacheManager.getRoleUseEnable())) && CacheManager.getRoleExpandStatus()) {
                            expandSpine()
                        }
                    } else {
                        splineView.visibility = View.GONE

                        val d3 = seletedRoles.getD3()
                        if (d3 != true && needShowSpine()) {
                            Glide.with(binding.roleImg).load(seletedRoles.getHeadUrl())
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .into(binding.roleImg)

                            spineCl.setBackgroundResource(R.drawable.gradient_dbeaff_f4ebff_16)
                            // A 2D role restores its saved expanded state with no premium check.
                            if (CacheManager.getRoleExpandStatus()) {
                                expandSpine()
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                spineCl.outlineSpotShadowColor = resources.getColor(R.color.color_99000000)
                                spineCl.outlineSpotShadowColor = resources.getColor(R.color.color_99000000)
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }

            // collect never returns, so each flow needs its own launch. All of them are cancelled
            // with the lifecycle.
            lifecycleScope.launch { likeViewModel.likeRes.collect(likeResCollector(this@ChatBaseActivity)) }
            lifecycleScope.launch { mViewModel.revokeMessage.collect(revokeMessageCollector(this@ChatBaseActivity)) }
            lifecycleScope.launch { mViewModel.newTaskComplete.collect(newTaskCompleteCollector(this@ChatBaseActivity)) }
        }
    }

}

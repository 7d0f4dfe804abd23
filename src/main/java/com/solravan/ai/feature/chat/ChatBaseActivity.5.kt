package com.solravan.ai.feature.chat

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.expand.changeRoleIdle
import com.common.foundation.utils.expand.changeRoleListening
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.toast
import com.esotericsoftware.spine.android.SpineController
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordRet
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.widget.DecorationFactory2
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.utils.ScreenUtils

@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {

    private var mAudioToTextRes: AudioToTextRes? = null
    private var mFilePath: String? = null
    private var mRecordStatus = 0
    private lateinit var menuLayoutManager: LinearLayoutManager
    private var spineController: SpineController? = null
    private var moveRoleLoadStatus: LoadStatus? = null

    companion object

    // 根据展开折叠切换骨骼的layout
    private fun changeSpineLayout() {
        val margin15 = dip2px(20f)
        val width = dip2px(188f)
        val height = dip2px(60f)
        val margin2 = dip2px(10f)

        val width1 = dip2px(160f)
        val height1 = dip2px(90f)
        val margin3 = dip2px(6f)
        if (binding.spineExpandImg.isSelected && binding.spineExpandImg.visibility == View.VISIBLE) {
            binding.spineCl.setCanMove(false)
            binding.spineMaskView.visibility = View.VISIBLE
            (binding.spineCl.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.width = ScreenUtils.getScreenSize(this@ChatBaseActivity)[0] - margin15 * 2
                // Inside this block `width` is the params' own width set just above, so the
                // expanded view is square: on a 360dp-wide screen it is 320dp by 320dp.
                this.height = width
                this.topMargin = height
                this.leftMargin = margin15
                binding.spineCl.layoutParams = this
                // Runs after the new size is applied so the list's top space matches it;
                // topSpaceMessageHeight gives 188dp when expanded and 90dp otherwise.
                chatMessageAdapter.updateTopSpaceMessage(topSpaceMessageHeight)
            }
            (binding.spineCloseImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin2
                this.topMargin = margin2
                binding.spineCloseImg.layoutParams = this
            }
            (binding.spineExpandImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin2
                this.bottomMargin = margin2
                binding.spineExpandImg.layoutParams = this
            }
        } else {
            binding.spineCl.setCanMove(true)
            binding.spineMaskView.visibility = View.GONE
            (binding.spineCl.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.width = width1
                this.height = height1
                this.topMargin = height
                binding.spineCl.layoutParams = this
                chatMessageAdapter.updateTopSpaceMessage(topSpaceMessageHeight)
            }
            (binding.spineCloseImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin3
                this.topMargin = margin3
                binding.spineCloseImg.layoutParams = this
            }
            (binding.spineExpandImg.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                this.marginEnd = margin3
                this.bottomMargin = margin3
                binding.spineExpandImg.layoutParams = this
            }
        }
    }

    fun expandSpine() {
        binding.ivAvatarLl.visibility = View.GONE
        binding.spineCl.visibility = View.VISIBLE
        if (CacheManager.getSelectedRoles()?.d3 == true) {
            binding.splineView.visibility = View.VISIBLE
            binding.splineView.needCircle(false)
            binding.splineView.translationY = dip2px(5f).toFloat()
            // The loading overlay stays up until the role reports LOADED; a null status counts as
            // not loaded.
            binding.roleLoadingCl.visibility = if (moveRoleLoadStatus != LoadStatus.LOADED) View.VISIBLE else View.GONE
        } else {
            binding.splineView.visibility = View.GONE
            binding.roleLoadingCl.visibility = View.GONE
            binding.roleImg.visibility = View.VISIBLE
        }
        // This height reads the expand button's previous visibility and selection;
        // changeSpineLayout below sets the final value through updateTopSpaceMessage.
        chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
        binding.spineCloseCl.visibility = View.GONE
        binding.spineExpandImg.visibility = if (CacheManager.getSelectedRoles()?.d3 == true) View.VISIBLE else View.GONE
        // Only a stored value of 1 opens in the expanded layout; any other value, or none, opens
        // collapsed.
        binding.spineExpandImg.isSelected = CacheManager.getRoleExpandStatus2() == 1
        changeSpineLayout()
        // Cancels a pending auto-shrink so an earlier timer cannot close the view right after it
        // opens.
        handler.removeCallbacks(mSpineRunnable)
    }

    fun shrinkSpine() {
        if (this is ChatHistoryActivity) {
            binding.ivAvatarLl.visibility = View.GONE
            binding.splineView.visibility = View.GONE
            binding.lessonTitleTv.visibility = View.GONE
        } else {
            binding.ivAvatarLl.visibility = View.VISIBLE
            binding.splineView.apply {
                needCircle(false)
                visibility = View.INVISIBLE
            }

        }
        // Drops any queued auto-shrink so a direct call is not followed by a second shrink later.
        handler.removeCallbacks(mSpineRunnable)
        binding.spineCl.visibility = View.GONE
        binding.spineMaskView.visibility = View.GONE
        chatMessageAdapter.removeTopSpace()
    }

    private fun checkSpineCloseDelay() {
        handler.removeCallbacks(mSpineRunnable)
        // Restarts the 3-second timer, so repeated calls push the auto-shrink back instead of
        // stacking runs.
        handler.postDelayed(mSpineRunnable, 3000L)
    }



    private val mSpineRunnable = Runnable {
        shrinkSpine()
    }

    val topSpaceMessageHeight: Int
        get() {
            var height = 90
            if (binding.spineExpandImg.visibility == View.VISIBLE && binding.spineExpandImg.isSelected) {
                height = 188
            }
            return dip2px(height.toFloat())
        }


    protected open fun onRecordClick() {
        // Removes pending what=1 messages before any early return below.
        handler.removeMessages(1)
        if (binding.clTextMode.isVisible) {
            // Recording is ignored while the text input mode is shown.
            return
        }
        Tracker.track("SendSpeech")

        if (PermissionManager.instance.checkAllPermission(this)) {
            Tracker.track("jumpToAppSettingPage--audio")
            jumpToAppSettingPage(this)
        } else {
            if (mViewModel.aiSpeaking) {
                val role = mViewModel.seletedRoles
                role?.let {
                    toast(resources.getString(R.string.ai_speaking, role.username))
                }
            } else {
                //不能对话，弹窗
                if (!CacheManager.canChat()) {
                    GetPremiumDialog(this).show()
                } else {
                    // Stops current playback before the microphone starts.
                    AudioPlayManager.release()
                    startRecording()
                }
            }
        }

    }

    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())

    protected fun hideMenuRecycler() {
        binding.menuRecycler.visibility = View.GONE
        binding.clAudioMode.background = null
        binding.ivRecord.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = UIHelper.dp2px(24)
        }
    }
    private fun showMenuRecycler() {
        // The adapter doubles as a set-up-once flag; without it each call would add another item
        // decoration.
        if (binding.menuRecycler.adapter == null) {
            menuLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.menuRecycler.layoutManager = menuLayoutManager
            binding.menuRecycler.addItemDecoration(
                DecorationFactory2.obtain(
                    margin = 4,
                    edgeMargin = 4,
                    orientation = LinearLayoutManager.HORIZONTAL,
                )
            )
            binding.menuRecycler.adapter = menuAdapter
        }
        binding.menuRecycler.visibility = View.VISIBLE
        binding.clAudioMode.setBackgroundColor(resources.getColor(R.color.white))
        binding.ivRecord.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = UIHelper.dp2px(4)
        }
    }

    protected fun startRecording(){
        Tracker.track("startRecording")
        switchAudioRecordUi()
        changeRoleListening(spineController)
        // Set before recording starts; onRecordFinish clears it first on every result, including
        // errors.
        mViewModel.userRecording.getAndSet(true)
        AudioRecordManager.startRecordAudio(
            maxTime = mViewModel.recordMaxTime,
            onRecordFinish = { recordRet, destFile, duration ->
                mViewModel.userRecording.getAndSet(false)
                stopRecordCountown()
                changeRoleIdle(spineController)
                when (recordRet) {
                    RecordRet.OK -> {
                        // In confirm-before-send mode with the hint panel hidden, the clip is
                        // transcribed for editing instead of sent; a null file falls back to the
                        // audio UI.
                        if (CacheManager.isSendAfterConfirm() && binding.aiMessageHintCl.isGone) {
                            if (destFile != null) {
                                audioToTextByFile(destFile.absolutePath, duration)
                            } else {
                                switchAudioModeUi()
                            }
                        } else {
                            // Otherwise the clip is sent as is, and the hint panel, if shown, is
                            // animated away in place of switching the UI.
                            onNewAudioChat(destFile, duration)
                            if (binding.aiMessageHintCl.isVisible) {
                                hiddeHintsAnimation()
                            } else {
                                switchAudioModeUi()
                            }
                        }
                    }
                    RecordRet.ERROR_TOO_SHORT -> {
                        switchAudioModeUi()
                        toast(R.string.record_too_short_hint)
                    }
                    else -> {
                        switchAudioModeUi()
                    }
                }
            },
            onStartRecord = { time: Long -> showAudioToRunning(); starRecordCountDown(time) },
            onUpdateAudioSize = {
                binding.voiceWaveView.addVoiceSize(it)
            }
        )
    }

    /***
     * 对语音内容进行翻译，并且显示输入键盘
     * @param filePath 语音文件地址
     */
    private fun audioToTextByFile(filePath: String, duration: Int) {
        showAudioToTextLoading()
        // Cleared so a result from an earlier recording cannot be sent with this one.
        mAudioToTextRes = null
        mViewModel.audioToTextByFile(filePath, mViewModel.chatType, {
            // Results arriving after the status has left 2 are dropped, so a late reply cannot
            // reopen the input.
            if (mRecordStatus != 2) {
                return@audioToTextByFile
            }
            val audioToTextRes: AudioToTextRes? = it.data
            if (audioToTextRes!=null) {
                this.mAudioToTextRes = audioToTextRes
                // The clip length is kept on the result so it travels with the edited text.
                mAudioToTextRes!!.setDuration(duration)
                mFilePath = filePath
                showAudioToTextInput()
                binding.audioToTextEtInput.setText(audioToTextRes.text)
            } else {
                showAudioToTextError(filePath, duration)
            }
        }, {
            if (mRecordStatus == 2) {
                // Failures are shown only while the status is still 2, matching the success path.
                showAudioToTextError(filePath, duration)
            }
        }, mViewModel.audioToTextDlid)
    }

}

/*
 * Passes playback events for one ChatMessage from AudioPlayManager to ChatMessageAdapter and its
 * chatListener. Each state event first writes message.playStatus and then calls refreshPlayStatus.
 * On stop it either runs finishBlock, but only for auto play, or, when there is no finishBlock,
 * may chain auto play to nextMessage. onResponsAudioUrl starts playback again on the main thread
 * once a URL arrives.
 */
package com.solravan.ai.feature.chat.adapter

import com.project.AppConstant
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.PLAY_STATUS_ON_LOADING
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PAUSE
import com.solravan.ai.data.bean.PLAY_STATUS_ON_PLAY
import com.solravan.ai.data.bean.PLAY_STATUS_ON_STOP
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.audio.AudioPlayManager

import kotlin.jvm.internal.Ref

/**
 * 消息播放监听
 */
class ChatMessageAudioListener(val url: Ref.ObjectRef<String>, val message: ChatMessage, val adapter: ChatMessageAdapter, val finishBlock: (() -> Unit)?, val isAutoPlay: Boolean) : AudioPlayManager.PlayListener {

    override fun onPlayInit() {
        //播放进度加载提示
        message.playStatus = PLAY_STATUS_ON_LOADING
        adapter.refreshPlayStatus(message)
    }

    override fun onPlayStart() {
        adapter.chatListener?.playAudioPlayStart(message)
        //播放进度显示
        message.playStatus = PLAY_STATUS_ON_PLAY
        adapter.refreshPlayStatus(message)

    }

    override fun onPlayCurrentPosition(time: Long) {
        adapter.chatListener?.playAudioCurrentPosition(message, time)
    }

    /**
     * 监听音频结束的函数接口
     */
    override fun onPlayStop(isAutoPlay: Boolean) {
        //唇动结束
        message.currenntVisemeInde = 0
        //播放进度隐藏
        message.playStatus = PLAY_STATUS_ON_STOP
        adapter.refreshPlayStatus(message)
        // A non-null finishBlock takes the place of the chaining branch completely. When
        // isAutoPlay is false, nothing happens there.
        finishBlock?.let {
            //如果自动播放下一条
            if (isAutoPlay) {
                it()
            }
        } ?: run {
            //注意处理机器人连续播放
            if (CacheManager.getSelectedRoles()?.isOpenAiRoles == true && isAutoPlay && message.nextMessage != null) {
                // The next message plays automatically only when the selected role isOpenAiRoles,
                // this stop came from auto play, the user has not clicked the next message, no
                // recording is running and auto play is enabled.
                message.nextMessage?.let {
                    //自动播放配置开启
                    if (!it.isUserClickPlay && !adapter.chatViewModel.userRecording.get() && CacheManager.isAutoPlay()) {
                        // A missing URL is built from webSocketUrl and the next message's
                        // messageId.
                        if (it.msgAudioUrl.isNullOrEmpty()) {
                            it.msgAudioUrl = AppConstant.webSocketUrl + "/messageId=" + it.messageId
                        }
                        adapter.playAudio(it, true)
                    }
                }
            }
        }

        // Finish is reported only when the next message has no URL or was played by a user click.
        // Its flag is true only for auto play of a message the user did not click.
        if (message.nextMessage?.msgAudioUrl.isNullOrEmpty() || message.nextMessage?.isUserClickPlay == true) {
            //只有下一条消息没有播放地址时才显示已读
            adapter.chatListener?.playAudioPlayFinish(message, isAutoPlay && !message.isUserClickPlay)
        }
    }

    /**
     * 音频暂停
     */
    override fun onPlayPause() {
        adapter.chatListener?.playAudioPlayPause(message)
        // Marking the message as user-clicked stops auto chaining into it later and clears the
        // auto flag in its finish report.
        message.isUserClickPlay = true
        message.playStatus = PLAY_STATUS_ON_PAUSE
        adapter.refreshPlayStatus(message)
    }


    override fun onResponsAudioUrl(url: String, chatMessage: ChatMessage) {
        //主线程执行
        adapter.recyclerView.post {
            if (message == chatMessage && url.isNotEmpty()) {
                adapter.playAudio(message, isAutoPlay, finishBlock)
            }
        }

    }

}

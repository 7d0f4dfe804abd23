/*
 * Callback contract for recording and scoring. Only onRecordEnd, onRecordCancel and onScore must
 * be implemented; every other callback defaults to doing nothing, so implementers override just
 * what they need.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.SKAudioResultRsp

interface OnSKRecorderListener {
    /**
     * 录音开始回调
     */
    fun onStart(){}

    fun onPause(){}

    /**
     * 录音结束回调
     */
    fun onRecordEnd()

    /**
     * 录音失败
     */
    fun onStartRecordFail(msg: String){}

    /**
     * 录音中，回调 vad 状态和声音强度
     */
    fun onRecording(vad_status:Int,sound_intensity:Int){}

    /**
     * 计时刻度
     */
    fun onTick(startTime:Long,amount:Double){}

    /**
     * 录音取消
     */
    fun onRecordCancel()

    /**
     * 评分回调
     */
    fun onScore(originContent: String, resultRsp: SKAudioResultRsp?)

}

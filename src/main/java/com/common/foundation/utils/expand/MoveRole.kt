/*
 * Drives a Spine character's talking animation: track 0 holds the body loops (Idle,
 * Idle_Listening, 0_Blink, 0_Speak) and track 1 holds mouth animations named by viseme id. The
 * calls run in this order: setAllBigPlayMix once the controller is ready, then playAudioPlayStart
 * when audio begins, then playAudioCurrentPosition on each position tick, then playAudioPlayFinish
 * or playAudioPause. The caller owns the current viseme index and passes it in through getter and
 * setter lambdas, and playStop resets it. Each animation call is skipped until the controller
 * reports it is initialized. The same archive-name rule finds and deletes the character files
 * unpacked under the app's files directory.
 */
package com.common.foundation.utils.expand

import android.content.Context
import com.esotericsoftware.spine.android.SpineController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.data.bean.AudioViseme
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

val tag = "MoveRoleUtil"

/**
 * Public and process-wide; having one thread means queued directory deletions run off the caller's
 * thread, one at a time, in submission order.
 */
val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * 在各动画之间添加过渡
 */
fun SpineController?.setAllBigPlayMix() {
    // Covers the six pairs among the four track-0 loops; each setBigPlayMix call already sets both
    // directions.
    setBigPlayMix("0_Blink", "0_Speak")
    setBigPlayMix("0_Speak", "0_Blink")
    setBigPlayMix("0_Blink", "Idle")
    setBigPlayMix("Idle", "0_Blink")
    setBigPlayMix("0_Blink", "Idle_Listening")
    setBigPlayMix("Idle_Listening", "0_Blink")
    setBigPlayMix("0_Blink", "Idle_Transition")
    setBigPlayMix("Idle_Transition", "0_Blink")
    setBigPlayMix("Idle", "Idle_Listening")
    setBigPlayMix("Idle_Listening", "Idle")
    setBigPlayMix("Idle", "Idle_Transition")
    setBigPlayMix("Idle_Transition", "Idle")
    setBigPlayMix("Idle", "0_Speak")
    setBigPlayMix("0_Speak", "Idle")
    setBigPlayMix("Idle_Listening", "Idle_Transition")
    setBigPlayMix("Idle_Transition", "Idle_Listening")
    setBigPlayMix("Idle_Listening", "0_Speak")
    setBigPlayMix("0_Speak", "Idle_Listening")
    setBigPlayMix("0_Speak", "Idle_Transition")
    setBigPlayMix("Idle_Transition", "0_Speak")
}

/**
 * Sets a crossfade of duration seconds, 0.8 by default, in both directions; it does nothing on a
 * null or uninitialized controller and reports any exception, such as an animation name the
 * skeleton lacks, to Crashlytics.
 */
private fun SpineController?.setBigPlayMix(
    animationNameOne: String, animationNameTwo: String, duration: Float = 0.8f
) {
    this ?: return
    if (!isInitialized()) {
        return
    }
    try {
        animationState.data.setMix(animationNameOne, animationNameTwo, duration)
        animationState.data.setMix(animationNameTwo, animationNameOne, duration)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("setBigPlayMix error==one==$animationNameOne==twp==$animationNameTwo", e))
    }
}

/**
 * 播放
 */
fun playAudioPlayStart(visemeList: MutableList<AudioViseme>, spineController: SpineController?, speedNum: Float = 1f) {
    // Track 0 switches to the speaking loop before the mouth crossfades are registered.
    spineController.changeRoleSpeak()
    setVisemeList(visemeList, spineController, speedNum)
}

/**
 * For each neighbouring pair with positive ids, sets a mix from the current id's animation to the
 * next one's of 0.12/speedNum seconds, so speedNum 2 gives 0.06 s. The early return at the last
 * index ends the whole function, which is already at its end.
 */
fun setVisemeList(visemeList: MutableList<AudioViseme>, spineController: SpineController?, speedNum: Float = 1f) {
    visemeList.forEachIndexed { index, audioVisemeCurrent ->
        if (index == visemeList.size - 1) return
        val visemeNext = visemeList[index + 1]
        try {
            if (spineController?.isInitialized() != true || (audioVisemeCurrent.visemeId ?: 0) <= 0 || (visemeNext.visemeId ?: 0) <= 0) {
                return@forEachIndexed
            }
            // Any transition without its own entry falls back to 0.12 s, whatever the speed.
            spineController?.animationState?.data?.setDefaultMix(0.12f)
            spineController?.animationState?.data?.setMix(
                audioVisemeCurrent.visemeId.toString(),
                visemeNext.visemeId.toString(),
                0.12f / speedNum  // speedNum速度越快要小
            )
        } catch (_: Exception) {
        }
    }
}

/**
 * 播放中
 */
fun playAudioCurrentPosition(
    getCurrenntVisemeIndex:() ->Int,
    time: Long,
    setCurrenntVisemeIndex: ((Int) -> Unit),
    visemeList: MutableList<AudioViseme>,
    spineController: SpineController?,
) {
    // Each tick compares time with the current viseme's audioOffset (null counts as 0) inside a 20
    // ms window. With index 2 and offset 1000: time 1010 plays viseme 2 and moves the index to 3;
    // time 1050 scans forward; time 970 is too early and does nothing.
    try {
        // 表情序列处理
        if (getCurrenntVisemeIndex() <= -1 || (getCurrenntVisemeIndex()) >= (visemeList.size - 1)) {
            if (spineController?.isInitialized() == true) {
                // An index outside 0 to size-2 queues an empty animation on track 1, with a 0.1 s
                // fade after a 0.3 s delay, and this repeats on every such tick.
                spineController?.animationState?.addEmptyAnimation(1, 0.1f, 0.3f)
            }
            return
        }
        val viseme = visemeList[getCurrenntVisemeIndex()]
        val interval = time - (viseme.audioOffset ?: 0)
        if (abs(interval) < 20L) {
            setCurrenntVisemeIndex(getCurrenntVisemeIndex() + 1)
            val animation = viseme.visemeId.toString()
            if ((viseme.visemeId ?: 0) > 0) {
                if (spineController?.isInitialized() == true) {
                    // The mouth shape loops on track 1 until a later viseme replaces it.
                    spineController?.animationState?.setAnimation(1, animation, true)
                }
            } else {
                if (spineController?.isInitialized() == true) {
                    // A null or non-positive id has no mouth animation, so track 1 fades to empty
                    // over 0.1 s.
                    spineController?.animationState?.setEmptyAnimation(1, 0.1f)
                }
            }
        } else if (interval > 20L) {
            // 寻找后续即将要播放的表情
            for (nextIndex in (getCurrenntVisemeIndex() + 1) until visemeList.size) {
                val nextViseme = visemeList[nextIndex]
                val nextVisemeInterval = time - (nextViseme.audioOffset ?: 0)
                if (abs(nextVisemeInterval) < 20L) {
                    // The index moves past the viseme just played, so the next tick waits for the
                    // one after it.
                    setCurrenntVisemeIndex(nextIndex + 1)
                    val animation = nextViseme.visemeId.toString()
                    if ((nextViseme.visemeId ?: 0) > 0) {
                        if (spineController?.isInitialized() == true) {
                            spineController?.animationState?.setAnimation(1, animation, true)
                        }
                    } else {
                        if (spineController?.isInitialized() == true) {
                            spineController?.animationState?.setEmptyAnimation(1, 0.1f)
                        }
                    }
                    return
                } else if (nextVisemeInterval < 0) {
                    // 说明nextVisemeInterval之前的都播放了，也不回去播放了，那么也应该将当前播放的index定位到这个index，为什么呢？
                    //比如假设之前setCurrenntVisemeIndex为0，但其实0,1都播放了，那么我应该更新getCurrenntVisemeIndex=1，等待2的时间去播放
                    setCurrenntVisemeIndex(nextIndex)
                    return
                }
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("playAudioCurrentPosition", e))
    }
}

/**
 * 播放完成
 */
fun SpineController?.playAudioPlayFinish() {
    // Both body and mouth return to rest: Idle on track 0 and a 0.02 s fade of track 1.
    changeRoleIdle()
    try {
        if (this?.isInitialized() == true) {
            this?.animationState?.setEmptyAnimation(1, 0.02f)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("playAudioPlayFinish", e))
    }
}

/**
 * 播放暂停
 */
fun SpineController?.playAudioPause() {
    // Same reset as finishing, but errors here are swallowed and not reported.
    changeRoleIdle()
    try {
        if (this?.isInitialized() == true) {
            this?.animationState?.setEmptyAnimation(1, 0.02f)
        }
    } catch (_: Exception) {
    }
}


/**
 * 侦听中
 */
fun SpineController?.changeRoleListening() {
    // Each change* helper replaces the track-0 loop, and the crossfade comes from the mixes set by
    // setAllBigPlayMix.
    try {
        if (this?.isInitialized() == true) {
            this?.animationState?.setAnimation(0, "Idle_Listening", true)
        }
    } catch (_: Exception) {
    }
}

/**
 * 跳转眨眼
 */
fun SpineController?.changeRoleBlank() {
    try {
        if (this?.isInitialized() == true) {
            this?.animationState?.setAnimation(0, "0_Blink", true)
        }
    } catch (_: Exception) {
    }
}

/**
 * 跳转说话
 */
fun SpineController?.changeRoleSpeak() {
    try {
        if (this?.isInitialized() == true) {
            this?.animationState?.setAnimation(0, "0_Speak", true)
        }
    } catch (_: Exception) {
    }
}

/**
 * 跳转闲眨眼
 */
fun SpineController?.changeRoleIdle() {
    try {
        if (this?.isInitialized() == true) {
            this?.animationState?.setAnimation(0, "Idle", true)
        }
    } catch (_: Exception) {
    }
}

/*************************************************************************************************************************
 *
 *
 *  通用
 *
 *
 ************************************************************************************************************************* */

fun playStop(
    setCurrenntVisemeIndex: ((Int) -> Unit)
) {

    // Resets to 0 rather than -1, so the next ticks start from the first viseme.
    setCurrenntVisemeIndex(0)
}

/**
 * The URL needs at least one '/'. For example, ".../head_a.zip" maps to filesDir/head_a. A pair is
 * returned only if that directory holds a non-empty file ending in "atlas" and another ending in
 * "skel"; when several files match, the last one listed wins.
 */
fun moveRoleFilePaths(context: Context, d3HeaderUrl: String): Pair<File, File>? {
    val list = d3HeaderUrl.split("/")
    if (list.size > 1) {
        val headName = list.last().replace(".zip", "")
        val zipPath = context.filesDir.absolutePath + File.separator + headName
        val zipFile = File(zipPath) // 解压后角色缓存的文件
        zipFile.listFiles()?.forEach {
        }
        // Any other result, including a missing directory, returns null.
        if (zipFile.isDirectory && zipFile.length() > 0) {
            var fileAtlas: File? = null
            var fileSkel: File? = null
            zipFile.listFiles().forEach { childFile ->
                // .atlas | .png | .skel
                if (childFile.name.endsWith("atlas")) {
                    fileAtlas = childFile
                } else if (childFile.name.endsWith("skel")) {
                    fileSkel = childFile
                }
            }
            if (fileAtlas?.length() ?: 0 > 0 && fileSkel?.length() ?: 0 > 0) {
                return Pair(fileAtlas!!, fileSkel!!)
            }
        }
    }
    return null
}

fun cleanTempUzipFile(context: Context, d3HeaderUrl: String?) {
    d3HeaderUrl ?: return
    val list = d3HeaderUrl.split("/")
    if (list.size <= 1) return

    // Deletion is queued and the call returns at once; failures are ignored, and the context stays
    // held until the task runs.
    singleThreadExecutor.execute {
        try {
            val headName = list.last().replace(".zip", "")
            val zipPath = context.filesDir.absolutePath + File.separator + headName
            val zipFile = File(zipPath) // 解压后角色缓存的文件
            zipFile.deleteRecursively()
        } catch (e: Exception) {
        }
    }
}

/**
 * A renamed JVM name is needed because this extension compiles to a static method with the same
 * (Context, String) signature as the top-level function.
 */
@JvmName("cleanTempUzipFileOf")
fun Context.cleanTempUzipFile(d3HeaderUrl: String?) = cleanTempUzipFile(this, d3HeaderUrl)

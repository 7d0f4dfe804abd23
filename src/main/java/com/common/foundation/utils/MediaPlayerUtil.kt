/*
 * Plays asset audio clips on its own HandlerThread, so player setup and preparation stay off the
 * caller's thread. The constructor starts the thread and queues player creation as its first task.
 * Given a LifecycleOwner, it also registers itself so that onDestroy triggers release. Each
 * playResultAudio request is queued behind earlier ones. release drops queued requests, ends the
 * thread and releases the player in a coroutine.
 */
package com.common.foundation.utils

import android.content.res.AssetManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPlayerUtil(
    private val lifecycleOwner: LifecycleOwner? = null,
    val threadName: String = "bg_media"
) : DefaultLifecycleObserver {

    /**
     * Set on the playback thread, but read and cleared by release on the caller's thread.
     */
    @Volatile
    private var mediaPlayer: MediaPlayer? = null
    private var handlerThread: HandlerThread? = HandlerThread(threadName)
    private var playHandler: Handler? = null

    init {
        handlerThread?.start()
        handlerThread?.let { playHandler = Handler(it.looper) }
        // Queued before any playback request, so those requests see the player; if creation fails,
        // the null-safe calls skip every player step.
        playHandler?.post {
            try {
                mediaPlayer = MediaPlayer()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("MediaPlayer--init--error", e))
            }
        }
        // 注册生命周期观察者
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun playResultAudio(assets: AssetManager, fileName: String) {
        // Does nothing after release, because playHandler is then null.
        playHandler?.post {
            try {
                val afd = assets.openFd(fileName)
                try {
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                } finally {
                    // The descriptor is closed even when reset or setDataSource throws, and that
                    // exception then skips preparation.
                    afd.close()
                }
                // Playback begins in this callback, once prepareAsync has finished.
                mediaPlayer?.setOnPreparedListener {
                    try {
                        mediaPlayer?.start()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance()
                            .recordException(
                                Exception(
                                    "MediaPlayer--playResultAudio--start--error",
                                    e
                                )
                            )
                    }
                }
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("MediaPlayer--playResultAudio--error", e))
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
        super.onDestroy(owner)
    }

    fun release() {
        playHandler?.removeCallbacksAndMessages(null)
        handlerThread?.quitSafely()
        handlerThread = null
        playHandler = null
        try {
            // stop is called only while playing, and a failure here does not block the rest of
            // release.
            if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Captured before the field is cleared, so the coroutine releases this exact player.
        val mediaToRelease = mediaPlayer
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    mediaToRelease?.release()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("MediaPlayer--release--error", e))
                }
            }
        }
        mediaPlayer = null
    }
}

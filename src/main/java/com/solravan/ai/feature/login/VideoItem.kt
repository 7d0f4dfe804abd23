/*
 * Plays one video from the app assets through its own MediaPlayer, and runs preparation, play and
 * pause in order on a dedicated HandlerThread. initDataIfNeed must run first: it starts the thread
 * and queues the asset load and the asynchronous prepare. Play and pause only act once isReady is
 * true, which VideoItemBinder sets when the player is prepared or a surface appears. freeSurface
 * detaches the output and saves the position, and release stops the thread and frees the player in
 * a coroutine.
 */
package com.solravan.ai.feature.login

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.widget.BgDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * currentPosition is the playback offset in milliseconds saved when playback stops; isLooper is
 * the wanted loop setting, copied into the player on prepare and again on play.
 */
class VideoItem(
    val videoName: String,
    var currentPosition: Int = 0,
    val bgDrawable: BgDrawable,
    var isLooper: Boolean = false
) {

    val mediaPlayer: MediaPlayer = MediaPlayer()

    @Volatile
    var playHandler: Handler? = null

    @Volatile
    var handlerThread: HandlerThread? = null

    /**
     * Written from surface and prepare callbacks but read on the play thread, so it is volatile to
     * make each write visible there.
     */
    @Volatile
    var isReady: Boolean = false

    @Volatile
    var isFreeSurface: Boolean = false

    fun initDataIfNeed() {
        // Repeated binds reuse the running thread and skip a second prepare; once release has
        // nulled the thread, the next call builds a new one.
        if (handlerThread == null) {
            handlerThread = HandlerThread("playMedia")
            handlerThread?.start()

            // Drops any task still queued on an earlier handler before that handler is replaced.
            playHandler?.removeCallbacksAndMessages(null)

            playHandler = handlerThread?.let { Handler(it.looper) }

            playHandler?.post {
                try {
                    mediaPlayer.reset()
                    // The descriptor covers just this asset's slice, so offset and length are
                    // passed along, and use closes it once the data source is set.
                    App.appContext.assets.openFd(videoName).use { assetFileDescriptor ->
                        mediaPlayer.setDataSource(
                            assetFileDescriptor.fileDescriptor,
                            assetFileDescriptor.startOffset,
                            assetFileDescriptor.length
                        )
                    }
                    mediaPlayer.isLooping = isLooper
                    // Returns at once; readiness is reported later through the OnPreparedListener
                    // that VideoItemBinder installs.
                    mediaPlayer.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(Exception("surfaceCreated error ", e))
                }
            }
        }
    }

    /**
     * With needPost the call is queued behind the prepare on the play thread; if no handler exists
     * yet, or it was cleared by release, the request is dropped.
     */
    fun playMedia(needPost: Boolean = true, position: Int) {
        if (needPost) {
            playHandler?.post {
                playMediaImmediately(position)
            }
        } else {
            playMediaImmediately(position)
        }
    }

    private fun playMediaImmediately(position: Int) {
        try {
            // The loop flag may have changed since prepare, so it is applied again before
            // starting.
            if (isReady && mediaPlayer.isLooping != isLooper) {
                mediaPlayer.isLooping = isLooper
            }
            if (isReady && !mediaPlayer.isPlaying) {
                mediaPlayer.start()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pauseMedia(needPost: Boolean = true, position: Int) {
        if (needPost) {
            playHandler?.post {
                pauseMediaImmediately(position)
            }
        } else {
            pauseMediaImmediately(position)
        }
    }

    private fun pauseMediaImmediately(position: Int) {
        try {
            if (isReady && mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        } catch (ignore: Exception) {
        }
    }

    fun freeSurface() {
        try {
            // The flag makes only the first call detach and stop; later calls do nothing.
            if (!isFreeSurface){
                isFreeSurface = true
                mediaPlayer.setSurface(null)
                try {
                    if (mediaPlayer.isPlaying) {
                        // Saves the offset before stop, because a stopped player has to be
                        // prepared again before it can play.
                        currentPosition = mediaPlayer.currentPosition
                        mediaPlayer.stop()
                    }
                } catch (ignore: Exception) {
                }
            }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("freeSurface error ", throwable))
        }
    }

    fun release() {
        freeSurface()

        // Clears queued work first so that quitSafely does not run stale play or pause tasks.
        playHandler?.removeCallbacksAndMessages(null)

        handlerThread?.quitSafely()

        // Nulling these lets initDataIfNeed pass its null check again.
        handlerThread = null
        playHandler = null

        // Release the player off the main thread
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    mediaPlayer.release()
                } catch (ignore: Exception) {
                }
            }
        }
    }
}

/*
 * Plays audio through one shared ExoPlayer from http(s) URLs, socket URLs tied to a chat message,
 * or local file paths, and reports progress to one current PlayListener. playAudio2 is the entry
 * point: it resolves the speed, then either toggles or replays the current source or stops the
 * player and prepares a new one. The player listener registered in init turns ExoPlayer state
 * changes into listener callbacks. When playback becomes ready it also starts position polling,
 * driven by Choreographer frames or a 60 ms handler loop. The fields currentPlayingUrl,
 * currentSpeed, playerError and isStart carry state between these calls and callbacks.
 */
package com.solravan.ai.feature.audio

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Choreographer
import com.common.foundation.utils.MainHandler
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.account.uid
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AudioPlayManager {
    var inputStream: FileInputStream? = null
    private var mListener: PlayListener? = null
    private var currentPlayingUrl = ""
    private var isPlaying = AtomicBoolean(false)
    private var isPaused = AtomicBoolean(false)
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Gates both position loops: each loop reports and reposts only while this is true, so setting
     * it false ends the loop after at most one more tick.
     */
    private val isStart = AtomicBoolean(false)
    /**
     * Set by onPlayerError and cleared only when playAudio2 builds a new source; while true, the
     * same URL is never toggled and the next IDLE state drops the listener.
     */
    private var playerError = false
    /**
     * Passed back in onPlayStop when playback ends, so the listener can tell an auto-played clip
     * from a user-started one.
     */
    private var mIsAutoPlay = false


    /**
     * Pauses unconditionally by clearing playWhenReady; the READY state callback then reports
     * onPlayPause.
     */
    fun pauseAudioIfNeeded() {
        player.pause()
    }

    fun pauseAudioAndSeekToDefault(){
        player.pause()
        player.seekToDefaultPosition()
    }

    /**
     * Seeks first, then starts only if not already playing, so a playing clip just jumps to the
     * new position.
     */
    fun playAudioAndSeekToPosms(positionMs:Long){
        player.seekTo(positionMs)
        if(player.isPlaying){

        }else{
            player.play()
        }
    }

    fun seekToPosms(positionMs:Long){
        // After the end, playWhenReady is still true, so seeking back would restart playback;
        // pausing first makes the seek only move the position.
        if(isPlayAllEnd()){
            player.pause()
        }
        player.seekTo(positionMs)
    }

    /**
     * Removes both pending callbacks before posting, so repeated READY transitions never stack two
     * polling loops.
     */
    private fun startPositionUpdates() {

        isStart.set(true)
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        MainHandler.mainHandler.removeCallbacks(mRunnable)
        postRunable()
    }

    /**
     * Selects frame-synced polling; mListenPod selects the 60 ms handler loop. With both false,
     * postRunable posts nothing and no positions are reported.
     */
    private var needCallFrame = false
    private var mListenPod = false
    private fun postRunable() {
        if (needCallFrame) {
            Choreographer.getInstance().postFrameCallback(frameCallback)
        } else if (mListenPod) {
            MainHandler.mainHandler.postDelayed(mRunnable, 60)
        }
    }

    /**
     * While the duration is unknown, ExoPlayer returns C.TIME_UNSET, a large negative number, so
     * this reports true then as well.
     */
    fun isPlayAllEnd(): Boolean {
        return player.currentPosition >= player.duration
    }

    /**
     * Buffer settings in milliseconds: keep at least 15 s and at most 50 s, start after 1 s
     * buffered, and resume after 2 s following a rebuffer.
     */
    private val player: ExoPlayer = SimpleExoPlayer.Builder(App.appContext).setTrackSelector(
        DefaultTrackSelector()).setLoadControl(
        DefaultLoadControl.Builder().setBufferDurationsMs(
            15 * 1000,
            50 * 1000,
            1000,
            2 *
                    1000
        ).build()
    ).build()

    /**
     * With the same URL and speed and no prior error, a playing clip pauses and a paused one
     * resumes. An ended non-socket clip restarts at defaultSeekTo, which no other path uses. In
     * every other case the player stops and a new source is prepared.
     */
    fun playAudio2(
        url: String?,
        listener: PlayListener? = null,
        speed: Float = -1f,
        isAutoPlay: Boolean = false,
        callFrame: Boolean = false,
        isListenPod: Boolean = false,
        defaultSeekTo: Long = 0,
        data: ChatMessage? = null
    ) {
        Log.d(
            "AudioRecordPlayManager",
            "playAudio2: $url ${currentPlayingUrl} ${player.playbackState} $listener ${player.playWhenReady}"
        )

        if (!url.isNullOrEmpty()) {
            this.needCallFrame = callFrame
            this.mListenPod = isListenPod

            // Any speed of zero or below, including the default -1, falls back to the cached
            // speed; for example -1 uses the stored value, while 1.5 is used as given.
            val realSpeed = if (speed <= 0) {
                CacheManager.getAudioSpeedNum()
            } else {
                speed
            }
            player.playbackParameters = PlaybackParameters(realSpeed)
            // Same source and speed: toggle play/pause, or replay a finished non-stream source
            if (!playerError && currentPlayingUrl == url && currentSpeed == realSpeed) {


                Log.d(
                    "AudioRecordPlayManager",
                    "playAudio4: $url ${currentPlayingUrl} ${player.playbackState} $listener ${player.playWhenReady}"
                )
                currentSpeed = realSpeed
                mListener = listener
                mIsAutoPlay = isAutoPlay
                if (player.playbackState != Player.STATE_ENDED) {
                    if (player.playWhenReady) {
                        pauseAudioIfNeeded()
                    } else {
                        player.play()
                    }
                    return
                } else if (!url.startsWith("ws")) {
                    player.seekTo(defaultSeekTo)
                    player.play()
                    return
                }
            }
            // The new URL and speed are recorded before stopping. stopPlaying runs before
            // mListener is replaced, so the old listener is the one registered while the previous
            // source is stopped.
            playerError = false
            currentPlayingUrl = url
            currentSpeed = realSpeed
            stopPlaying()
            mListener = listener
            mIsAutoPlay = isAutoPlay

            // "http" also matches https, "ws" wss (ws:// under the backend setting). A socket url
            // without a message prepares no new source.
            if (url.startsWith("http")) {
                // Both timeouts are 10 s, and redirects may switch between http and https.
                val dataSourceFactory =
                    DefaultHttpDataSource.Factory().setUserAgent(
                        Util.getUserAgent(
                            App.appContext,
                            "Application Agent"
                        )
                    )
                        .setConnectTimeoutMs(10000)
                        .setReadTimeoutMs(10000)
                        .setAllowCrossProtocolRedirects(true)
                val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url))
                player.prepare(audioSource)
            } else if (url.startsWith("ws")) {
                // Without a message nothing is prepared, although playWhenReady is still set
                // below.
                if (data != null) {
                    val dataSourceFactory =
                        WebSocketDataSourceFactory(
                            null,
                            WeakReference(data),
                            object : WebSocketAudioListenter {
                                // Reads mListener when the socket reports a URL, so the callback
                                // goes to whichever listener is current then, not the one passed
                                // in this call.
                                override fun onResponsAudioUrl(url: String, chatMessage: ChatMessage) {
                                    mListener?.onResponsAudioUrl(url, chatMessage)
                                }
                            })
                    val videoSource =
                        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                            MediaItem.Builder().setLiveTargetOffsetMs(1000)
                                .setUri(url).build()
                        )
                    player.prepare(videoSource)
                }
            } else {
                // Any other string is treated as a local file path.
                player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(url))))
                player.prepare()
            }
            player.playWhenReady = true

        } else {
            // With an empty or null URL the player is untouched. The caller's listener gets
            // onPlayInit now and onPlayStop on the main thread about 1.5 s later, without being
            // stored in mListener.
            listener?.onPlayInit()
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    delay(1500)
                }
                MainHandler.post {
                    listener?.onPlayStop(isAutoPlay)
                }
            }
        }
    }

    fun stopPlaying() {
        player.stop()
    }

    /**
     * Compared with the resolved speed in playAudio2, so a speed change forces the source to be
     * rebuilt instead of toggled.
     */
    private var currentSpeed = CacheManager.getAudioSpeedNum()

    private val frameCallback = Choreographer.FrameCallback {
        // A listener exception is caught and printed, so the loop still reposts while isStart
        // holds.
        try {
            val current = player.currentPosition
            if (isStart.get()) {
                mListener?.onPlayCurrentPosition(current)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isStart.get()) {
            postRunable()
        }
    }

    private val mRunnable = Runnable {
        try {
            if (isStart.get()) {
                // Uses contentPosition, whereas the frame callback uses currentPosition; the two
                // differ only while an ad plays.
                mListener?.onPlayCurrentPosition(player.contentPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isStart.get()) {
            postRunable()
        }
    }

    /**
     * An empty URL never equals a real one, so the next playAudio2 call always rebuilds the
     * source.
     */
    private fun releaseInternal() {
        currentPlayingUrl = ""
    }

    /**
     * Without destroy, the listener stays registered and still receives the state changes caused
     * by the stop.
     */
    fun release(destroy: Boolean = false) {
        mIsAutoPlay = false
        stopPlaying()

        releaseInternal()
        if (destroy) {
            mListener = null
        }
    }


    /**
     * Runs once, after player and both callbacks above are initialized, because the listener
     * refers to them.
     */
    init {
        player.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                FirebaseCrashlytics.getInstance().recordException(
                    java.lang.Exception(
                        "onPlayerError====userId==" + uid + "==currentPlayingUrl==" + currentPlayingUrl,
                        error
                    )
                )

                // exists and length start at false and -1, so a failing file check still yields a
                // report with known defaults.
                if (currentPlayingUrl?.startsWith("/storage") == true) {
                    var exists = false
                    var length: Long = -1
                    try {
                        val file: File = File(currentPlayingUrl)
                        exists = file.exists()
                        if (file.exists()) {
                            length = file.length()
                        }
                    } catch (t: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(
                            java.lang.Exception(
                                "onPlayerError2====userId==" + uid + "==currentPlayingUrl==" + currentPlayingUrl + "==exists==" + exists + "==length==" + length,
                                t
                            )
                        )
                    }
                    FirebaseCrashlytics.getInstance().recordException(
                        java.lang.Exception(
                            "onPlayerError3====userId==" + uid
                                    + "==currentPlayingUrl==" + currentPlayingUrl
                                    + "==exists==" + exists + "==length==" + length, error
                        )
                    )
                }
                // Makes the next playAudio2 call rebuild the source even for the same URL and
                // speed, and makes the next IDLE state drop the listener.
                playerError = true
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Listener and error flag are read once on entry, so every branch sees the same
                // values.
                val listener = mListener
                val error = playerError
                Log.d(
                    "AudioRecordPlayManager",
                    "onPlayerStateChanged: $playWhenReady $playbackState $listener $error"
                )
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        listener?.onPlayInit()
                    }
                    Player.STATE_ENDED -> {
                        isStart.set(false)
                        // mListener is cleared before onPlayStop is called, so a listener that
                        // starts new playback inside onPlayStop keeps the listener it registers.
                        val localListener = mListener
                        mListener = null
                        localListener?.onPlayStop(mIsAutoPlay)
                    }
                    Player.STATE_READY -> {
                        // Only an actively playing READY state starts polling; a paused READY
                        // state clears isStart, which ends any running loop.
                        if (playWhenReady) {
                            listener?.onPlayStart()
                            if (needCallFrame || mListenPod) {
                                startPositionUpdates()
                            }
                        } else {
                            isStart.set(false)
                            listener?.onPlayPause()
                        }
                    }
                    Player.STATE_IDLE -> {
                        isStart.set(false)
                        listener?.onPlayIdle()
                        // After an error the listener is dropped, so it receives no further state
                        // callbacks.
                        if (error) {
                            mListener = null
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        player.playWhenReady = true
    }

    /**
     * Only onPlayStart, onPlayPause and onPlayStop must be implemented. By default, onPlayInit
     * reports as a start and onPlayIdle reports as a stop that is not auto-play.
     */
    interface PlayListener {
        fun onPlayInit() {
            onPlayStart()
        }

        fun onPlayStart()

        fun onPlayCurrentPosition(time: Long) {

        }

        fun onPlayPause()

        fun onPlayIdle() {
            onPlayStop(false)
        }

        fun onResponsAudioUrl(url: String, chatMessage: ChatMessage) {

        }

        fun onPlayStop(isAutoPlay: Boolean)
    }
}

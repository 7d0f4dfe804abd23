/*
 * Plays a looping guide video from the app's assets and, on continue, opens the lesson detail
 * screen for the lesson passed in the intent. start puts the lesson under the "lesson" extra,
 * initVariables reads it back, and initViews wires the buttons and calls play. play prepares the
 * single MediaPlayer whenever the surface is created and saves the position when it is destroyed,
 * so playback resumes where it stopped. onDestroy releases the player.
 */
package com.solravan.ai.feature.home

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.data.bean.LessonPackagePlanItem
import com.solravan.ai.databinding.ActivityDailyLessonGuideBinding
import com.solravan.ai.feature.streak.StreakLessonDetailActivity

class DailyLessonGuideActivity : BaseActivity<ActivityDailyLessonGuideBinding>() {

    private var streakDailyLesson: LessonPackagePlanItem? = null
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.actionContinue.setOnClickListener {
            // Ignores rapid repeat taps so the detail screen is not opened twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // With no lesson, the button only stops playback and closes the screen.
            streakDailyLesson?.let {
                StreakLessonDetailActivity.start(
                    this,
                    it,
                    chatType = it.chatTypeInt
                )
            }
            stopMediaPlayer()
            finish()
        }
        binding.backImg.setOnClickListener {
            stopMediaPlayer()
            finish()
        }
        play()
    }

    private fun stopMediaPlayer() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        if (super.initVariables(savedInstanceState, isFromOnNewIntent)) {
            // A missing extra or any other type leaves streakDailyLesson null.
            val lesson = intent.getSerializableExtra("lesson")
            streakDailyLesson = if (lesson is LessonPackagePlanItem) {
                lesson
            } else {
                null
            }
            return true
        }
        return false
    }

    companion object {
        const val TAG = "DailyLnGuideAc"
        fun start(context: Context, lesson: LessonPackagePlanItem) {
            Intent(context, DailyLessonGuideActivity::class.java).apply {
                putExtra("lesson", lesson)
            }.run { context.startActivity(this) }
        }
    }

    /**
     * Playback position in milliseconds, saved in surfaceDestroyed and sought to on the next
     * prepare; starts at 0.
     */
    private var position = 0
    fun play() {
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                try {
                    Log.d(TAG, "surfaceCreated: ")
                    mediaPlayer.apply {
                        setOnPreparedListener {
                            Log.d(TAG, "onPrepared: ${Thread.currentThread().id}")
                            seekTo(this@DailyLessonGuideActivity.position)
                            start()
                        }
                        setOnCompletionListener {
                            Log.d(TAG, "onCompletion: ")
                        }
                        // Returns the player to idle so setDataSource can run again each time the
                        // surface is recreated.
                        reset()
                        assets.openFd("lesson_guide.mp4").use { openFd ->
                            this.setDataSource(openFd.fileDescriptor, openFd.startOffset, openFd.length)
                        }
                        setSurface(binding.surfaceView.holder.surface)
                        isLooping = true
                        // Preparation is asynchronous; playback starts in the prepared listener
                        // after seeking to the saved position.
                        prepareAsync()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Log.d(TAG, "surfaceChanged: ")
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                Log.d(TAG, "surfaceDestroyed: ")
                try {
                    // The position is saved only while playing; after stop the player must be
                    // prepared again, which the next surfaceCreated does.
                    if (mediaPlayer.isPlaying) {
                        position = mediaPlayer.currentPosition
                        mediaPlayer.stop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Created with the activity and reused for every surface; released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }
}

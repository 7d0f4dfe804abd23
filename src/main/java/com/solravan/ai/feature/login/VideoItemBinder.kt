/*
 * Binds VideoItem rows in a MultiType list and ties each row's TextureView surface to that item's
 * player. bindData prepares the item and installs listeners: once prepared, the player rewinds, is
 * marked ready and plays or pauses on the play thread, depending on canPlay. When the
 * TextureView's surface appears, it is wrapped and attached to the player. When the surface is
 * torn down, the player is detached and stopped. Completion is handed to playCompletion on the
 * main thread.
 */
package com.solravan.ai.feature.login

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.MainHandler
import com.drakeet.multitype.ItemViewBinder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * playCompletion is told when an item's video ends; canPlay decides whether a freshly prepared
 * item starts or stays paused.
 */
class VideoItemBinder(
    val playCompletion: (VideoItem) -> Unit,
    val canPlay: (VideoItem) -> Boolean
) : ItemViewBinder<VideoItem, VideoItemBinder.Holder>() {

    companion object {
        const val TAG = "VideoItemBinder"
    }

    override fun onBindViewHolder(holder: Holder, item: VideoItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.item_video, parent, false))
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mSurfaceView: TextureView = itemView.findViewById(R.id.surface_view)
        private val mMaskView: View = itemView.findViewById(R.id.mask_view)

        /**
         * True while the TextureView has a live surface, and false after it is destroyed.
         */
        internal val mHolderCreate = AtomicBoolean(false)

        internal fun onSurfaceCreate() {
            mHolderCreate.set(true)
        }

        var mVideoItem: VideoItem? = null

        private var mSurface: Surface? = null

        private val mCallback = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                try {
                    mHolderCreate.set(true)
                    // Releases any earlier wrapper before a new Surface is made for the fresh
                    // SurfaceTexture.
                    mSurface?.release()
                    mSurface = Surface(surface)
                    mVideoItem?.mediaPlayer?.setSurface(mSurface)
                    // Marks the item ready here as well as in the prepared listener, so play
                    // requests are not ignored after the surface returns.
                    mVideoItem?.isReady = true
                    onSurfaceCreate()
                } catch (ignore: Throwable) {
                }
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                try {
                    mHolderCreate.set(false)
                    mVideoItem?.isReady = false
                    // freeSurface stops and saves the position only on its first call, so a later
                    // teardown relies on the posted task below.
                    mVideoItem?.freeSurface()
                    mSurface?.release()
                    mSurface = null
                } catch (throwable: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("onSurfaceTextureDestroyed error ", throwable))
                }
                // Any remaining save and stop run on the play thread, in order after earlier
                // play and pause tasks.
                mVideoItem?.playHandler?.post {
                    try {
                        // mVideoItem is read when the task runs, so it refers to whatever item the
                        // holder has bound by then.
                        val playing = mVideoItem != null && mVideoItem?.mediaPlayer != null && mVideoItem?.mediaPlayer?.isPlaying ?: false
                        if (playing) {
                            mVideoItem?.currentPosition = mVideoItem?.mediaPlayer?.currentPosition ?: 0
                            mVideoItem?.mediaPlayer?.stop()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(Exception("surfaceDestroyed error ", e))
                    }
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }
        }

        init {
            mSurfaceView.surfaceTextureListener = mCallback
        }

        fun bindData(item: VideoItem) {
            mVideoItem = item

            item.initDataIfNeed()

            // Replaces any prepared listener from an earlier bind of this player.
            item.mediaPlayer?.setOnPreparedListener {
                try {
                    // A newly prepared video always starts from its beginning.
                    item.mediaPlayer?.seekTo(0)
                    item.isReady = true
                    if (canPlay(item)) {
                        item.playMedia(true, layoutPosition)
                    } else {
                        item.pauseMedia(true, layoutPosition)
                    }
                } catch (ignore: Exception) {
                }
            }

            item.mediaPlayer?.setOnCompletionListener {
                // Posting moves playCompletion onto the main thread, whatever thread the player
                // reports on.
                MainHandler.post {
                    playCompletion(item)
                }
            }

            // The mask view shows the item's BgDrawable above the video.
            mMaskView.background = item.bgDrawable
        }

        fun play() {
            // Starts on the calling thread directly, without the isReady check or the play thread.
            mVideoItem?.mediaPlayer?.start()
        }
    }
}

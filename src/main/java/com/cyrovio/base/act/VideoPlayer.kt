package com.cyrovio.base.act

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

/**
 * A video view with play controls; touches go to the gesture detector set on it (taps, long
 * presses) before the controls see them.
 */
class VideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val videoView: VideoView = VideoView(context)

    private var gestureDetector: GestureDetector? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val controller = MediaController(context)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
    }

    /** Starts playing uri from the beginning, looping when it ends. */
    fun play(uri: Uri) {
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener { it.isLooping = true }
        videoView.start()
    }

    fun pause() = videoView.pause()

    fun release() = videoView.stopPlayback()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector?.onTouchEvent(event) ?: false
        return handled || super.onTouchEvent(event)
    }

    companion object {
        @JvmStatic
        fun setGestureDetector(player: VideoPlayer, detector: GestureDetector) {
            player.gestureDetector = detector
        }
    }
}

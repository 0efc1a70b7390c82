package com.cyrovio.base.act

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import chat.ui.RevokeMsgRefresher
import com.cyrovio.imsdk.WKIM

/**
 * Plays the video of a chat message full screen: the "url" extra (a local path or a remote
 * address), looping, with play controls; a tap closes the screen. The "clientMsgNo" extra names the
 * message, for the handlers that forward it or close the screen when it is revoked
 * ([RevokeMsgRefresher], listening while the screen is open).
 */
class PlayVideoActivity : AppCompatActivity() {

    /** The client number of the message whose video is shown; empty when opened without one. */
    @JvmField
    var clientMsgNo: String = ""

    private lateinit var player: VideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clientMsgNo = intent.getStringExtra("clientMsgNo") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        player = VideoPlayer(this)
        player.setBackgroundColor(Color.BLACK)
        setContentView(player)
        VideoPlayer.setGestureDetector(player, GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                finish()
                return true
            }

        }))
        WKIM.getInstance().msgManager.addOnRefreshMsgListener("play_video_$clientMsgNo", RevokeMsgRefresher(this))
        if (!TextUtils.isEmpty(url)) {
            player.play(if (url.startsWith("/")) Uri.fromFile(java.io.File(url)) else Uri.parse(url))
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        WKIM.getInstance().msgManager.removeRefreshMsgListener("play_video_$clientMsgNo")
        player.release()
        super.onDestroy()
    }

    companion object {
        /** The stability marker the Compose compiler gives classes; read by recovered callers. */
        @JvmField
        val stable: Int = 0
    }
}

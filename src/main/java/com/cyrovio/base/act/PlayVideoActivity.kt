package com.cyrovio.base.act

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.chat.util.BottomSheetDialogs
import app.ui.MultiCallback
import chat.ui.ForwardMsgClick
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.droid.R

/**
 * Plays the video of a chat message full screen: the "url" extra (a local path or a remote
 * address). A long press offers forwarding the message (the "clientMsgNo" extra) and saving the
 * video; a tap closes the screen.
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

            override fun onLongPress(e: MotionEvent) {
                showActions(url)
            }
        }))
        if (!TextUtils.isEmpty(url)) {
            player.play(if (url.startsWith("/")) Uri.fromFile(java.io.File(url)) else Uri.parse(url))
        }
    }

    private fun showActions(url: String) {
        val items = ArrayList<BottomSheetItem>()
        if (!TextUtils.isEmpty(clientMsgNo)) {
            items.add(BottomSheetItem(getString(R.string.video_forward), 0, ForwardMsgClick(this)))
        }
        items.add(BottomSheetItem(getString(R.string.video_save), 0, MultiCallback(this, url, 0)))
        BottomSheetDialogs.show(this, "", items)
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    companion object {
        /** The stability marker the Compose compiler gives classes; read by recovered callers. */
        @JvmField
        val stable: Int = 0
    }
}

package com.cyrovio.live.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/** 直播间 Compose 界面，房间 ID 由 Intent extra "extra_room_id" 传入。 */
class RoomActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so RoomComposeScreen always gets a non-null
        // roomId.
        val roomId = intent.getStringExtra(
            "extra_room_id",
        ).orEmpty()
        setContent {
            LiveApiScope {
                RoomComposeScreen(
                    roomId = roomId,
                    onBackToLobby = ::finish,
                )
            }
        }
    }
}

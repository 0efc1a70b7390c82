package com.cyrovio.live.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyrovio.base.ui.components.l8.Slot

/** 直播间 Compose 界面，房间 ID 由 Intent extra "extra_room_id" 传入。 */
class RoomActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so RoomScreen always gets a non-null
        // roomId.
        val roomId = intent.getStringExtra(
            "extra_room_id",
        ).orEmpty()
        setContent {
            // The room screen's compiled content: RoomScreen, leaving by this activity's finish.
            Slot(RoomComposeLambda(roomId, this))
        }
    }
}

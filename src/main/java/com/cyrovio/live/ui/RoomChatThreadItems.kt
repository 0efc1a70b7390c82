package com.cyrovio.live.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The two notices that lead a room's chat thread, above its messages. */
object RoomChatThreadItems {
    /** The room's welcome notice. */
    val leadingItem: @Composable LazyItemScope.() -> Unit = {
        Notice("欢迎来到直播间，请文明发言")
    }

    /** The betting notice under it. */
    val secondLeadingItem: @Composable LazyItemScope.() -> Unit = {
        Notice("下注请在倒计时结束前完成")
    }

    @Composable
    private fun Notice(text: String) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

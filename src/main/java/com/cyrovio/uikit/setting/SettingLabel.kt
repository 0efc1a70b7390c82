package com.cyrovio.uikit.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A sample chat bubble of the font-size setting: [text] at [fontSize] sp, as a message sent by the user
 * ([fromMe], green) or received (white).
 */
@Composable
fun SettingLabel(text: String, fromMe: Boolean, fontSize: Float) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (fromMe) Color(0xFF95EC69) else Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = Color(0xFF1A1A1A),
        fontSize = fontSize.sp,
    )
}

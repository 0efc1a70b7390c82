package com.cyrovio.uikit.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.renderIn

/** Pieces of the settings screens that other screens reuse. */
object SettingComposables {
    /** The label of the sign-out button (its click asks to confirm, SettingsActionLambda kind 0). */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("退出登录")
    }

    /** A full-width button with [text], in compiled form (the caller's composer and flags). */
    @JvmStatic
    fun SettingButton(text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) =
        renderIn(composer) {
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
                Text(text)
            }
        }
}

package com.cyrovio.uikit.user

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.AvatarView
import com.google.protobuf.f0_2

/** Rows of the user pages that the compiled lambdas (UserInfoComposable) call with their composer. */
object UserDetailUi {

    /** Avatar and shown name (remark, else name, else the uid) of the user [uid]. */
    @JvmStatic
    @Composable
    fun UserProfileHeader(uid: String) {
        val colors = AppTheme.colors
        val channel = f0_2.p(uid, 1.toByte())
        Row(Modifier.fillMaxWidth().background(colors.surface).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            AndroidView(
                factory = { ctx -> AvatarView(ctx).apply { c(56f, 28f); e(uid, 1.toByte()) } },
                modifier = Modifier.size(56.dp),
            )
            Spacer(Modifier.width(12.dp))
            val name = channel?.channelRemark?.ifEmpty { null } ?: channel?.channelName?.ifEmpty { null } ?: uid
            Text(name, color = colors.textPrimary, fontSize = 18.sp)
        }
    }

    /** The nickname under the header, shown when a remark hides it. */
    @JvmStatic
    @Composable
    fun UserProfileContent(uid: String) {
        val colors = AppTheme.colors
        val channel = f0_2.p(uid, 1.toByte()) ?: return
        if (!channel.channelRemark.isNullOrEmpty() && !channel.channelName.isNullOrEmpty()) {
            Text("昵称: ${channel.channelName}", color = colors.textSecondary, fontSize = 13.sp,
                modifier = Modifier.padding(horizontal = 16.dp))
        }
    }

    /** A titled row with its value on the right; [onClick] runs on a tap. */
    @JvmStatic
    fun ItemRow(changed: Int, defaults: Int, composer: Composer, title: String, value: String?, onClick: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            val colors = AppTheme.colors
            Row(Modifier.fillMaxWidth().background(colors.surface).clickable(onClick = onClick).padding(16.dp)) {
                Text(title, color = colors.textPrimary, modifier = Modifier.weight(1f))
                Text(value ?: "", color = colors.textSecondary)
            }
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The hairline between the card's rows (UserSettingsComposable), as the screens' divider draws it. */
    @JvmStatic
    fun ItemDivider(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { showDivider() } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A card row with [title] over [subtitle] (UserPairComposable, in the user card). */
    @JvmStatic
    fun InfoRow(title: String, subtitle: String?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            val colors = AppTheme.colors
            Column(Modifier.fillMaxWidth().background(colors.surface).padding(16.dp)) {
                Text(title, color = colors.textPrimary, fontSize = 16.sp)
                if (!subtitle.isNullOrEmpty()) {
                    Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
                }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The my-QR card (see [QrCard]). */
    @JvmStatic
    fun QrCard(colors: ThemeColors, luckyId: String, displayName: String?, qrFilePath: MutableState<String?>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { com.cyrovio.uikit.user.QrCard(colors, luckyId, displayName, qrFilePath) } as (Composer, Int) -> Unit)(composer, 1)
    }
}

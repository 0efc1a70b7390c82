package com.cyrovio.uikit.user

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ThemeColors

/** Rows of the user pages that the compiled lambdas (UserInfoComposable) call with their composer. */
object UserDetailUi {

    /**
     * The friend's own section of the user card (UserInfoComposable kind 0, under the settings card): the
     * app keeps nothing of a friend there yet, so it draws nothing.
     */
    @JvmStatic
    fun UserProfileHeader(uid: String, composer: Composer, changed: Int) = Unit

    /** The rest of the friend's section (see [UserProfileHeader]). */
    @JvmStatic
    fun UserProfileContent(uid: String, composer: Composer, changed: Int) = Unit

    /** A titled row with its value on the right; [onClick] runs on a tap. */
    @JvmStatic
    fun ItemRow(changed: Int, defaults: Int, composer: Composer, title: String, value: String?, onClick: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            val colors = AppTheme.colors
            Row(Modifier.fillMaxWidth().background(colors.surface).clickable(onClick = onClick).padding(16.dp)) {
                Text(title, color = colors.textPrimary, modifier = Modifier.weight(1f))
                if (!value.isNullOrEmpty()) Text(value, color = colors.textSecondary)
            }
        } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The hairline between the card's rows (UserSettingsComposable), as the screens' divider draws it. */
    @JvmStatic
    fun ItemDivider(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { showDivider() } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The member's row of the group [groupId] on [uid]'s card (UserPairComposable): [ForbiddenMemberRow]. */
    @JvmStatic
    fun InfoRow(uid: String, groupId: String, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { ForbiddenMemberRow(groupId, uid) } as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The my-QR card (see [QrCard]). */
    @JvmStatic
    fun QrCard(colors: ThemeColors, luckyId: String, displayName: String?, qrFilePath: MutableState<String?>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { com.cyrovio.uikit.user.QrCard(colors, luckyId, displayName, qrFilePath) } as (Composer, Int) -> Unit)(composer, 1)
    }
}

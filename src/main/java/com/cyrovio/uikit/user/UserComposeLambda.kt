/*
 * Thin composable entry points that bind user screens to their hosting activities, plus two shared
 * pieces: a single-line text field and an overflow menu button. Both entry points pass
 * activity::finish as the back callback, so leaving the screen closes the activity. The detail
 * entry also reads the activity's resume counter, so a change in it recomposes the screen with a
 * new refresh key.
 */
package com.cyrovio.uikit.user

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.cyrovio.uikit.fragment.ProfileMenuAction
import app.theme.ThemeColors
import mb.AppShapes
import mb.Dimens

/**
 * 用户相关页面的 Compose 内容：设置备注页、用户详情页、单行输入框和菜单按钮。
 */

@Composable
internal fun SetUserRemarkContent(uid: String, remark: String, activity: SetUserRemarkComposeActivity) {
    SetUserRemarkScreen(uid, remark, activity::finish)
}

@Composable
internal fun UserDetailContent(uid: String, groupId: String, activity: UserDetailComposeActivity) {
    // Reading intValue during composition subscribes this composable to that state; when the value
    // changes, for example from 2 to 3, UserDetailScreen receives the new refreshKey and can
    // reload.
    val refreshKey = activity.resumeCount.intValue
    UserDetailScreen(uid, groupId, refreshKey, activity::finish)
}

@Composable
internal fun SingleLineInput(
    focusRequester: FocusRequester,
    colors: ThemeColors,
    text: MutableState<TextFieldValue>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(Dimens.spacingLarge)) {
        // The caller owns the text state and each edit writes the whole TextFieldValue back,
        // keeping cursor and selection with the text; singleLine with ImeAction.Done shows a done
        // key instead of inserting newlines, and the focusRequester lets the caller move focus
        // here.
        TextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppShapes.radiusMedium))
                .focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.textPrimary,
                unfocusedTextColor = colors.textPrimary,
                focusedContainerColor = colors.surface,
                unfocusedContainerColor = colors.surface,
                cursorColor = colors.primary,
                focusedIndicatorColor = colors.primary,
                unfocusedIndicatorColor = colors.divider,
            ),
        )
    }
}

@Composable
internal fun MenuIconButton(context: Context, menuState: MutableState<Boolean>, colors: ThemeColors) {
    // Keyed on context, so recompositions reuse the same ProfileMenuAction instead of building a
    // new one; the 3 and the shared menuState are passed through as they are.
    val onClick = remember(context) { ProfileMenuAction(context, menuState, 3) }
    IconButton(onClick = onClick) {
        Icon(Icons.Default.MoreVert, contentDescription = null, tint = colors.textPrimary)
    }
}

/*
 * Draws the first item of the user card list as a function object, invoked with the lazy item
 * scope, a composer and changed flags. The row holds a 56 dp avatar, then a column with the shown
 * name, an optional nickname line and an optional short-number line, on the theme's surface
 * colour. All values are fixed at construction, so showing new data takes a new instance.
 */
package com.cyrovio.uikit.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R

/**
 * The head row of the user card list (UserInfoContent's first item): the avatar of [uid], the shown
 * [name] (the remark first), the [nickname] when a remark hides it, then the [shortNo] when set.
 */
class UserCardHeaderItem(
    private val colors: ThemeColors,
    private val uid: String,
    private val name: String,
    private val nickname: String,
    private val shortNo: String,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().background(colors.surface).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The avatar is an Android View. factory sizes it once, and update loads the
                // avatar of uid with channel type 1 whenever the view is updated.
                AndroidView(
                    factory = { ctx -> AvatarView(ctx).apply { setSize(56f, 28f) } },
                    update = { it.showAvatar(uid, 1.toByte()) },
                    modifier = Modifier.size(56.dp),
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(name, color = colors.textPrimary, fontSize = 18.sp)
                    // An empty nickname draws no line, so a user without a remark shows just the
                    // name.
                    if (nickname.isNotEmpty()) Text("昵称: $nickname", color = colors.textSecondary, fontSize = 13.sp)
                    if (shortNo.isNotEmpty()) {
                        // The label is the identity string formatted with the app name, followed
                        // by a colon and the short number.
                        Text(stringResource(R.string.identity, stringResource(R.string.app_name)) + ": " + shortNo, color = colors.textSecondary, fontSize = 13.sp)
                    }
                }
            }
        }
        // Runs the lambda directly in the given composer with changed flags 1. The lazy item scope
        // and the incoming changed value are not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

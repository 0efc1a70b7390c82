@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.channel.ChannelClickData
import app.chat.util.UiUtils2
import app.theme.AppTheme
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import router.ChatRouter

/** The title bar of the group screens: back arrow, title, and an action text on the right. */
@Composable
private fun GroupTitleBar(title: String, onBack: () -> Unit, action: String = "", onAction: () -> Unit = {}) {
    val colors = AppTheme.current()
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, null,
            Modifier.size(32.dp).clickable(onClick = onBack),
            tint = colors.textPrimary,
        )
        Text(title, Modifier.weight(1f).padding(start = 8.dp), color = colors.textPrimary, fontSize = 17.sp)
        if (action.isNotEmpty()) {
            Text(action, Modifier.clickable(onClick = onAction).padding(8.dp), color = colors.accent, fontSize = 15.sp)
        }
    }
}

/**
 * The group QR card of [activity]: the group's avatar and name, the QR code (with "保存" to the
 * album while there is one), "群二维码已停用" when the server gave none, or "加载中…" meanwhile.
 */
@Composable
fun GroupQrScreen(activity: GroupQrComposeActivity) {
    val colors = AppTheme.current()
    val bitmap = activity.qrBitmap.value
    val disabled = activity.qrDisabled.value
    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        GroupTitleBar("群二维码", activity::finish, if (!disabled && bitmap != null) "保存" else "") {
            UiUtils2.saveBitmap(activity, bitmap!!, true, ChannelActionHandler(activity))
        }
        Column(
            Modifier.fillMaxWidth().padding(24.dp).background(colors.surface).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AndroidView(
                    factory = { AvatarView(it) },
                    modifier = Modifier.size(50.dp),
                    update = { it.showAvatarWithUrl(activity.groupNo, 2.toByte(), activity.avatarUrl.value) },
                )
                Spacer(Modifier.width(12.dp))
                Text(activity.groupName.value, color = colors.textPrimary, fontSize = 17.sp)
            }
            Spacer(Modifier.height(20.dp))
            Box(Modifier.size(240.dp), contentAlignment = Alignment.Center) {
                when {
                    disabled -> Text("群二维码已停用", color = colors.textSecondary, fontSize = 15.sp)
                    bitmap != null -> Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize())
                    else -> Text("加载中…", color = colors.textSecondary, fontSize = 15.sp)
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(activity.qrHint.value, color = colors.textTertiary, fontSize = 13.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * 保存的群聊 of [activity]: the saved groups (a row opens the group's chat), or "暂无保存的群组";
 * "发起群聊" opens the contacts picker.
 */
@Composable
fun SavedGroupsScreen(activity: SavedGroupsComposeActivity) {
    val colors = AppTheme.current()
    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        GroupTitleBar(stringResource(R.string.saved_groups), activity::finish, stringResource(R.string.create_new_group)) {
            // The picker is reached by name (its class is in the contacts module).
            activity.startActivity(Intent().setClassName(activity, "com.cyrovio.uikit.contacts.ChooseContactsActivity"))
        }
        if (activity.isEmpty.value) {
            Text(
                "暂无保存的群组", Modifier.fillMaxWidth().padding(top = 60.dp),
                color = colors.textTertiary, fontSize = 15.sp, textAlign = TextAlign.Center,
            )
        } else {
            LazyColumn(Modifier.fillMaxSize().background(colors.surface)) {
                items(activity.savedGroups.value, key = { it.group_no }) { group ->
                    ChannelRow(group) {
                        ChatRouter.instance.openChat(ChannelClickData(activity, group.group_no, 2.toByte(), 0L, true))
                    }
                }
            }
        }
    }
}

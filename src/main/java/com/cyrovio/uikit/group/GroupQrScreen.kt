@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppTheme
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.droid.R
import viewmodel.GroupListViewModel

/** The title bar of the group screens: back arrow, title, and on the right [action], a compiled-form slot. */
@Composable
private fun GroupTitleBar(title: String, onBack: () -> Unit, action: Any?) {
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
        Slot(action)
    }
}

/**
 * 群二维码 of [activity]: QrCodeContentLambda draws the save icon in the title bar (activity first:
 * kind 0) and the card below it (palette first: kind 1).
 */
@Composable
fun GroupQrScreen(activity: GroupQrComposeActivity) {
    val colors = AppTheme.current()
    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        GroupTitleBar("群二维码", activity::finish, QrCodeContentLambda(activity, colors))
        Slot(QrCodeContentLambda(colors, activity))
    }
}

/**
 * 保存的群聊 of [activity]: SavedGroupsContent2 draws "发起群聊" in the title bar (kind 0) and the
 * saved groups or "暂无保存的群组" below it (kind 1).
 */
@Composable
fun SavedGroupsScreen(activity: SavedGroupsComposeActivity) {
    val colors = AppTheme.current()
    val viewModel = viewModel<GroupListViewModel>()
    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        GroupTitleBar(stringResource(R.string.saved_groups), activity::finish, SavedGroupsContent2(activity, viewModel, 0))
        Slot(SavedGroupsContent2(activity, viewModel, 1))
    }
}

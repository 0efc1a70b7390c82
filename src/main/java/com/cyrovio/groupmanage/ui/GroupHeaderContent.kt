package com.cyrovio.groupmanage.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.group.ui.GroupAvatarScreen
import torrifen.groupui.GroupHeaderFinisher
import torrifen.groupui.GroupHeaderMenuShower

/**
 * The group's avatar screen (GroupAvatarScreen): back closes the host, the menu offers changing the
 * avatar (owner and managers) and saving it. [refreshKey] is the host's upload counter, bumped by
 * GroupAvatarHelper once a new avatar is on the server, so the avatar shows again with its new
 * cache key. The crop result comes back through [resultLauncher]'s callback (GroupAvatarHelper).
 */
@Composable
fun GroupHeaderContent(groupNo: String, resultLauncher: ActivityResultLauncher<Intent>, refreshKey: Int) {
    val activity = LocalContext.current as GroupHeaderComposeActivity
    val finish = remember(activity) { GroupHeaderFinisher(activity) }
    val showMenu = remember(activity) { GroupHeaderMenuShower(activity) }
    GroupAvatarScreen(groupNo, refreshKey, { finish() }, { showMenu() })
}

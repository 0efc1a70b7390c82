package com.cyrovio.groupmanage.ui

import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.imsdk.WKIM
import torrifen.groupui.GroupHeaderFinisher
import torrifen.groupui.GroupHeaderMenuShower

/**
 * The group's avatar as the server has it (GET groups/{groupNo}/avatar), full width, with the menu
 * (change it, for the owner and managers; save it). The URL carries the channel's avatar cache key,
 * so after an upload ([refreshKey] bumped by GroupAvatarHelper) the new picture is fetched.
 * The crop result comes back through [resultLauncher]'s callback.
 */
@Composable
fun GroupHeaderContent(groupNo: String, resultLauncher: ActivityResultLauncher<Intent>, refreshKey: Int) {
    val activity = LocalContext.current as GroupHeaderComposeActivity
    val finish = remember(activity) { GroupHeaderFinisher(activity) }
    val showMenu = remember(activity) { GroupHeaderMenuShower(activity) }
    val url = remember(groupNo, refreshKey) { groupAvatarUrl(groupNo) }
    PageScaffold(
        title = "群头像",
        onBack = { finish() },
        actions = {
            IconButton(onClick = { showMenu() }) {
                Icon(Icons.Default.MoreVert, contentDescription = "更多", tint = Color.White)
            }
        },
        backgroundColor = Color.Black,
    ) { padding ->
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    contentDescription = "群头像"
                }
            },
            modifier = Modifier.padding(padding).fillMaxWidth().aspectRatio(1f),
            update = { view ->
                view.tag = url
                Glide.with(view).load(url).into(view)
            },
        )
    }
}

/** The group's avatar URL under the channel's current avatar cache key. */
fun groupAvatarUrl(groupNo: String): String {
    val key = WKIM.getInstance().channelManager.getChannel(groupNo, 2.toByte())?.avatarCacheKey.orEmpty()
    return AppConfig.apiBaseUrl + "groups/" + groupNo + "/avatar?key=" + key
}

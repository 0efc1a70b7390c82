package app.vector

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The info icon the lobby's empty and error states show: the app's one holder of it. */
typealias InfoIconHolder = icons.InfoIconHolder

/** The icon over "当前没有可用的游戏房间". */
object EmptyStateIcons {
    @JvmStatic
    fun emptyRooms(): ImageVector = Icons.Filled.LiveTv
}

/** The lobby header's search button. */
object SearchIconHolder {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Search
}

/** The search bar's "收起搜索" button. */
object CollapseIconHolder {
    @JvmStatic
    fun icon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

package com.cyrovio.security.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrovio.uikit.setting.SettingItem
import com.cyrovio.uikit.setting.SettingItemDivider

/** The blacklist page's list content (BlacklistComposable's name for BlackListScreenContent: same two constructors). */
typealias ListItemsContent = BlackListScreenContent

/** The row line under the blacklist page's header (BlackListScreenContent kind 1). */
val SettingItem.itemContent: @Composable LazyItemScope.() -> Unit
    get() = { SettingItemDivider() }

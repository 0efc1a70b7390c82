package com.cyrovio.uikit.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The button labels of the add-friend search page (SearchPageLambda), handed to the buttons as
 * their RowScope content: the search button's and the apply button's.
 */
object SearchComposableSingletons {
    val addFriendLambda: @Composable RowScope.() -> Unit = { Text("搜索") }

    val emptyLambda: @Composable RowScope.() -> Unit = { Text("添加") }
}

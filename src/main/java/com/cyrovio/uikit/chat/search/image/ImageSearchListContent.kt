package com.cyrovio.uikit.chat.search.image

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.ThemeColors
import com.cyrovio.base.entity.NewFriendEntity
import com.cyrovio.uikit.contacts.NewFriendsItemsDefault4

/**
 * LazyColumn content of the new-friends list: one request row per item, clicking the row calls
 * [onItemClick], its agree button [onAgree]. [kind] 1 is the only list built so.
 */
@Suppress("UNCHECKED_CAST")
class ImageSearchListContent(
    private val items: List<*>,
    private val context: Context,
    private val onItemClick: (Any?) -> Unit,
    private val onAgree: (Any?) -> Unit,
    private val colors: ThemeColors,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val rows = NewFriendsItemsDefault4(items as List<NewFriendEntity>, context, onItemClick, onAgree, colors)
        scope.items(
            items.size,
            itemContent = composableLambdaInstance(-1706553595, true, rows) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}

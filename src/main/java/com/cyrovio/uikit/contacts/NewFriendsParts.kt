/*
 * Fits the new-friends page's pieces to the shapes its callers call: view factories for
 * AndroidView, zero-argument click actions, and composables run with a Composer passed in by hand.
 * The composable wrappers hold an @Composable lambda and cast it to (Composer, Int) -> Unit so it
 * can run with the caller's composer.
 */
package com.cyrovio.uikit.contacts

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.ThemeColors
import com.cyrovio.base.entity.NewFriendEntity

/** The avatar view of a request's applicant (NewFriendsActions' view branch) for AndroidView. */
class EntityViewFactory(private val entity: NewFriendEntity, private val kind: Int) : (Context) -> View {
    /**
     * The result of NewFriendsActions is cast to View, so a kind whose branch returns something
     * else throws here.
     */
    override fun invoke(context: Context): View = NewFriendsActions(entity, kind).invoke(context) as View
}

/** Calls [callback] with [item]: kind 0 a row tap, 1 the agree button. */
class NewFriendAction<T>(private val callback: (T) -> Unit, private val item: T, private val kind: Int) : () -> Unit {
    override fun invoke() = callback(item)
}

/** The new-friends top-bar action: the add-friend icon button. */
class AddFriendAction(private val onAdd: () -> Unit, private val colors: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        IconButton(onClick = onAdd) {
            Icon(Icons.Filled.PersonAdd, contentDescription = "添加朋友", tint = colors.textPrimary)
        }
    }

    /**
     * The changed argument is not passed on; the body is always called with 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** The body of the new-friends page: the requests, each row with its agree button (NewFriendsItemsDefault4). */
class NewFriendsListBody(
    private val items: List<NewFriendEntity>,
    private val context: Context,
    private val onItemClick: (NewFriendEntity) -> Unit,
    private val onAgree: (NewFriendEntity) -> Unit,
    private val colors: ThemeColors,
) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val row = NewFriendsItemsDefault4(items, context, onItemClick, onAgree, colors)
            LazyColumn(Modifier.fillMaxSize().padding(padding).testTag("new_friends")) {
                // Rows are addressed only by position: each index from 0 to items.size - 1 goes to
                // the shared row renderer.
                items(items.size) { index -> rowOf(row, this, index) }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun rowOf(row: NewFriendsItemsDefault4, scope: LazyItemScope, index: Int) {
        // rowOf is a composable so that it can read currentComposer, which the row object takes as
        // an explicit argument; 0 is passed as its changed flags.
        row.invoke(scope, index, currentComposer, 0)
    }
}

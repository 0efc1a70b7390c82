@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.cyrovio.uikit.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.base.entity.NewFriendEntity

/** The contacts pages for callers in compiled form, which hand over their composer. */
object ContactsComponents {

    /** The new-friends page: (items, onAgree, onItemClick, onAdd, onBack, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ContactList(
        items: List<*>, onAgree: (Any?) -> Unit, onItemClick: (Any?) -> Unit, onAdd: () -> Unit, onBack: () -> Unit,
        composer: Any?, changed: Int,
    ) {
        val page: @Composable () -> Unit = {
            NewFriendsScreen(items as List<NewFriendEntity>, onAgree, onItemClick, onAdd, onBack)
        }
        (page as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}

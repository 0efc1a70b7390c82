package com.cyrovio.uikit.fragment

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The chats tab's header icons, drawn by kind (ChatMenuContent): 1 the PC login mark, 2 search,
 * 3 the "+" of the start-group-chat / add-friend menu.
 */
typealias HeaderIconContent = ChatMenuContent

/**
 * The chats tab's header buttons, by [kind]: 0 the PC login mark opens the PC login management
 * ("show_pc_login_view"), 1 the search icon opens the global search.
 */
class ConvHeaderAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> app.sort.ConstantsHolder.lock.invoke(context, "show_pc_login_view")
            else -> openScreen(context, "com.cyrovio.uikit.search.remote.GlobalSearchComposeActivity")
        }
    }
}

/** Opens (kind 0) or closes (kind 1) the header's "+" dropdown, whose [state] the menu reads. */
class ExpandedStateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 0
    }
}

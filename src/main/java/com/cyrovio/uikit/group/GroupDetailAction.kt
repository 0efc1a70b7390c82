package com.cyrovio.uikit.group

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The group detail's "-1" tile (add members) as the coroutine block MemberClickHandler launches:
 * opens the contact picker for [groupId] without its current members (openChooseContacts).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun GroupDetailAction(context: Context, groupId: String, completion: Continuation<*>?): Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val block: suspend CoroutineScope.() -> Unit = { openChooseContacts(context, groupId) }
    return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
}

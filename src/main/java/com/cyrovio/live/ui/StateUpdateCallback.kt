/*
 * Kinds other than 4 cast the incoming value to the expected type and store it in state; a value
 * of the wrong type throws ClassCastException. Kind 4 instead treats the value as a list scope and
 * reads from state without writing it.
 */
package com.cyrovio.live.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.L8MessageBubbleSide
import com.cyrovio.base.ui.components.l8.L8OrdersTab
import com.cyrovio.base.ui.components.l8.L8RoadType
import com.cyrovio.base.ui.components.l8.RoomSettings
import app.room.ChatMessage

/**
 * Stores a selected value in [state]; [kind] picks the value type. Kind 4 builds the chat list
 * from the messages held in [state].
 */
class StateUpdateCallback(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as LobbyCategory
            1 -> state.value = value as L8RoadType
            2,
            3,
            -> state.value = value as String
            4 -> {
                val scope = value as LazyListScope
                // The two leading items always come first, so the message at index i sits at list
                // position i + 2.
                scope.item(content = RoomChatThreadItems.leadingItem)
                scope.item(content = RoomChatThreadItems.secondLeadingItem)
                // This unchecked cast only checks for a List; a list of other elements fails
                // later, when a message is read.
                val messages = state.value as List<ChatMessage>
                // Messages are keyed by id so bubbles keep their place as new messages arrive;
                // duplicate ids make the list throw.
                scope.items(
                    count = messages.size,
                    key = { index -> messages[index].id },
                ) { index ->
                    val message = messages[index]
                    ComposeComponents.L8MessageBubble(
                        author = message.author,
                        text = message.text,
                        side = if (message.fromMe) {
                            L8MessageBubbleSide.Right
                        } else {
                            L8MessageBubbleSide.Left
                        },
                        null,
                        null,
                    )
                }
            }
            5 -> state.value = value as String
            6 -> state.value = value as RoomSettings
            else -> state.value = value as L8OrdersTab
        }
    }
}

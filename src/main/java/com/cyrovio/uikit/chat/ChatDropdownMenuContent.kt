/*
 * Emits the content of a message's dropdown menu as a Compose content lambda: first a reaction
 * picker and a row drawn with the theme's dividerColor, then entries chosen by the message. Each
 * entry's click handler is kept in the composer's remembered slots and rebuilt only when menuState
 * or item changes, and every handler also gets the expanded state. For flame messages only the
 * labeled entry (when menu is set), the entry for the user's own messages and the final entry
 * remain. Each conditional entry sits in a replace group, so the group structure stays balanced
 * when its condition flips.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.channel.LabeledText
import app.theme.AppTheme

class ChatDropdownMenuContent(
    private val menuState: ChatViewModel,
    private val item: ChatMsgUi,
    private val menu: LabeledText?,
    private val expanded: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * p2 is the Composer and p3 the changed-flags Int that Compose passes to a composable lambda;
     * p1 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val flags = p3 as Int
        // Nothing changed since the last composition: skip the whole menu body.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The non-short-circuit or makes both changed calls run every time, which keeps the
            // composer's recorded values for menuState and item in step across compositions.
            val reactionInvalid = composer.changed(menuState) or composer.changed(item)
            var onReaction = composer.rememberedValue()
            // Composer.Empty means the slot has never held a value, so the first composition
            // always builds the handler.
            if (reactionInvalid || onReaction === Composer.Empty) {
                // The picker calls this handler with the chosen reaction as a String.
                onReaction = ChatActionHandler(menuState, 3, item, expanded)
                composer.updateRememberedValue(onReaction)
            }
            ChatComposables.ReactionPicker(onReaction as (String) -> Unit, composer, 0)
            androidx.compose.material3.e_2.h(null, 0.0f, AppTheme.colors(composer).dividerColor, composer, 0, 3)
            val body = item.body
            val flame = item.flame
            // Example: a TextBody message that is not flame gets the index 0 entry; a flame
            // message or one with another body type does not.
            if (body is TextBody && !flame) {
                // Each if-branch opens a replace group with its own key, while every else opens
                // one with the shared key 457466423; the endReplaceGroup after the if/else closes
                // whichever group was opened.
                composer.startReplaceGroup(480743548)
                val invalid = composer.changed(menuState) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The last DismissMenuClick argument differs for each entry and runs 0 through
                    // 6 in the order the entries appear.
                    onClick = DismissMenuClick(menuState, item, expanded, 0)
                    composer.updateRememberedValue(onClick)
                }
                androidx.compose.material3.f.b(
                    iconSlot,
                    onClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
            } else {
                composer.startReplaceGroup(457466423)
            }
            // Runs on both paths to close the group opened in either branch; without it the
            // composer's groups would be left unbalanced.
            composer.endReplaceGroup()
            // Flame messages get neither of the next two entries.
            if (!flame) {
                composer.startReplaceGroup(481026144)
                val firstInvalid = composer.changed(menuState) or composer.changed(item)
                var firstClick = composer.rememberedValue()
                if (firstInvalid || firstClick === Composer.Empty) {
                    firstClick = DismissMenuClick(menuState, item, expanded, 1)
                    composer.updateRememberedValue(firstClick)
                }
                androidx.compose.material3.f.b(
                    titleSlot,
                    firstClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
                // Each remember block takes the composer's next slot, so the two lookups in this
                // group must stay in this order on every composition.
                val secondInvalid = composer.changed(menuState) or composer.changed(item)
                var secondClick = composer.rememberedValue()
                if (secondInvalid || secondClick === Composer.Empty) {
                    secondClick = DismissMenuClick(menuState, item, expanded, 2)
                    composer.updateRememberedValue(secondClick)
                }
                androidx.compose.material3.f.b(
                    contentSlot,
                    secondClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
            } else {
                composer.startReplaceGroup(457466423)
            }
            composer.endReplaceGroup()
            val menu = menu
            if (menu != null) {
                composer.startReplaceGroup(481578781)
                val text = androidx.compose.runtime.internal.g_2.b(1325008936, LabeledTextContent(menu, 1), composer)
                // Only item is checked here, because ChatClickAction is built without menuState.
                val invalid = composer.changed(item)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ChatClickAction(item, expanded, 5)
                    composer.updateRememberedValue(onClick)
                }
                androidx.compose.material3.f.b(
                    text,
                    onClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
            } else {
                composer.startReplaceGroup(457466423)
            }
            composer.endReplaceGroup()
            // Like the entries at indices 1 and 2, the entries at 3 and 4 are left out for flame
            // messages.
            if (!flame) {
                composer.startReplaceGroup(482075897)
                val firstInvalid = composer.changed(menuState) or composer.changed(item)
                var firstClick = composer.rememberedValue()
                if (firstInvalid || firstClick === Composer.Empty) {
                    firstClick = DismissMenuClick(menuState, item, expanded, 3)
                    composer.updateRememberedValue(firstClick)
                }
                androidx.compose.material3.f.b(
                    actionSlot,
                    firstClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
                val secondInvalid = composer.changed(menuState) or composer.changed(item)
                var secondClick = composer.rememberedValue()
                if (secondInvalid || secondClick === Composer.Empty) {
                    secondClick = DismissMenuClick(menuState, item, expanded, 4)
                    composer.updateRememberedValue(secondClick)
                }
                androidx.compose.material3.f.b(
                    footerSlot,
                    secondClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
            } else {
                composer.startReplaceGroup(457466423)
            }
            composer.endReplaceGroup()
            // Only messages with mine set get the index 5 entry, whether flame or not.
            if (item.mine) {
                composer.startReplaceGroup(482567650)
                val invalid = composer.changed(menuState) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = DismissMenuClick(menuState, item, expanded, 5)
                    composer.updateRememberedValue(onClick)
                }
                androidx.compose.material3.f.b(
                    overlaySlot,
                    onClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
            } else {
                composer.startReplaceGroup(457466423)
            }
            composer.endReplaceGroup()
            // The last entry has no condition and no replace group, so every message gets it.
            val invalid = composer.changed(menuState) or composer.changed(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = DismissMenuClick(menuState, item, expanded, 6)
                composer.updateRememberedValue(onClick)
            }
            androidx.compose.material3.f.b(
                placeholderSlot,
                onClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508,
            )
        }
        return Unit
    }
}

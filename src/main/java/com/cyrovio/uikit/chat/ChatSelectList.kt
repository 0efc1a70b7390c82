package com.cyrovio.uikit.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The choose-chat page (search field, the chats to pick from, confirm) in compiled form, as the
 * shared screen content calls it: the items are ChatChoices, [selected] holds the picked channel
 * ids, and the three actions are back, confirm and "create a new chat", in that order.
 */
@Suppress("UNCHECKED_CAST", "FunctionName", "UnusedReceiverParameter")
fun ChatDetailScreenUtils.SelectList(
    items: List<*>,
    selected: SnapshotStateList<*>,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onCreateNew: () -> Unit,
    composer: Composer,
    changed: Int,
) = renderIn(composer) {
    ChatSelectionScreen(items as List<ChatChoice>, selected as SnapshotStateList<String>, onBack, onConfirm, onCreateNew)
}

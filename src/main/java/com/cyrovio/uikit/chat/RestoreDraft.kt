/*
 * Restores a channel's saved draft, loaded on IO, into the input.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreDraft(
    channelId: String,
    channelType: Byte,
    input: androidx.compose.runtime.MutableState<TextFieldValue>,
) {
    val draft = withContext(Dispatchers.IO) { loadDraft(channelId, channelType) }
    // Only fills an empty field with a non-empty draft, so existing text is kept.
    if (draft.isNotEmpty() && input.value.text.isEmpty()) {
        // Places the cursor at the end of the draft.
        input.value = TextFieldValue(draft, TextRange(draft.length))
    }
}

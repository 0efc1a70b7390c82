/*
 * Serves two jobs, picked by which constructor is used. For a list, it adds list.size lazy items,
 * drawn by ChatMultiForwardDetailItemContent, with ChatMultiForwardDetailItemContentType built
 * from the same list. For a text-field state, it is the change handler that stores each new
 * TextFieldValue under a length cap.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import com.cyrovio.uikit.chat.ChatMultiForwardDetailItemContent as ItemsIndexedContent
import com.cyrovio.uikit.chat.ChatMultiForwardDetailItemContentType as ItemsIndexedKey
import androidx.compose.ui.text.input.TextFieldValue

class ListOrLengthLambda private constructor(
    val kind: Int,
    val data: Any,
    val limitLength: Boolean,
) : (Any?) -> Any? {
    constructor(list: List<*>, b: Boolean) : this(0, list, b)
    constructor(flow: MutableState<TextFieldValue>, b: Boolean) : this(1, flow, b)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? {
        when (kind) {
            0 -> {
                val list = data as List<Any?>
                val scope = raw as androidx.compose.foundation.lazy.o_2
                // The same list object is passed both as is and under a WKMsg element type; that
                // cast is unchecked, so a non-WKMsg element fails only where it is read as one.
                val itemContent = ItemsIndexedContent(list, list as List<com.cyrovio.imsdk.entity.WKMsg>, limitLength)
                (scope as androidx.compose.foundation.lazy.i_2).items(list.size, null,
                    ItemsIndexedKey(list),
                ) { index -> itemContent(this, index) }
            }
            else -> {
                val textFieldState = data as MutableState<TextFieldValue>
                val inputValue = raw as TextFieldValue
                // New text is taken only while enabled and up to 300 characters
                if (limitLength && inputValue.text.length <= 300) {
                    textFieldState.value = inputValue
                }
            }
        }
        return Unit
    }
}

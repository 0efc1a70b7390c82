/*
 * List row holding a message result; the message property simply returns msg.
 */
package com.cyrovio.uikit.search.remote

import com.cyrovio.base.entity.GlobalMessage

data class GMessageRow(val msg: GlobalMessage) : SearchResultListener {
    /** The message found. */
    val message: GlobalMessage get() = msg
}

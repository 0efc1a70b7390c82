/*
 * System message body; the reply preview quotes its text as-is.
 */
package com.cyrovio.uikit.chat

data class SystemBody(val text: String) : MessageBody

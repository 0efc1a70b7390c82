/*
 * Plain text message body; reply previews quote its text unchanged.
 */
package com.cyrovio.uikit.chat

data class TextBody(val text: String) : MessageBody

/*
 * Holds what a reply bar shows about the message being replied to.
 */
package com.cyrovio.uikit.chat

data class ReplyPreview(val name: String, val preview: String, val revoked: Boolean, val messageID: String, val thumbUrl: String?)

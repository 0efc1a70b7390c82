package com.cyrovio.uikit.chat

/**
 * The shown content of a chat message (text, image, voice, video, card, file, red packet, merged
 * forward or system notice); ChatMsgUi.body holds one.
 */
interface MessageBody

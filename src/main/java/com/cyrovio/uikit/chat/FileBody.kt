package com.cyrovio.uikit.chat

/** 文件消息体 */
data class FileBody(val name: String, val size: Long, val url: String) : MessageBody

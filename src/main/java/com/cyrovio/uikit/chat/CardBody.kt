package com.cyrovio.uikit.chat

/** 名片消息体 */
data class CardBody(val name: String, val uid: String, val avatar: String) : MessageBody

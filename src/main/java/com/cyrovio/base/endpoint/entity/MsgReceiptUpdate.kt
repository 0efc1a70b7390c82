package com.cyrovio.base.endpoint.entity

import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKSendOptions

/**
 * Raised as "send_message" just before a message goes out: the channel it goes to ([source]) and
 * the send options ([target]) that handlers may still change (the advanced module copies the
 * channel's receipt setting onto them).
 */
class MsgReceiptUpdate(@JvmField val source: WKChannel, @JvmField val target: WKSendOptions)

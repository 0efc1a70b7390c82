/*
 * Red packet message body with remark, status text and a dimmed flag.
 */
package com.cyrovio.uikit.chat

data class RedPacketBody(val remark: String, val statusText: String, val dimmed: Boolean) :
    MessageBody

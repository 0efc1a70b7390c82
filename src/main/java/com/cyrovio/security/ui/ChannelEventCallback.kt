package com.cyrovio.security.ui

import android.util.Log
import app.net.api.ResultCallback

/**
 * Replies of the channel calls a screen makes without waiting on them, told apart by [kind].
 * 2: the unread clear of a chat that was opened (a failure is only logged: the count is already 0
 * on this device and is cleared again the next time the chat opens).
 */
class ChannelEventCallback(private val kind: Int) : ResultCallback {
    override fun onSuccess(data: Any?) {
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        Log.w("ChannelEvent", "channel call of kind $kind failed: $errCode $errMsg")
    }
}

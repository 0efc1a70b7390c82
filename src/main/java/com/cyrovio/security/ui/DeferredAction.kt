/*
 * Wraps one of three calls as a no-argument function that runs when invoked. The constructor used
 * sets `kind` and fills the untyped fields `receiver`, `number` and `argument`, and `invoke` casts
 * them back by `kind`. Kind 0 sends the chosen lock-after-minute value to `UserApi` and clears a
 * flag state. Kind 1 calls `x.i` on the receiver with a stream id and error code. Kind 2 runs
 * `Regex.find` from a start index.
 */
package com.cyrovio.security.ui

import account.presenter.AccountModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import api.PlayerCallback
import api.UserApi
import com.cyrovio.base.base.WKBaseModel
import java.io.IOException
import java.util.HashMap
import okhttp3.internal.http2.ErrorCode

// Runs one of three actions, chosen by the constructor that was used.
class DeferredAction : () -> Any? {
    /**
     * `invoke`'s casts rely on `kind` matching the constructor that filled the other fields.
     */
    val kind: Int
    val receiver: Any?
    val number: Int
    /**
     * `argument` holds a `MutableState<Boolean>` for kind 0, an `ErrorCode` for kind 1 and the
     * input `CharSequence` for kind 2. `number` holds min, streamId and startIndex respectively.
     */
    val argument: Any?

    constructor(
        min: Int, receiver: MutableIntState, enabled: MutableState<Boolean>,
    ) {
        kind = 0
        this.receiver = receiver
        this.number = min
        this.argument = enabled
    }

    constructor(receiver: kf.o_2, streamId: Int, errorCode: ErrorCode) {
        kind = 1
        this.receiver = receiver
        this.number = streamId
        this.argument = errorCode
    }

    constructor(receiver: Regex, input: CharSequence, startIndex: Int) {
        kind = 2
        this.receiver = receiver
        this.number = startIndex
        this.argument = input
    }

    /**
     * Kinds 0 and 1 return `Unit`. Kind 2 returns the first match at or after `startIndex`, or
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val min = number
            val enabled = argument as MutableState<Boolean>
            val model: WKBaseModel = AccountModel()
            // The callback gets the same minute value and the receiver int state.
            val callback = androidx.media3.common.l_2(min, receiver as MutableIntState)
            val map = HashMap<String, Any>()
            map["lock_after_minute"] = min
            model.request(
                WKBaseModel.createService(UserApi::class.java).setLockAfterMinute(map),
                PlayerCallback(callback)
            )
            // The flag is cleared as soon as the request is started, not from the callback.
            enabled.value = false
            Unit
        }

        1 -> {
            val connection = receiver as kf.o_2
            try {
                connection.x.i(number, argument as ErrorCode)
            } catch (e: IOException) {
                // An `IOException` from the call is passed to `a` together with `PROTOCOL_ERROR`
                // given twice.
                connection.a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            Unit
        }

        else -> (receiver as Regex).find(argument as CharSequence, number)
    }
}

/*
 * Callback object that closes the message reminder activity when invoked.
 */
package com.cyrovio.advanced.ui

class FinishMsgRemindAction(private val receiver: MsgRemindComposeActivity):() -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}

/*
 * Callback object that closes the chat background list activity when invoked.
 */
package com.cyrovio.advanced.ui

class FinishChatBgAction(private val receiver:ChatBgListComposeActivity):() -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}

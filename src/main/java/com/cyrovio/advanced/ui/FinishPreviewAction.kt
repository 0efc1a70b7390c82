/*
 * Callback object that closes the background preview activity when invoked.
 */
package com.cyrovio.advanced.ui

class FinishPreviewAction(private val receiver:PreviewChatBgComposeActivity):() -> Unit {
    override fun invoke() {
        receiver.finish()
    }
}

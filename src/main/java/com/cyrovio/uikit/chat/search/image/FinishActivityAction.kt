/*
 * Wraps the activity as a no-argument callback that finishes it when invoked.
 */
package com.cyrovio.uikit.chat.search.image

internal class FinishActivityAction(
    private val activity: SearchWithImgComposeActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

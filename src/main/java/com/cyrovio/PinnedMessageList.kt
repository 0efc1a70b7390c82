package com.cyrovio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity
import functions.ActionLambda
import tracking.ActivityTrackerLike

/**
 * The pinned-message list of [PinnedMessageListComposeActivity] as the shared lambda
 * ComposeContentLambda2 draws it, with the composer handed over by hand. The activity's screen
 * loads its channel's pinned messages itself and closes on back or on a tapped row, so the tracker
 * and the extra action, which no caller builds, are not read.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PinnedMessageListComposeActivity.PinnedMessageList(
    tracker: ActivityTrackerLike?,
    onAction: ActionLambda?,
    composer: Composer?,
    changed: Int,
) {
    val content: @Composable () -> Unit = { PinnedMessageListScreen() }
    (content as (Composer, Int) -> Unit)(composer as Composer, 1)
}

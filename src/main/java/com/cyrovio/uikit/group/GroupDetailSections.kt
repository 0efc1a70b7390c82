package com.cyrovio.uikit.group

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// The parts of the group detail list in compiled form (GroupListContent → GroupDetailListContent,
// whose sections are l8.WalletUiLambda 1 to 4, SecurityScreenItems3/4 and ChannelSectionContent).

/** Mode 0 asks to delete and leave the group, then calls the exit callback. */
typealias GroupActionLambda = GroupActionCallback

/**
 * The runtime's composableLambdaInstance as a list item's content (scope, composer, changed): a
 * cast to a function type checks the arity of the first FunctionN the runtime's lambda implements
 * (2), so the item gets this arity-3 hand-on.
 */
class LazyItemContent(private val lambda: ComposableLambda) : (Any?, Composer, Int) -> Any? {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = lambda.invoke(scope, composer, changed)
}

fun lazyItemContent(key: Int, tracked: Boolean, block: Any): Any = LazyItemContent(composableLambdaInstance(key, tracked, block))

@Suppress("UNCHECKED_CAST")
private fun spacer(key: Int, kind: Int) =
    lazyItemContent(key, false, GroupPlaceholderContent(kind)) as (@Composable LazyItemScope.() -> Unit)

/** The spacer items between the sections of the group detail list (GroupPlaceholderContent). */
object GroupDetailSpacers {
    val afterHeader = spacer(-1848062317, 0)
    val afterInfo = spacer(-1583119884, 1)
    val afterQrCode = spacer(-1318177451, 2)
    val afterSettings = spacer(-1053235018, 3)
    val afterChannel = spacer(-788292585, 4)
    // The last section before the button keeps a wider gap.
    val afterActions = spacer(-523350152, 5)
    val afterExit = spacer(-258407719, 7)
}

/** A section's card and the delete-and-exit button's label of the group detail list. */
object GroupSection {
    /** [content] (composer, changed) in the detail's white card. */
    fun card(content: Any, composer: Composer, changed: Int) = com.cyrovio.uikit.group.card(content, composer, changed)

    val buttonLabel = composableLambdaInstance(6514714, false, GroupPlaceholderContent(6))
}

/**
 * The section of the views other modules add for the group (avatar, managers, chat password,
 * reminders, receipts, privacy: GroupSettingsContent 0), in a card; the list adds it only when the
 * channel is known.
 */
class ChannelSectionContent(val channelId: String) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            card(composableLambda(composer, 1938232532, true, GroupSettingsContent(channelId, 0)), composer, 6)
        }
    }
}

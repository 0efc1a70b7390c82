package app.action

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.group.ui.GroupMemberScreens
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity
import com.cyrovio.groupmanage.ui.GroupHeaderContent
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity

// The screens ComposeLambda draws, in the compiled form it calls them (composer and changed flags
// passed by hand).

/**
 * The group avatar screen (ComposeLambda kind 0): GroupHeaderContent of the hosting activity, which
 * builds the same finish and menu callbacks ([finish], [showMenu]) from the activity itself.
 */
@Suppress("UNUSED_PARAMETER")
fun GroupMemberScreens.groupHeaderScreen(
    groupNo: String,
    refreshKey: Int,
    finish: () -> Unit,
    showMenu: () -> Unit,
    composer: Composer?,
    changed: Int,
) = renderIn(composer) {
    val activity = LocalContext.current as GroupHeaderComposeActivity
    GroupHeaderContent(groupNo, activity.resultLauncher, refreshKey)
}

/** The pinned messages list of the activity (ComposeLambda kind 5). */
@Suppress("UNUSED_PARAMETER")
fun PinnedMessageListComposeActivity.screenContent(composer: Composer?, changed: Int) =
    renderIn(composer) { PinnedMessageListScreen() }

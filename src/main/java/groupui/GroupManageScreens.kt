package groupui

import androidx.compose.runtime.Composer
import app.action.ActionRunner
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.groupmanage.ui.GroupBlacklistContent
import com.cyrovio.groupmanage.ui.GroupManageContent
import com.cyrovio.groupmanage.ui.OutGroupMembersContent

/**
 * The group management screens (GroupManageContents.kt) in compiled form, as their activities'
 * content lambdas call them: the group id, the activity's finish, the caller's composer. The
 * contents bring their own top bars and back handling, so the finish is not drawn here.
 */
object GroupManageScreens {
    @JvmStatic
    fun BlacklistScreen(groupId: String, onFinish: () -> Unit, composer: Composer, changed: Int) =
        renderIn(composer) { GroupBlacklistContent(groupId) }

    @JvmStatic
    fun OutMembersScreen(groupId: String, onFinish: () -> Unit, composer: Composer, changed: Int) =
        renderIn(composer) { OutGroupMembersContent(groupId) }

    /** [refreshKey]: bumped when the chat password check succeeds; [presenter] runs that check. */
    @JvmStatic
    fun ManageScreen(
        refreshKey: Int, changed: Int, composer: Composer, groupId: String, onFinish: () -> Unit,
        presenter: ActionRunner
    ) = renderIn(composer) { GroupManageContent(groupId, presenter, refreshKey) }
}

package app.action

import account.presenter.AuthView
import account.presenter.MemberPickerFactory
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.group.ui.MemberPickerPage

/** The group management presenter, as the management activities build it (context, view). */
typealias ActionRunner = MemberPickerFactory

/**
 * The member picker of group management: [type] 0 adds managers, 1 picks members for the
 * blacklist, 2 picks the new owner. The answer goes to [authView] (it closes on success).
 */
@Composable
fun ChooseNormalMembersContent(groupId: String, type: Int, authView: AuthView) {
    val context = LocalContext.current
    val presenter = remember(authView) { MemberPickerFactory(context, authView) }
    MemberPickerPage(groupId, type, presenter) { (context as? Activity)?.finish() }
}

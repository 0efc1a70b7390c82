package com.cyrovio.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.uikit.user.showContentBox

/**
 * The user screens' pieces under the facade name (UserScreensKt) that the compiled login lambdas
 * call them by (FormFieldLambda2, VerifyCodeContent): the user card box and the two labels of the
 * user page's buttons (UserActionInvoker 0 opens the chat, 1 asks to add the friend).
 */
object LoginUserScreens {
    /** The card box (showContentBox) around a compiled content lambda. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showUserCard(content: Any?, composer: Composer, changed: Int) =
        renderIn(composer) { showContentBox { Slot(content) } }

    /** The label of the button that opens the chat with the user. */
    @JvmField
    val actionButtonContent: @Composable RowScope.() -> Unit = { Text("发消息") }

    /** The label of the button that asks to add the user as a friend. */
    @JvmField
    val detailButtonContent: @Composable RowScope.() -> Unit = { Text("添加好友") }
}

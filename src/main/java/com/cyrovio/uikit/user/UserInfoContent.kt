/*
 * Supplies the body of a lazy list that shows a user's profile. When invoked with a LazyListScope,
 * it passes up to six sections, in a fixed order, to c_2.b, each wrapped by a_2 with its own
 * integer key. The header, the conversation menu and the VerifyCodeContent block are always
 * present. The nickname row needs a non-empty nickname, the user-id row needs showEditHint, and
 * the alias field needs a non-empty alias. onAction, style and showEditHint are each shared by
 * more than one section.
 */
package com.cyrovio.uikit.user

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.internal.a_2
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.login.ui.FormFieldLambda2
import com.cyrovio.login.ui.VerifyCodeContent
import com.cyrovio.uikit.user.UserCardHeaderItem as SecurityScreenItems
import com.cyrovio.uikit.fragment.ConversationMenuLambda
import app.theme.ThemeColors

class UserInfoContent(
    private val context: Context,
    private val channel: WKChannel,
    private val nickname: String,
    private val alias: String,
    private val userId: String,
    private val phone: String,
    private val signature: String,
    private val remark: String,
    private val source: String,
    private val style: ThemeColors,
    private val onAction: () -> Unit,
    private val showEditHint: Boolean,
    private val isFriend: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // SecurityScreenItems is the import alias of UserCardHeaderItem; it receives style,
        // userId, phone, signature and remark.
        c_2.b(scope, null, a_2(1803061132, SecurityScreenItems(style, userId, phone, signature, remark), true), 3)
        if (nickname.isNotEmpty()) {
            // UserItemRenderer kind 0 casts its value as the nickname.
            c_2.b(scope, null, a_2(-1434894063, UserItemRenderer(nickname, 0), true), 3)
        }
        c_2.b(
            scope, null,
            a_2(-686256971, ConversationMenuLambda(context, userId, channel, isFriend, onAction, showEditHint, phone), true),
            3
        )
        if (showEditHint) {
            // Kind 1 casts its value as the user id.
            c_2.b(scope, null, a_2(1490090234, UserItemRenderer(userId, 1), true), 3)
        }
        if (alias.isNotEmpty()) {
            c_2.b(scope, null, a_2(1005144985, FormFieldLambda2(userId, alias, 1), true), 3)
        }
        // This block comes last; showEditHint and source are passed on unchanged.
        c_2.b(
            scope, null,
            a_2(
                -1171202220,
                VerifyCodeContent(
                    showEditHint,
                    context,
                    userId,
                    onAction,
                    style,
                    source,
                ),
                true
            ),
            3
        )
    }
}

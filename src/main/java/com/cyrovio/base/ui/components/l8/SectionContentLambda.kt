/*
 * Draws one card body of the group detail screen directly against a Composer, and kind decides
 * which rows are emitted. Every row's click handler is obtained through remembered, which caches
 * it in the composer's slot table and rebuilds it only when an input it captures has changed, so
 * recompositions reuse the same handler instance. The private constructor stores two untyped
 * fields, first and second, whose meaning each public constructor fixes for its kind, and invoke
 * casts them back to match.
 */
package com.cyrovio.base.ui.components.l8

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.security.ui.ChatActionTask
import com.cyrovio.uikit.group.GroupComponents
import com.cyrovio.uikit.group.GroupMenuAction
import com.cyrovio.uikit.group.MemberClickHandler
import com.cyrovio.uikit.group.MemberGrid
import com.cyrovio.uikit.group.NicknameEditAction
import kotlinx.coroutines.CoroutineScope

/**
 * The insides of the group detail list's cards (WalletUiLambda 1, 2 and 4), in compiled form
 * (composer, changed). Kind 0 is the member grid with "查看全部群成员", kind 4 the user's nickname in
 * the group, kind 5 the chat's rows: its records, background, report and clearing its history.
 */
class SectionContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val groupId: String,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Composer, Int) -> Unit {

    /** Kind 4: [nickname] holds the user's nickname in the group; [remark] is the group's remark. */
    constructor(context: Context, groupId: String, remark: String, nickname: MutableState<*>, kind: Int) :
        this(kind, context, groupId, remark, nickname)

    /** Kind 5: the clear-history dialog names the chat by [remark], or by [groupName] when it is empty. */
    constructor(context: Context, groupId: String, remark: String, groupName: String, kind: Int) :
        this(kind, context, groupId, remark, groupName)

    /** Kind 0: [members] with the add ("-1") and remove ("-2") tiles; a tap goes to MemberClickHandler. */
    constructor(members: SnapshotStateList<*>, scope: CoroutineScope, groupId: String, context: Context) :
        this(0, context, groupId, members, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2, the caller reports no changed parameters; if the composer
        // also allows skipping, the whole body is jumped over.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any kind other than 0 and 4 takes the else branch, which expects two Strings; only the
        // kind-5 constructor supplies them.
        when (kind) {
            0 -> {
                val members = first as SnapshotStateList<WKChannelMember>
                val scope = second as CoroutineScope
                // The Boolean `or` does not short-circuit, so every changed/changedInstance call
                // runs on every composition. This keeps the slot reads in a stable order, which
                // `||` would break by skipping the later calls.
                val onMemberClick = remembered(composer, composer.changedInstance(scope) or composer.changedInstance(context) or
                    composer.changed(groupId)) { MemberClickHandler(scope as kotlinx.coroutines.internal.d_2, context, groupId) }
                // renderIn runs the composable MemberGrid in this composer; taps in the grid are
                // forwarded to the remembered handler.
                renderIn(composer) { MemberGrid(members) { (onMemberClick as (Any?) -> Any)(it) } }
                val onAllMembers = remembered(composer, composer.changedInstance(context) or composer.changed(groupId)) {
                    GroupMenuAction(context, groupId, 5)
                }
                GroupComponents.ArrowRow("\u67e5\u770b\u5168\u90e8\u7fa4\u6210\u5458", onAllMembers, composer, 6)
            }
            4 -> {
                val nickname = second as MutableState<Any?>
                // The handler captures the nickname state object itself, which is not part of the
                // key; the row on the next line shows that state's current value.
                val onNicknameClick = remembered(composer, composer.changedInstance(context) or composer.changed(groupId)) {
                    NicknameEditAction(context, groupId, nickname, 1)
                }
                GroupComponents.TextRow("\u6211\u5728\u672c\u7fa4\u7684\u6635\u79f0", nickname.value, onNicknameClick, composer, 6)
            }
            else -> {
                val remark = first as String
                val groupName = second as String
                // Each pass makes its own remembered call, so the three rows keep separate cached
                // handlers in order. variant picks both the row's title and its action, and a
                // divider follows each row.
                for (variant in 0..2) {
                    val onClick = remembered(composer, composer.changedInstance(context) or composer.changed(groupId)) {
                        GroupMenuAction(context, groupId, variant)
                    }
                    GroupComponents.ArrowRow(MENU_TITLES[variant], onClick, composer, 6)
                    GroupComponents.Divider(composer, 0)
                }
                // remark and groupName are part of the key because the clear task captures them,
                // so a renamed chat gets a new task.
                val onClear = remembered(composer, composer.changedInstance(context) or composer.changed(groupId) or
                    composer.changed(remark) or composer.changed(groupName)) { ChatActionTask(remark, context, groupName, groupId, 2) }
                GroupComponents.ArrowRow("\u6e05\u7a7a\u804a\u5929\u8bb0\u5f55", onClear, composer, 6)
            }
        }
    }

    /**
     * remembered reads the composer's slots by position, so callers must make the same remembered
     * calls in the same order on every composition.
     */
    private inline fun remembered(composer: Composer, invalid: Boolean, create: () -> Any): Any? {
        var value = composer.rememberedValue()
        // Composer.Empty means nothing has been stored in this slot yet, which is the case on the
        // first composition.
        if (invalid || value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value
    }

    private companion object {
        /**
         * Titles of the else branch's three rows, indexed by variant 0 to 2.
         */
        val MENU_TITLES = arrayOf("\u67e5\u627e\u804a\u5929\u8bb0\u5f55", "\u8bbe\u7f6e\u5f53\u524d\u804a\u5929\u80cc\u666f", "\u6295\u8bc9")
    }
}

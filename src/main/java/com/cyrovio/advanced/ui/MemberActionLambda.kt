/*
 * Runs one of four no-argument actions chosen by isDropped, reading the other three fields as
 * different types for each action. The actions open a member's user detail, toggle a message id in
 * a selection list, store a chosen wallet, or store a chosen currency. The last two also set a
 * Boolean state to false. onLoadMore holds the item acted on in each case.
 */
package com.cyrovio.advanced.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.channel.UserDetailData
import app.sort.ConstantsHolder
import com.cyrovio.advanced.entity.MsgReadDetailEntity
import com.cyrovio.uikit.chat.ChatMsgUi
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.WalletInfo

class MemberActionLambda(
    @JvmField val onLoadMore: Any?,
    @JvmField val isDropped: Int,
    @JvmField val onShowYearPicker: Any?,
    @JvmField val recalled: Any?
) : Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (isDropped) {
            0 -> {
                val activity = onShowYearPicker as ComponentActivity?
                val groupNo = recalled as String?
                val uid: String = (onLoadMore as MsgReadDetailEntity).uid
                // A null activity makes this action a no-op.
                if (activity != null) {
                    val data = UserDetailData()
                    data.uid = uid
                    data.groupNo = groupNo
                    data.activity = activity
                    ConstantsHolder.instance.dispatch(data, "show_user_detail_activity")
                }
                Unit
            }

            1 -> {
                // Toggles the selection; disabled entries cannot be selected.
                val selected = onShowYearPicker as SnapshotStateList<String>
                val all = recalled as SnapshotStateList<ChatMsgUi>
                val id = (onLoadMore as ChatMsgUi).id
                // remove returns true when the id was already selected, so that case ends as a
                // deselect.
                if (!selected.remove(id)) {
                    // An id with no match in all is still added: found is null, the disabled check
                    // is skipped, and the id is selected.
                    val found = all.firstOrNull { it.id == id }
                    if (found != null && found.disabled) {
                        return Unit
                    }
                    selected.add(id)
                }
                Unit
            }

            // The wallet is stored before the Boolean state is set to false.
            2 -> {
                (onShowYearPicker as MutableState<WalletInfo?>).value = onLoadMore as WalletInfo?
                (recalled as MutableState<Boolean>).value = false
                Unit
            }

            else -> {
                // onLoadMore may be null here, which stores null as the selected currency.
                val item = onLoadMore as CurrencyItem?
                (onShowYearPicker as MutableState<CurrencyItem?>).value = item
                (recalled as MutableState<Boolean>).value = false
                Unit
            }
        }
    }
}

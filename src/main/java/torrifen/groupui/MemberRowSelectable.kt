/*
 * Item content function for a selectable member row. For the member at the given index, it works
 * out whether that member's UID is already in the selected list and whether mode is 2. It then
 * draws GroupMemberScreens.MemberRowItem with both flags and a MemberToggleAction. That action is
 * reused from composer.N() unless the mode or member check is true or N() returns i_2.a. The mask
 * updates and the skip to composer.R() follow the same bit rules as the other member row contents.
 */
package torrifen.groupui

import androidx.compose.runtime.*
import androidx.compose.runtime.d1_2
import com.cyrovio.imsdk.entity.WKChannelMember
import app.group.ui.GroupMemberScreens
import app.group.ui.MemberToggleAction

class MemberRowSelectable(
    members: androidx.compose.runtime.snapshots.o_2,
    val mode: Int,
    val selected: androidx.compose.runtime.snapshots.o_2,
    val state: d1_2
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    val members: List<WKChannelMember> = members as List<WKChannelMember>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyItemScope = p1 as androidx.compose.foundation.lazy.d_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.o_2
        val bits = p4 as Number
        val flags = bits.toInt()

        // Record whether the item scope and index changed since the last composition
        val base = flags
        // Bits 2 and 4 are filled in only when p4 carries neither; bits 16 and 32 follow the same
        // rule for the index.
        val withScope = if ((base and 6) == 0) {
            val bit = if (composer.g(lazyItemScope)) 4 else 2
            val bits2: Int = bit
            flags or bits2
        } else {
            flags
        }

        val current = withScope

        val withIndex = if ((current and 48) == 0) {
            val bit = if (composer.e(index)) 32 else 16
            val bits2: Int = bit
            current or bits2
        } else {
            current
        }

        val checked = withIndex
        val skipMask = 147
        val skipValue = 146
        // Skip the item when nothing changed and the composer allows skipping
        if ((checked and skipMask) != skipValue || !composer.D()) {
            val member = members.get(index)
            composer.X(-1992814027)
            val mode1 = mode
            val mode2 = mode
            val selected1 = selected
            val member2 = member

            // A member counts as selected when its UID is already in the selected list
            val isSelected = run {
                // In mode 2 the row is never marked selected, whatever the list holds.
                if (mode1 != 2) {
                    val list = selected1
                    val selectedUID = member2.memberUID

                    // An empty list gives false without creating an iterator.
                    if (list.isEmpty()) {
                        false
                    } else {
                        val iterator = list.listIterator()

                        while (iterator.hasNext()) {
                            // The match is by memberUID only, and the scan stops at the first hit.
                            // Example: with selected UIDs a then b, a member with UID b matches on
                            // the second step.
                            if ((iterator.next() as WKChannelMember).memberUID == selectedUID) {
                                return@run true
                            }
                        }

                        false
                    }
                } else {
                    false
                }
            }

            // This uses the same mode test, so mode 2 gives isSelected false and isOwner true,
            // while any other mode gives isOwner false.
            val isOwner = mode2 == 2
            // Both checks always run, and the selected list is not part of this check, so a change
            // to it alone does not rebuild the action.
            val change = composer.e(mode) or composer.i(member)
            var result = composer.N()

            if (change || result === androidx.compose.runtime.i_2.a) {
                // Unlike in MemberRowContent, selected is cast as non-null here, and the last
                // argument is 1.
                result = MemberToggleAction(member2, mode1, selected1 as androidx.compose.runtime.snapshots.SnapshotStateList<WKChannelMember>, state as MutableState<WKChannelMember?>, 1)
                composer.h0(result as Any)
            }

            // Both flags are recomputed on every drawn pass, while the action may be one built on
            // an earlier pass.
            GroupMemberScreens.MemberRowItem(member2, isSelected, isOwner, result as () -> Any?, composer, 0)
            composer.q(false)
        } else {
            composer.R()
        }

        return Unit
    }
}

/*
 * Item content function that draws GroupMemberScreens.RemoveMemberItem for the member at a list
 * index. It casts its four arguments to an item scope, an index, a composer and a flag mask, and
 * it extends the mask from checks on the scope and the index. It then either draws the row or
 * calls composer.R(). The MemberToggleAction passed to the row comes from composer.N(). It is
 * rebuilt only when the mode check or the member check is true, or when N() returns i_2.a.
 */
package torrifen.groupui

import androidx.compose.runtime.*
import androidx.compose.runtime.d1_2
import com.cyrovio.imsdk.entity.WKChannelMember
import app.group.ui.GroupMemberScreens
import app.group.ui.MemberToggleAction

class MemberRowContent(
    members: androidx.compose.runtime.snapshots.o_2,
    val mode: Int,
    val selected: androidx.compose.runtime.snapshots.o_2?,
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
        // Bits 2 and 4 are computed only when p4 carries neither; the index step below follows the
        // same pattern with 16 and 32.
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
            composer.X(-1618593114)
            // Boolean or does not short-circuit, so e(mode) and i(member) are both called on every
            // drawn pass.
            val change = composer.e(mode) or composer.i(member)
            var result = composer.N()

            if (change || result === androidx.compose.runtime.i_2.a) {
                // selected may be null and is cast to a nullable SnapshotStateList; state is cast
                // to MutableState of a nullable member, and the last argument is 0.
                result = MemberToggleAction(member, mode, selected as androidx.compose.runtime.snapshots.SnapshotStateList<WKChannelMember>?, state as MutableState<WKChannelMember?>, 0)
                composer.h0(result as Any)
            }

            // The action reaches RemoveMemberItem cast to a no-argument function, together with
            // the member, the composer and 0.
            GroupMemberScreens.RemoveMemberItem(member, result as () -> Any?, composer, 0)
            composer.q(false)
        } else {
            composer.R()
        }

        return Unit
    }
}

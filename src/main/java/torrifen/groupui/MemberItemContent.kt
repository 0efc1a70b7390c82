/*
 * Item content function for the member list. Each call casts its four untyped arguments to an item
 * scope, an index, a composer and a flag mask. It then extends the mask and either draws
 * GroupMemberScreens.MemberRemoveItem for the member at that index or calls composer.R(). The
 * UiAction given to the item is taken from composer.N(). A new one is built and passed to h0 only
 * when composer.i(member) is true or N() returns i_2.a. Both paths return Unit.
 */
package torrifen.groupui

import androidx.compose.runtime.*
import androidx.compose.runtime.d1_2
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.live.ui.UiAction
import app.group.ui.GroupMemberScreens

class MemberItemContent(
    members: androidx.compose.runtime.snapshots.o_2,
    val state: d1_2
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    val members: List<WKChannelMember> = members as List<WKChannelMember>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.d_2
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.o_2
        val bits = p4 as Number
        val mask = bits.toInt()
        var i = mask

        // Record whether the item scope and index changed since the last composition
        if ((mask and 6) == 0) {
            // Reached only when p4 carries neither bit 2 nor bit 4; otherwise those bits pass
            // through as given.
            val bit = if (composer.g(scope)) 4 else 2
            val bits2: Int = bit
            i = (mask or bits2)
        }

        var flags = i

        if ((flags and 48) == 0) {
            // The index step follows the same rule with bits 16 and 32.
            val bit = if (composer.e(index)) 32 else 16
            val bits2: Int = bit
            flags = (flags or bits2)
        }

        val flags2 = flags

        // Skip the item when nothing changed and the composer allows skipping
        if ((flags2 and 147) != 146 || !composer.D()) {
            // The index comes straight from p2, with no range check here.
            val member = members.get(index)
            // This X call is matched by q(false) at the end of the same branch.
            composer.X(-1595178462)
            var shouldCreate = composer.i(member)
            var result = composer.N()

            if (shouldCreate || result === androidx.compose.runtime.i_2.a) {
                result = UiAction(member, state, 14)
                composer.h0(result as Any)
            }

            GroupMemberScreens.MemberRemoveItem(member, result as () -> Any?, composer, 0)
            composer.q(false)
        } else {
            composer.R()
        }

        return Unit
    }
}

/*
 * Holds small one-argument functions chosen by kind. Kinds 0, 2, 3 and 7 map a channel member to
 * its UID, and kinds 4 and 8 return an entry's key. The other kinds create an ImageView from a
 * context or derive a group or a Comparable from a pair. The remaining ones iterate a sequence,
 * pass the value through, test for null, safe-cast, return a constant, or cast to String and
 * return Unit.
 */
package app.group.ui

import android.content.Context
import android.widget.ImageView
import com.cyrovio.groupmanage.entity.ForbiddenTime
import com.cyrovio.imsdk.entity.WKChannelMember
import pinned.PinnedListItem

class ListKeyMapper(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
                return (p1 as WKChannelMember).memberUID
            1 ->
                return ImageView(p1 as Context)
            2 ->
                return (p1 as WKChannelMember).memberUID
            3 ->
                return (p1 as WKChannelMember).memberUID
            4 ->
                return (p1 as ForbiddenTime).key
            5 -> {
                val it = p1 as Pair<*, *>
                // Kind 5 yields 0 when the pair's second value starts with a letter, and 1
                // otherwise, including empty text; for example "Bob" gives 0 and "7x" gives 1.
                val first = (it.second as CharSequence).firstOrNull()
                val other =
                    if (first == null || !first.isLetter()) {
                        1
                    } else {
                        0
                    }
                return other
            }
            6 ->
                return ((p1 as Pair<*, *>).second as Comparable<*>)
            7 ->
                return (p1 as WKChannelMember).memberUID
            8 ->
                return (p1 as PinnedListItem).key
            9 ->
                return (p1 as Sequence<*>).iterator()
            10 -> return p1
            11 -> return p1 == null
            12 -> return (p1 as? kotlinx.coroutines.t_2)
            13 -> return 200L
            else -> {
                p1 as String
                return Unit
            }
        }
    }
}

/*
 * Serves two unrelated roles chosen by kind. Kind 0 is a composable body that shows items in a
 * lazy list filling the available size, and it keeps the list content builder until items changes.
 * Any other kind searches a char sequence for the earliest delimiter from items, starting at a
 * given index. It returns the match position and the delimiter length, or null when nothing
 * matches.
 */
package app.group.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2 as SizeKt
import androidx.compose.foundation.lazy.b_2 as LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.ListItemsContent
import pe.BinaryLambda

class LazyListOrDelimitedSearch(
    val items: List<*>,
    val kind: Int,
) : BinaryLambda {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                // Changed bits equal to 2 mean no input changed, so when the composer may skip,
                // the whole body is skipped.
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: FillElement = SizeKt.c
                    val block = composer.changed(items)
                    var inner: Any? = composer.rememberedValue()
                    // The ListItemsContent mapper is rebuilt only when items changed or nothing
                    // was remembered yet; otherwise the earlier instance is reused.
                    if (block || inner === Composer.Companion.Empty) {
                        val mapper = ListItemsContent(items, 3)
                        composer.updateRememberedValue(mapper)
                        inner = mapper
                    }
                    LazyDslKt.a(modifier, null, null, false, null, null, null, false, inner as Function1<LazyListScope, Unit>, composer, 6, 254)
                }
                return Unit
            }
            else -> {
                // Finds the first delimiter at or after the start index and returns its position and length
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val found: Pair<Int, String>?
                if (items.size == 1) {
                    val delimiter = items.single() as String
                    val at = sequence.indexOf(delimiter, startIndex, false)
                    found = if (at >= 0) Pair(at, delimiter) else null
                } else {
                    // With several delimiters, each index from startIndex (a negative start is
                    // clamped to 0) up to the sequence length is tried. At each index the first
                    // delimiter in items order that matches wins. For example, items ["ab", "a"]
                    // on "xab" from 0 match nothing at 0 and then match "ab" at 1.
                    val range = IntRange(if (startIndex < 0) 0 else startIndex, sequence.length)
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in range) {
                            val delimiter =
                                items.firstOrNull { (it as String).regionMatches(0, sequence, index, it.length, false) } as String?
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        for (index in range) {
                            val delimiter =
                                items.firstOrNull { (it as String).regionMatches(0, sequence, index, it.length, false) } as String?
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                    found = match
                }
                // Returns the index and the delimiter's length rather than the delimiter, so the
                // example above yields (1, 2).
                return found?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}

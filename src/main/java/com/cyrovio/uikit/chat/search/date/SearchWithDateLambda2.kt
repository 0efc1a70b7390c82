package com.cyrovio.uikit.chat.search.date

import androidx.compose.runtime.*
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2

/**
 * This function object is shared, and index selects its behaviour; target must have the type that
 * case casts to, or a ClassCastException follows.
 */
class SearchWithDateLambda2(
    val target: Any?,
    val index: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * This constructor always selects case 2, and source is not kept.
     */
    constructor(mutex: kotlinx.coroutines.sync.d_2, source: kotlinx.coroutines.sync.b_2?) : this(mutex, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                // 分组标题
                val section = target as MonthSection
                val composer = p2 as j_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    SectionHeader(section.title, composer, 0)
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as (Throwable) -> Any?
                handler(p1 as Throwable)
            }
            2 -> {
                val mutex = target as kotlinx.coroutines.sync.d_2
                kotlinx.coroutines.sync.d_2.g.set(mutex, null)
                mutex.e(null)
            }
            else -> {
                val semaphore = target as kotlinx.coroutines.sync.g_2
                semaphore.b()
            }
        }
        return Unit
    }
}

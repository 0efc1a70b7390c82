/*
 * One function object whose behaviour is chosen by index: 0 renders a section header, 1 passes a
 * Throwable to a stored handler, 2 unlocks a mutex, and any other index releases a semaphore.
 * target must match the index or its cast throws ClassCastException; every branch returns Unit.
 */
package com.cyrovio.uikit.chat.search.date

import androidx.compose.runtime.*
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2

class SearchWithDateLambda2(
    val target: Any?,
    val index: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The second argument is ignored; this constructor always selects index 2.
     */
    constructor(mutex: kotlinx.coroutines.sync.Mutex, source: Any?) : this(mutex as Any?, 2)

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
                    com.cyrovio.base.ui.components.l8.renderIn(composer) { SectionHeader(section.title) }
                }
                return Unit
            }
            1 -> {
                // The handler's own return value is discarded; the call yields Unit.
                @Suppress("UNCHECKED_CAST")
                val handler = target as (Throwable) -> Any?
                handler(p1 as Throwable)
            }
            2 -> {
                val mutex = target as kotlinx.coroutines.sync.Mutex
                // The library's private owner field was cleared here first; unlock(null) clears it itself.
                mutex.unlock(null)
            }
            else -> {
                val semaphore = target as kotlinx.coroutines.sync.Semaphore
                semaphore.release()
            }
        }
        return Unit
    }
}

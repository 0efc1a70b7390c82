/*
 * Renders one month section as a date grid, pairing the currently selected key with a cached
 * day-click handler built from list state, channel and selection.
 */
package com.cyrovio.uikit.chat.search.date

import androidx.compose.runtime.*
import androidx.activity.r_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.cyrovio.advanced.ui.ChatBgEffectLambda

class SearchWithDateItem(
    val section: MonthSection,
    val listState: r_2,
    val channelId: String,
    val channelType: Byte,
    val selectedKey: d1_2<String?>
) : (androidx.compose.foundation.lazy.d_2, j_2, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.d_2, composer: j_2, changed: Int) {
        val composerImpl = composer as o_2
        // R() is taken only when changed masked with 0x11 equals 16 and D() returns true.
        if ((changed and 0x11) == 16 && composerImpl.D()) {
            composerImpl.R()
        } else {
            val sKey = selectedKey.value

            // All three checks always run; selectedKey is not checked, so its value is read fresh
            // on each pass while a reused handler keeps the state object it was built with.
            val invalid = composerImpl.i(listState) or composerImpl.g(channelId) or composerImpl.c(channelType)

            var onDayClick = composerImpl.N()
            if (invalid || onDayClick == i_2.a) {
                onDayClick = ChatBgEffectLambda(listState, channelId, channelType, selectedKey, 1)

                composerImpl.h0(onDayClick)
            }

            @Suppress("UNCHECKED_CAST")
            com.cyrovio.base.ui.components.l8.renderIn(composerImpl) { DateGrid(section, sKey, onDayClick as (DayCell) -> Unit) }
        }
    }
}

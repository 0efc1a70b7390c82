/*
 * Builds a month-by-month calendar of a channel's message history and publishes it into shared
 * Compose state. Fetching and section building run on Dispatchers.IO; the caller's context then
 * replaces sections, sets the selected key and the loaded flag, and last calls l on the list
 * state.
 */
package com.cyrovio.uikit.chat.search.date

import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.lazy.l
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.snapshots.SnapshotStateList as o_2
import com.cyrovio.imsdk.WKIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun loadDateSections(
    sections: o_2<MonthSection>,
    listState: r_2,
    channelId: String,
    channelType: Byte,
    selectedKey: d1_2<String?>,
    loaded: d1_2<Boolean>
) {
    val newSections = withContext(Dispatchers.IO) {
        val dateList = WKIM.getInstance().msgManager
            .getMessageGroupByDateWithChannel(channelId, channelType) ?: emptyList()

        // Null or empty data yields no sections, yet loaded still becomes true and selectedKey
        // becomes null.
        if (dateList.isEmpty()) return@withContext emptyList<MonthSection>()

        // The first entry's date must start with a numeric year and month joined by dashes; these
        // start the range, and a start after the current year yields no sections.
        val startMonth = dateList[0].date
        val startYear = startMonth.split("-")[0].toInt()
        val startMonthNum = startMonth.split("-")[1].toInt()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        val result = arrayListOf<MonthSection>()

        for (i in startYear..year) {
            var monthStart = if (i == startYear) startMonthNum else 1
            val monthEnd = if (i == year) month else 12

            for (j in monthStart..monthEnd) {
                val monthStr = if (j.toString().length == 1) "0$j" else "$j"
                var dayCount = 1
                // The current month stops at today; other months use their actual length, such as
                // 28 or 29 for February.
                if (i == year && j == month) {
                    dayCount = day
                } else {
                    val c = Calendar.getInstance()
                    c[i, j - 1] = 1
                    dayCount = c.getActualMaximum(Calendar.DAY_OF_MONTH)
                }

                val days = arrayListOf<DayCell>()
                val firstDate = "$i-$monthStr-01"
                // 当月 1 号是星期几（以周日开头），决定前面的占位格数量
                val weekDays = intArrayOf(7, 1, 2, 3, 4, 5, 6)
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val weekIndex = try {
                    val parsed = format.parse(firstDate)
                    val calendar = Calendar.getInstance()
                    calendar.time = parsed
                    calendar.get(Calendar.DAY_OF_WEEK) - 1
                } catch (e: ParseException) {
                    e.printStackTrace()
                    0
                }
                var d = weekDays[weekIndex]
                if (d == 7) {
                    d = 0
                }
                for (k in 0 until d) {
                    days.add(DayCell(day = "", key = "$i-$monthStr-null-$k", isNull = true))
                }

                if (dayCount >= 1) {
                    for (k in 1..dayCount) {
                        val dayStr = if (k.toString().length == 1) "0$k" else "$k"
                        val dK = "$i-$monthStr-$dayStr"
                        // Exact string match on the zero-padded key; days with no entry get count
                        // and orderSeq 0.
                        val g = dateList.firstOrNull { it.date == dK }
                        // isToday is set only on the last cell of the current month, which is
                        // today because dayCount equals day there.
                        val dum = DayCell(
                            day = dayStr,
                            key = dK,
                            isNull = false,
                            dayCount = g?.count ?: 0L,
                            orderSeq = g?.orderSeq ?: 0L,
                            isToday = i == year && j == month && k == dayCount
                        )
                        days.add(dum)
                    }
                }

                result.add(MonthSection(
                    title = "${i}年${j}月",
                    days = days
                ))
            }
        }
        result
    }

    sections.clear()
    sections.addAll(newSections)

    // 默认选中最新日期
    val latestDay = newSections.lastOrNull()
        ?.days?.lastOrNull { !it.isNull }?.key

    // The last real day of the last section, or null when there are none.
    selectedKey.value = latestDay
    loaded.value = true

    if (newSections.isNotEmpty()) {
        // The index grows by two per section, so five sections give 10.
        listState.l(
            newSections.size * 2,  // 滚动到最后一项（包含分组标题）
            0
        )
    }
}

/** A day of the month grid ([DateCell]) in compiled form, as the content lambdas call it (the caller's composer). */
fun DateCell(day: DayCell, selected: Boolean, onClick: (DayCell) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    com.cyrovio.base.ui.components.l8.renderIn(composer) { DateCell(day, selected, onClick) }

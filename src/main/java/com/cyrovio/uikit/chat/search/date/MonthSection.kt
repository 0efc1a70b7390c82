/*
 * Groups one month's title with its ordered list of day cells.
 */
package com.cyrovio.uikit.chat.search.date

data class MonthSection(
    val title: String,
    val days:  ArrayList<DayCell>
)

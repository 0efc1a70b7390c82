/*
 * One month-grid cell: a numbered day with its message data, or a blank placeholder.
 */
package com.cyrovio.uikit.chat.search.date

data class DayCell(
    val day:      String,     // 日
    val isNull:   Boolean,    // 占位格
    val dayCount: Long = 0,   // 消息数量
    val orderSeq: Long = 0,
    val isToday:  Boolean = false,
    val key:      String      // 唯一标识
)

/*
 * Draws one room card for a lazy grid cell. It reads the item at the given index as a RoomInfo and
 * passes its name, bet range and live flag to drawInfoCard. The click lambda is remembered in the
 * composition and rebuilt only when the callback or the room changes. If no input is reported as
 * changed and the composer is skipping, the whole group is skipped.
 */
package com.cyrovio.live.ui

import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.drawInfoCard
import app.room.RoomInfo

/** 大厅网格中单个房间卡片的内容。 */
class LobbyItemContent(
    private val items: List<Any?>,
    private val onRoomClick: (RoomInfo) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        rawComposer: Composer?,
        flags: Int,
    ) {
        val composer = rawComposer as Composer
        // A state for scope already present in flags is kept; otherwise composer.changed adds 4
        // (changed) or 2 (same).
        val changed = if ((flags and 0x6) == 0) {
            flags or (if (composer.changed(scope)) 4 else 2)
        } else {
            flags
        }
        // The same rule for index, using 32 (changed) or 16 (same).
        val dirty = if ((flags and 0x30) == 0) {
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        // The body runs unless the masked flags equal 146 while the composer is skipping; in that
        // case skipToGroupEnd keeps the earlier output.
        if (((dirty and 0x93) != 146) || !composer.skipping) {
            // Throws if index is out of range or the item is not a RoomInfo.
            val room = items[index] as RoomInfo
            composer.startReplaceGroup(782831755)
            // 点击回调按 onRoomClick 与房间缓存
            val invalid = composer.changed(onRoomClick) or composer.changed(room)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = {
                    onRoomClick(
                        room,
                    )
                }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            drawInfoCard(
                room.name,
                room.betRange,
                0,
                onClick as () -> Unit,
                x1_2.a,
                0L,
                room.isLive,
                composer,
                24576,
                32,
            )
            // Must pair with startReplaceGroup; both calls are in the same branch.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Renders chat picker rows and forwards the image preview's transform gesture to
 * applyPreviewTransform. ChatListContent invokes ChatMessageItems once per index: it looks up that
 * choice, tests its channel ID against the shared selection list, keeps one remembered toggle
 * action per choice, and draws the row above an inset divider.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.theme.ThemeColors
import dimens.AppElevation
import dimens.AppSpacing
import dimens.Dimens

/** Transform gesture callback (centroid, pan, zoom, rotation) handed on to [applyPreviewTransform]. */
internal class PreviewTransformGesture(
    private val pointerScope: androidx.compose.ui.input.pointer.q_2,
    private val scaleState: androidx.compose.runtime.z0_2,
    private val offsetState: MutableState<Offset>,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        applyPreviewTransform(pointerScope, scaleState, offsetState, centroid, pan, zoom, rotation)
    }
}

/**
 * One row of the chat picker list: the chat choice with its selection toggle, followed by an
 * inset divider.
 */
internal class ChatMessageItems(
    private val items: List<ChatChoice>,
    private val selection: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val callback: ThemeColors,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0x30 carry the index's state; when the caller leaves them 0, the composer's
        // comparison sets 32 if index changed or 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs index unchanged (16), the 0x80 bit from the caller and bit 0 clear;
        // ChatListContent passes 0, so dirty is only 16 or 32 and rows never skip.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val choice = items[index]
            val selected = selection.contains(choice.channel.channelID)
            // The non-short-circuit or makes both comparisons run on every pass.
            val invalid = composer.changed(selection) or composer.changedInstance(choice)
            var onToggle = composer.rememberedValue()
            // Composer.Empty marks the first composition; otherwise the action is rebuilt only
            // when the selection list or choice instance changed.
            if (invalid or (onToggle === Composer.Empty)) {
                onToggle = ChatSelectionAction(choice, selection, 8)
                composer.updateRememberedValue(onToggle)
            }
            // The row and its divider are drawn by a composable lambda run with this composer.
            val row: @Composable () -> Unit = {
            ChatChoiceRow(
                choice,
                selected,
                onToggle as () -> Unit,
            )
            val modifier = Modifier.padding(
                start = Dimens.large + AppSpacing.medium + Dimens.small,
            )
            val dp = AppElevation.thin
            HorizontalDivider(
                modifier,
                dp,
                callback.divider,
            )
            }
            @Suppress("UNCHECKED_CAST")
            (row as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}

/*
 * Draws a sheet of two tappable lists for callers that pass a Composer and changed flags, because
 * renderIn runs the content in the caller's composer. listSelection puts a close text at the top
 * right, then the first list, a divider and the second list. SelectionRows draws each list with
 * its own callback, and the untyped callbacks are cast to (Any?) -> Any? before they reach the
 * rows.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.cyrovio.base.ui.components.l8.renderIn
import dimens.Spacing

/** List screens in compiled form, as the switch classes call them. */
object ListScreens {
    /**
     * A selection sheet of two lists: a tap on an entry of [firstList] / [secondList] hands it to
     * [onFirstChange] / [onSecondChange] while [enabled]; "关闭" calls [onDismiss].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun listSelection(
        firstList: List<*>, secondList: List<*>, enabled: Boolean,
        onFirstChange: Function1<*, *>, onSecondChange: Function1<*, *>, onDismiss: () -> Unit,
        composer: Composer, changed: Int,
    ) = renderIn(composer) {
        val colors = AppTheme.current()
        Column(Modifier.fillMaxWidth().padding(Spacing.screenPadding)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                Text("关闭", Modifier.clickable(onClick = onDismiss), color = colors.textTertiary)
            }
            // The cast is unchecked because function types are erased, so each entry must be of
            // the type its callback takes or the tap throws ClassCastException.
            SelectionRows(firstList, enabled, onFirstChange as (Any?) -> Any?)
            HorizontalDivider(color = colors.divider)
            SelectionRows(secondList, enabled, onSecondChange as (Any?) -> Any?)
        }
    }

    @Composable
    private fun SelectionRows(entries: List<*>, enabled: Boolean, onChange: (Any?) -> Any?) {
        val colors = AppTheme.current()
        for (entry in entries) {
            // Rows are still drawn when enabled is false, and clickable then ignores taps; a null
            // entry shows as "null" through toString().
            Text(entry.toString(), Modifier.fillMaxWidth()
                .clickable(enabled = enabled) { onChange(entry) }
                .padding(vertical = Spacing.fieldGap), color = colors.textPrimary)
        }
    }
}

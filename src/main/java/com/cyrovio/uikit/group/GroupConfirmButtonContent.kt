/*
 * Renders the label text of two selection buttons inside a Compose composer. Kind 0 uses the
 * danger colour and any other kind the primary colour, and both switch to the disabled text colour
 * when not enabled. The count comes from the size of the shared selected list each time this runs,
 * so the label text only changes when recomposition runs this again.
 */
package com.cyrovio.uikit.group

import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import dimens.TextSizes
import app.theme.ThemeColors

/** Labels of the delete (kind 0) and confirm buttons, with the selection count once something is selected. */
class GroupConfirmButtonContent(
    val selected: SnapshotStateList<*>,
    val enabled: Boolean,
    val colors: ThemeColors,
    val kind: Int
) : (Any?, Composer, Int) -> Unit {
    /**
     * Both branches have the same shape: they differ only in the base label and in which theme
     * colour is used while enabled.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips rebuilding the label when the changed flags masked by 0x11 equal 16 and
                // the composer reports it may skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty selection shows the bare label, while three selected entries give
                    // the label followed by "(3)".
                    val text = if (selected.isEmpty()) "\u5220\u9664" else "\u5220\u9664(" + selected.size + ")"
                    o7_2.b(
                        text, null, if (enabled) colors.danger else colors.disabledText, TextSizes.body, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = if (selected.isEmpty()) "\u786e\u5b9a" else "\u786e\u5b9a(" + selected.size + ")"
                    o7_2.b(
                        text, null, if (enabled) colors.primary else colors.disabledText, TextSizes.body, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                    )
                }
            }
        }
    }
}

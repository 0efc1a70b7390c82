/*
 * Emits the composable content of the filler items in the group detail list, chosen by kind. Kinds
 * 0 to 5 and any kind above 6 each add one spaced element from Modifier and a Dimens value. Kind 6
 * adds a text label instead.
 */
package com.cyrovio.uikit.group

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dimens.Dimens
import dimens.TextSizes

/** Spacer items of the group detail list; kind 6 is the label of the delete-and-exit button. */
class GroupPlaceholderContent(val kind: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * Each branch first checks whether recomposition may be skipped, using the same flag test as
     * the button labels, and otherwise emits its single element.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 0 through 4 are identical and all use Dimens.sectionSpacing, so
                    // changing that one value changes all five gaps.
                    b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    b_2.d(composer, x1_2.d(Modifier, Dimens.sectionSpacing))
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 5 alone uses Dimens.wideSpacing.
                    b_2.d(composer, x1_2.d(Modifier, Dimens.wideSpacing))
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 6 passes a fixed label, colour argument 0L and a font argument, whereas
                    // the button labels pass a theme colour and no font.
                    o7_2.b(
                        "\u5220\u9664\u5e76\u9000\u51fa", null, 0L, TextSizes.body, null,
                        androidx.compose.ui.text.font.t_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 196614, 0, 131030
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 7 and any larger or negative kind fall through to here and use
                    // Dimens.bottomSpacing.
                    b_2.d(composer, x1_2.d(Modifier, Dimens.bottomSpacing))
                }
            }
        }
    }
}

/*
 * Replays one of four icon-and-label composables, picked by $type, with the same icon, label,
 * click callback and stored flags. The five-argument constructor takes the selector from its
 * caller; the four-argument one fixes type 3, which lands in the default branch.
 */
package com.cyrovio.base.ui.components.l8;

import com.cyrovio.uikit.chat.search.image.SearchWithImgScreenKt;
import com.cyrovio.uikit.search.SearchUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int $type;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final String $label;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The first int becomes $$changed and the second the $type selector.
     */
    public IconContent(int i, int i2, androidx.compose.ui.graphics.vector.ImageVector fVar, String str, Function0 function0) {
        this.$type = i2;
        this.$icon = fVar;
        this.$label = str;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.$type;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer changed = (Integer) obj2;
        // Types 0 and 1 draw BetPanelComponents items, type 2
        // SearchWithImgScreenKt.ShowIconWithLabel and any other value SearchUiKt.IconTextButton.
        // Every branch sets the lowest bit of $$changed before c_2.b0, but the argument order
        // differs per callee.
        switch (type) {
            case 0: {
                // intValue here and getClass in the later branches only force the Integer cast;
                // their results are ignored.
                changed.intValue();
                BetPanelComponents.iconLabelButton(androidx.compose.runtime.c_2.b0(this.$$changed | 1), composer, this.$icon, this.$label, this.$onClick);
                break;
            }
            case 1: {
                changed.intValue();
                BetPanelComponents.iconLabelItem(androidx.compose.runtime.c_2.b0(this.$$changed | 1), composer, this.$icon, this.$label, this.$onClick);
                break;
            }
            case 2: {
                changed.getClass();
                SearchWithImgScreenKt.ShowIconWithLabel(this.$icon, this.$label, this.$onClick, composer, androidx.compose.runtime.c_2.b0(this.$$changed | 1));
                break;
            }
            default: {
                changed.getClass();
                SearchUiKt.IconTextButton(androidx.compose.runtime.c_2.b0(this.$$changed | 1), composer, this.$icon, this.$label, this.$onClick);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public IconContent(String str, androidx.compose.ui.graphics.vector.ImageVector fVar, Function0 function0, int i) {
        this.$type = 3;
        this.$label = str;
        this.$icon = fVar;
        this.$onClick = function0;
        this.$$changed = i;
    }
}

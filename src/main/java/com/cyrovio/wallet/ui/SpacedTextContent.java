package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

/**
 * Kind 0 comes from the string constructor and renders a LabelValueRow. Kind 1 comes from the list
 * constructor and forwards to d_2.d. The fields hold different types per kind.
 */
public final class SpacedTextContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Object text;
    public final Object label;
    public final Object modifier;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    /**
     * Here text holds the list, label the label lambda and modifier the click action. i3 is not
     * stored.
     */
    public SpacedTextContent(int i, List list, boolean z, int i2, kotlin.jvm.functions.Function6 labelText, kotlin.jvm.functions.Function0 actionLambda, int i3) {
        this.kind = 1;
        this.changed = i;
        this.text = list;
        this.enabled = z;
        this.flags = i2;
        this.label = labelText;
        this.modifier = actionLambda;
    }

    public SpacedTextContent(String str, String str2, androidx.compose.ui.graphics.z modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.label = str2;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int $changed;
        switch (this.kind) {
            case 0:
                String str = (String) this.text;
                String str2 = (String) this.label;
                androidx.compose.ui.graphics.z modifier = (androidx.compose.ui.graphics.z) this.modifier;
                boolean z = this.enabled;
                // Only kind 0 folds the stored changed value in, so changed 6 becomes b0(7). flags
                // pass through unchanged. Kind 1 passes changed as d's first argument instead.
                $changed = androidx.compose.runtime.c_2.b0(this.changed | 1);
                WalletScreens.LabelValueRow(str, str2, modifier, z, (Composer) p1, $changed, this.flags);
                break;
            default:
                List list = (List) this.text;
                kotlin.jvm.functions.Function6 label = (kotlin.jvm.functions.Function6) this.label;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.modifier;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                boolean z2 = this.enabled;
                int i = this.changed;
                int i2 = this.flags;
                $changed = androidx.compose.runtime.c_2.b0(1);
                com.bumptech.glide.d_2.d(i, list, z2, i2, label, onClick, composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}

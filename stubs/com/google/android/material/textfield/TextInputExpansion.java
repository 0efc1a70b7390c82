// Hands on TextInputLayout's package-private collapsingTextHelper, whose expansion fraction the
// app's hint animator (app.anim.AnimationUpdater kind 4) sets.
package com.google.android.material.textfield;

public final class TextInputExpansion {
    private TextInputExpansion() {
    }

    public static void set(TextInputLayout layout, float fraction) {
        layout.collapsingTextHelper.setExpansionFraction(fraction);
    }
}

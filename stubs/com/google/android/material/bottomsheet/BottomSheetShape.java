// Hands on BottomSheetBehavior's package-private getMaterialShapeDrawable (the sheet's shape, null
// until made), which the app's corner animator (app.anim.AnimationUpdater kind 2) reads.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetShape {
    private BottomSheetShape() {
    }

    public static MaterialShapeDrawable of(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }
}

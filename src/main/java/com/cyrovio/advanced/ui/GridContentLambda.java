package com.cyrovio.advanced.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.i2_2;
import androidx.compose.foundation.layout.n1_2;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.runtime.MutableState;

import theme.Dimens;

/**
 * Lays out a lazy grid built from a_2(3), with Dimens.padding on all four sides and Dimens.spacing
 * between items in both directions.
 */
public final class GridContentLambda implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final String label;
    public final byte position;
    public final androidx.compose.runtime.snapshots.SnapshotStateList snapshot;
    public final MutableState state;

    public GridContentLambda(Context context, String label, byte position, androidx.compose.runtime.snapshots.SnapshotStateList snapshot, MutableState state) {
        this.context = context;
        this.label = label;
        this.position = position;
        this.snapshot = snapshot;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int arg = ((Integer) flags).intValue();
        // Same early return as the other content lambdas, written as two checks: when the low two
        // bits equal 2 and D() is true, R() runs and nothing is laid out.
        if ((arg & 3) == 2) {
            androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer2;
            if (composer3.getSkipping()) {
                composer3.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }

        androidx.compose.foundation.lazy.grid.a_2 grid = new androidx.compose.foundation.lazy.grid.a_2(3);
        FillElement state2 = x1_2.c;
        float byteVal = Dimens.padding;
        n1_2 paddingVal = new n1_2(byteVal, byteVal, byteVal, byteVal);
        i2_2 columns = androidx.compose.foundation.layout.j_2.a;
        float byteVal2 = Dimens.spacing;
        androidx.compose.foundation.layout.h_2 horizontalArrangement = androidx.compose.foundation.layout.j_2.g(byteVal2);
        androidx.compose.foundation.layout.h_2 verticalArrangement = androidx.compose.foundation.layout.j_2.g(byteVal2);
        androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer2;
        // The item builder is rebuilt when the context, label or position changes. Snapshot and
        // state are not checked, so a new snapshot alone keeps the old builder.
        boolean isContext = composer4.changedInstance(context);
        boolean isLabel = composer4.changed(label);
        // The single | runs all three checks on every pass. With ||, a true first check would skip
        // the later ones.
        boolean hasChanged = isContext | isLabel | composer4.changed(position);
        Object lambda = composer4.rememberedValue();
        if (hasChanged || lambda == androidx.compose.runtime.i_2.a) {
            lambda = new ChatBgGridLambda(snapshot, context, label, position, state, 0);
            composer4.updateRememberedValue(lambda);
        }

        androidx.compose.foundation.lazy.grid.f.b(grid, state2, null, paddingVal, false, horizontalArrangement, verticalArrangement, null, false, (kotlin.jvm.functions.Function1) lambda, composer4, 48, 404);
        return kotlin.Unit.INSTANCE;
    }
}

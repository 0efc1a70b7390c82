package com.cyrovio.uikit.user;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed by the constructor used: the activity constructor gives 0 and the ActionLambda
 * constructor gives 1. owner's type therefore always matches its branch.
 */
public final class UpdateFieldComposeContent implements Function2 {
    public final int kind;
    public final int index;
    public final String label;
    public final Object owner;

    /**
     * The second int is ignored.
     */
    public UpdateFieldComposeContent(int index, int unused, String label, Function0 owner) {
        this.kind = 1;
        this.index = index;
        this.label = label;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (kind) {
            case 0:
                UpdateUserInfoComposeActivity act = (UpdateUserInfoComposeActivity) owner;
                j_2 composer2 = (j_2) composer;
                int flags = (Integer) changedFlags;
                int stability = UpdateUserInfoComposeActivity.stability;
                // The body is skipped through R() only when the low two bits equal 2 and D()
                // returns true. Both paths then share the return below.
                if ((flags & 3) != 2 || !((o_2) composer2).D()) {
                    t0_2 empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((o_2) composer2).i(act);
                    Object cached = ((o_2) composer2).N();
                    // The callback is rebuilt only when i(act) is true or N() returns the empty
                    // marker. Otherwise the stored instance is reused.
                    if (changedAct || cached == empty) {
                        cached = new UpdateUserInfoComposeActivity$onCreate$1$1$1(act);
                        ((o_2) composer2).h0(cached);
                    }
                    Function0 callback = (Function0) (kotlin.reflect.g_2) cached;
                    UserScreensKt.showUpdateUserInfoScreen(index, 0, (o_2) composer2, label, callback);
                } else {
                    ((o_2) composer2).R();
                }
                return kotlin.r_2.a;
            default:
                Function0 callback = (Function0) owner;
                j_2 composer3 = (j_2) composer;
                ((Integer) changedFlags).getClass();
                UserScreensKt.showUpdateUserInfoScreen(index, androidx.compose.runtime.c_2.b0(1), composer3, label, callback);
                return kotlin.r_2.a;
        }
    }

    public UpdateFieldComposeContent(int index, String label, UpdateUserInfoComposeActivity owner) {
        this.kind = 0;
        this.index = index;
        this.label = label;
        this.owner = owner;
    }
}

/*
 * Opens one of two user screens from a Context. Kind 0 builds an Intent for
 * MyHeadPortraitComposeActivity through f0_2.l and starts it directly, and every other kind hands
 * the context to UserScreensKt.startUserQrActivity.
 */
package com.cyrovio.uikit.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.protobuf.f0_2;

import kotlin.jvm.functions.Function0;

public final class StartActivityAction implements Function0 {
    public final int kind;
    public final Context context;

    public StartActivityAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context ctx = this.context;
                int headStability = MyHeadPortraitComposeActivity.stability;
                Intent intent = f0_2.l(ctx, "context", this.context, MyHeadPortraitComposeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed outside an activity context
                if (!(this.context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                // startActivity from a non-Activity context throws AndroidRuntimeException unless
                // the new-task flag was added above, so the flag step must come before this call.
                this.context.startActivity(intent);
                return kotlin.r_2.a;
            default:
                Context ctx2 = this.context;
                int qrStability = UserQrComposeActivity.stability;
                UserScreensKt.startUserQrActivity(ctx2);
                return kotlin.r_2.a;
        }
    }
}

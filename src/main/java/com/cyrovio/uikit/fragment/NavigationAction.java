/*
 * Zero-argument action that runs one navigation step from a Context, chosen by variant. The steps
 * are: dispatching show_pc_login_view through ConstantsHolder.lock, starting
 * GlobalSearchComposeActivity, starting MyInfoComposeActivity, or delegating to
 * UserScreensKt.startUserQrActivity. Each launch built here adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity. Every branch returns Unit.INSTANCE, which fits the Function0
 * contract.
 */
package com.cyrovio.uikit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrovio.uikit.search.remote.GlobalSearchComposeActivity;
import com.cyrovio.uikit.user.MyInfoComposeActivity;
import com.cyrovio.uikit.user.UserQrComposeActivity;
import com.cyrovio.uikit.user.UserScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.sort.ConstantsHolder;

public final class NavigationAction implements Function0 {
    public final int variant;
    public final Context context;

    public NavigationAction(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 starts no activity itself; it hands the context and the event name to
                // ConstantsHolder.lock.dispatch.
                ConstantsHolder.lock.dispatch(this.context, "show_pc_login_view");
                return Unit.INSTANCE;
            case 1: {
                // reads the class's static field; the value is not used
                int stable = GlobalSearchComposeActivity.$stable;
                Intent intent = com.google.protobuf.f0_2.l(this.context, "context", this.context, GlobalSearchComposeActivity.class);
                // Android requires a new-task flag when an activity is started from a non-Activity
                // context, such as an application context. An Activity context keeps the new
                // screen in its own task.
                if (!(this.context instanceof Activity)) {
                    intent.addFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                }
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Variants 1 and 2 run identical code, and both open GlobalSearchComposeActivity.
            case 2: {
                // reads the class's static field; the value is not used
                int stable = GlobalSearchComposeActivity.$stable;
                Intent intent = com.google.protobuf.f0_2.l(this.context, "context", this.context, GlobalSearchComposeActivity.class);
                if (!(this.context instanceof Activity)) {
                    intent.addFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                }
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                // reads the class's static field; the value is not used
                int stable = MyInfoComposeActivity.$stable;
                Intent intent = com.google.protobuf.f0_2.l(this.context, "context", this.context, MyInfoComposeActivity.class);
                if (!(this.context instanceof Activity)) {
                    intent.addFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                }
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                // reads the class's static field; the value is not used
                int stable = UserQrComposeActivity.$stable;
                // The default branch covers variant 4 and any other value, and it leaves the
                // launch details to startUserQrActivity.
                UserScreensKt.startUserQrActivity(this.context);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Click action for two activities, chosen by kind: kind 0 saves the QR bitmap held by a
 * GroupQrComposeActivity, and any other kind opens ChooseContactsActivity from a
 * SavedGroupsComposeActivity. The stored activity must match its kind, or the cast throws
 * ClassCastException.
 */
package com.cyrovio.uikit.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cyrovio.base.base.L8ComposeActivity;
import com.cyrovio.uikit.contacts.ChooseContactsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.chat.util.UiUtils2;

public final class OpenQrOrChooseAction implements Function0 {
    // 0: save the group QR bitmap, otherwise open contact selection
    public final int kind;
    public final L8ComposeActivity $activity;

    public OpenQrOrChooseAction(L8ComposeActivity activity, int kind) {
        this.kind = kind;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                GroupQrComposeActivity activity = (GroupQrComposeActivity) this.$activity;
                Bitmap value = (Bitmap) activity.qrBitmap.getValue();
                // The bitmap is read at click time, and while qrBitmap holds null the click does
                // nothing.
                if (value != null) {
                    UiUtils2.saveBitmap(activity, value, true, new ChannelActionHandler(activity));
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (SavedGroupsComposeActivity) this.$activity;
                // The intent carries no extras, only the target class.
                context.startActivity(new Intent(context, ChooseContactsActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Runs one of three user actions when invoked, chosen by the id given at construction. The
 * payload's type depends on that id. Id 0 opens the chat detail for uid and then runs a follow-up
 * Function0. Id 1 shows an input dialog whose result feeds a friend request for uid. Any other id
 * opens the remark editor. Each branch casts payload to the type it needs and returns Unit.
 */
package com.cyrovio.uikit.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.protobuf.f0_2;
import com.cyrovio.imsdk.entity.WKChannel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import navigation.ChatDetailLauncher;
import app.chat.util.BottomSheetDialogs;

public final class UserActionInvoker implements Function0 {
    public final int $id;
    public final Context context;
    public final String uid;
    public final Object payload;

    /**
     * i selects the branch in invoke, and payload must match that branch's cast (Function0 for 0,
     * String for 1, WKChannel or null otherwise); a mismatch makes invoke throw
     * ClassCastException.
     */
    public UserActionInvoker(Context context, String uid, Object payload, int i) {
        this.$id = i;
        this.context = context;
        this.uid = uid;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int $i$f$c = this.$id;
        Context context = this.context;
        Unit r2 = Unit.INSTANCE;
        switch ($i$f$c) {
            case 0: {
                // Open the chat detail, then run the follow-up callback
                Function0 adBoost = (Function0) this.payload;
                ChatDetailLauncher.start((byte) 1, context, this.uid);
                adBoost.invoke();
                return r2;
            }
            case 1: {
                // Ask for a verification message before sending the friend request
                AddFriendRequestCallback userDialogs_UserAddTransmission = new AddFriendRequestCallback(this.uid, (String) this.payload);
                BottomSheetDialogs.showInputDialog(this.context, "申请添加好友", "填写验证信息", "", "填写验证信息", 20, userDialogs_UserAddTransmission);
                return r2;
            }
            default: {
                // Open the remark editor prefilled with the current remark
                WKChannel channel = (WKChannel) this.payload;
                String str3 = this.uid;
                String channelRemark;
                // A null channel and a null remark both give an empty prefilled string, so the
                // oldStr extra is never null.
                if (channel == null || (channelRemark = channel.channelRemark) == null) {
                    channelRemark = "";
                }
                Intent intent = f0_2.l(context, "context", context, SetUserRemarkComposeActivity.class);
                intent.putExtra("uid", str3);
                intent.putExtra("oldStr", channelRemark);
                // The flag is added only when context is not an Activity, for example an
                // application context; an Activity context starts the editor without it.
                if (!(context instanceof Activity)) {
                    intent.addFlags(0x10000000);
                }
                context.startActivity(intent);
                return r2;
            }
        }
    }
}

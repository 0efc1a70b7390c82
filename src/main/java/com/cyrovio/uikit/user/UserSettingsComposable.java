package com.cyrovio.uikit.user;

import android.content.Context;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t0_2;

import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.security.ui.UiAction;
import com.cyrovio.uikit.group.BlacklistAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserSettingsComposable implements Function2 {
    public final Context context;
    public final String uid;
    public final WKChannel channel;
    public final boolean blacklistedNow;
    public final Function0 onBlacklistToggle;
    public final boolean showDelete;
    public final String displayName;

    public UserSettingsComposable(Context context, String uid, WKChannel channel, boolean blacklistedNow, Function0 onBlacklistToggle, boolean showDelete, String displayName) {
        this.context = context;
        this.uid = uid;
        this.channel = channel;
        this.blacklistedNow = blacklistedNow;
        this.onBlacklistToggle = onBlacklistToggle;
        this.showDelete = showDelete;
        this.displayName = displayName;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        o_2 composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Integer) object2).intValue() & 3) == 2 && (composerImpl = (o_2) composer).D()) {
            composerImpl.R();
        } else {
            o_2 object3 = (o_2) composer;
            Context context = this.context;
            // The flags are OR-ed, so a change in any one of context, uid or channel rebuilds the
            // remark action.
            boolean changed = object3.i(context);
            String uid = this.uid;
            boolean changed1 = changed | object3.g(uid);
            WKChannel channel = this.channel;
            boolean changed2 = changed1 | object3.i(channel);
            Object remarkAction = object3.N();
            t0_2 empty = i_2.a;
            // Every action below is rebuilt only if one of its own inputs changed or its slot
            // still holds i_2.a. Otherwise the stored lambda is reused, so each new captured value
            // must be added to its check.
            if (changed2 || remarkAction == empty) {
                remarkAction = new UserActionInvoker(context, uid, channel, 2);
                object3.h0(remarkAction);
            }
            UserDetailUi.ItemRow(6, 2, object3, "设置备注", null, (Function0) remarkAction);
            UserDetailUi.ItemDivider(object3, 0);
            boolean changed3 = object3.i(context) | object3.g(uid);
            Object backgroundAction = object3.N();
            if (changed3 || backgroundAction == empty) {
                backgroundAction = new UserContextAction(context, 0, uid);
                object3.h0(backgroundAction);
            }
            UserDetailUi.ItemRow(6, 2, object3, "聊天背景", null, (Function0) backgroundAction);
            UserDetailUi.ItemDivider(object3, 0);
            boolean blacklistedNow = this.blacklistedNow;
            String str = blacklistedNow ? "移出黑名单" : "加入黑名单";
            // blacklistedNow is part of the check so the row's action flips together with its
            // label.
            boolean changed4 = object3.h(blacklistedNow) | object3.i(context);
            Function0 onBlacklistToggle = this.onBlacklistToggle;
            boolean changed5 = changed4 | object3.g(onBlacklistToggle) | object3.g(uid);
            Object blacklistAction = object3.N();
            if (changed5 || blacklistAction == empty) {
                blacklistAction = new BlacklistAction(blacklistedNow, context, uid, onBlacklistToggle);
                object3.h0(blacklistAction);
            }
            UserDetailUi.ItemRow(0, 2, object3, str, null, (Function0) blacklistAction);
            if (this.showDelete) {
                // The two branches pass different constants to X. Both end at the shared q(false)
                // call, so any new branch must also go through it.
                object3.X(-774917310);
                UserDetailUi.ItemDivider(object3, 0);
                boolean changed6 = object3.i(context);
                String displayName = this.displayName;
                // The delete action captures displayName and onBlacklistToggle, so both take part
                // in the check.
                boolean changed7 = changed6 | object3.g(displayName) | object3.g(uid) | object3.g(onBlacklistToggle);
                Object deleteAction = object3.N();
                if (changed7 || deleteAction == empty) {
                    UiAction result2 = new UiAction(context, displayName, uid, onBlacklistToggle, 4);
                    object3.h0(result2);
                    deleteAction = result2;
                }
                UserDetailUi.ItemRow(6, 2, object3, "删除好友", null, (Function0) deleteAction);
            } else {
                object3.X(-784487723);
            }
            object3.q(false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the settings list of the user detail screen as a composable lambda. It shows rows for
 * setting a remark, the chat background and the blacklist toggle, plus a delete-friend row when
 * showDelete is true, with ItemDivider between rows. Each row's click action is stored in the
 * composer's remembered slots and rebuilt only when the inputs it captures change. Recompositions
 * with unchanged inputs therefore hand the same Function0 objects to ItemRow.
 */
package com.cyrovio.uikit.user;

import android.content.Context;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;


import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.security.ui.ChatActionTask;
import com.cyrovio.uikit.group.BlacklistAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserSettingsComposable implements Function2 {
    public final Context context;
    public final String uid;
    public final WKChannel channel;
    /**
     * Chooses the blacklist row's label and is passed into BlacklistAction.
     */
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
        Composer composer = (Composer) object;
        Composer composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Integer) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Composer object3 = (Composer) composer;
            Context context = this.context;
            boolean changed = object3.changedInstance(context);
            String uid = this.uid;
            // changed and rememberedValue read composer slots in order, so the sequence of
            // changed, changedInstance and rememberedValue calls must be the same on every
            // composition; the non-short-circuit | makes every changed call run even after one
            // returns true.
            boolean changed1 = changed | object3.changed(uid);
            WKChannel channel = this.channel;
            boolean changed2 = changed1 | object3.changedInstance(channel);
            Object remarkAction = object3.rememberedValue();
            Object empty = i_2.a;
            if (changed2 || remarkAction == empty) {
                // Id 2 sends UserActionInvoker to its remark-editor branch, with channel as its
                // payload.
                remarkAction = new UserActionInvoker(context, uid, channel, 2);
                object3.updateRememberedValue(remarkAction);
            }
            UserDetailUi.ItemRow(6, 2, object3, "设置备注", null, (Function0) remarkAction);
            UserDetailUi.ItemDivider(object3, 0);
            boolean changed3 = object3.changedInstance(context) | object3.changed(uid);
            Object backgroundAction = object3.rememberedValue();
            if (changed3 || backgroundAction == empty) {
                backgroundAction = new GroupMemberNavAction(context, 0, uid); // the chat background of the channel uid (kind 0)
                object3.updateRememberedValue(backgroundAction);
            }
            UserDetailUi.ItemRow(6, 2, object3, "聊天背景", null, (Function0) backgroundAction);
            UserDetailUi.ItemDivider(object3, 0);
            boolean blacklistedNow = this.blacklistedNow;
            // A user already on the blacklist sees the remove label (移出黑名单), and any other user
            // sees the add label (加入黑名单).
            String str = blacklistedNow ? "移出黑名单" : "加入黑名单";
            boolean changed4 = object3.changed(blacklistedNow) | object3.changedInstance(context);
            Function0 onBlacklistToggle = this.onBlacklistToggle;
            boolean changed5 = changed4 | object3.changed(onBlacklistToggle) | object3.changed(uid);
            Object blacklistAction = object3.rememberedValue();
            if (changed5 || blacklistAction == empty) {
                // The action is rebuilt whenever blacklistedNow flips, so a click always carries
                // the state the row was drawn with.
                blacklistAction = new BlacklistAction(blacklistedNow, context, uid, onBlacklistToggle);
                object3.updateRememberedValue(blacklistAction);
            }
            UserDetailUi.ItemRow(0, 2, object3, str, null, (Function0) blacklistAction);
            if (this.showDelete) {
                // Each branch opens a replace group with its own key, so the slots used by the
                // delete row belong only to the showDelete group and are not read by the other
                // branch.
                object3.startReplaceGroup(-774917310);
                UserDetailUi.ItemDivider(object3, 0);
                boolean changed6 = object3.changedInstance(context);
                String displayName = this.displayName;
                boolean changed7 = changed6 | object3.changed(displayName) | object3.changed(uid) | object3.changed(onBlacklistToggle);
                Object deleteAction = object3.rememberedValue();
                if (changed7 || deleteAction == empty) {
                    ChatActionTask result2 = new ChatActionTask(context, displayName, uid, onBlacklistToggle, 4); // the delete-friend confirmation (kind 4)
                    object3.updateRememberedValue(result2);
                    deleteAction = result2;
                }
                UserDetailUi.ItemRow(6, 2, object3, "删除好友", null, (Function0) deleteAction);
            } else {
                object3.startReplaceGroup(-784487723);
            }
            // Closes whichever replace group was opened above; each branch opens exactly one.
            object3.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

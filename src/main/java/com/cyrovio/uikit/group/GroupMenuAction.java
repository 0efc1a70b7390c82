/*
 * Zero-argument group action in which variant decides both the job and the types of target and
 * argument. For variants 0 to 5, target is a Context and argument a group ID string; the result is
 * an activity launch or a ConstantsHolder.lock dispatch, with channel type 2. The default branch
 * instead treats target as a Function1 and passes argument to it as a WKChannelMember. Every
 * branch returns Unit.INSTANCE, and a target or argument of the wrong type throws
 * ClassCastException.
 */
package com.cyrovio.uikit.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrovio.base.act.WKWebViewActivity;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.uikit.chat.search.MessageRecordComposeActivity;

import app.channel.ContextInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.sort.ConstantsHolder;

public final class GroupMenuAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public GroupMenuAction(Object target, Object argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                ((Function1) this.target).invoke((WKChannelMember) this.argument);
                return Unit.INSTANCE;
            case 0: {
                // reads the class's static field; the value is not used
                int stable = MessageRecordComposeActivity.$stable;
                Context context = (Context) this.target;
                String groupId = (String) this.argument;
                Intent intent = com.google.protobuf.f0_2.l(context, "context", context, MessageRecordComposeActivity.class);
                // Channel type 2 is put as a byte extra, matching the byte channel type that the
                // other branches use.
                intent.putExtra("channel_id", groupId);
                intent.putExtra("channel_type", (byte) 2);
                // Only non-Activity contexts get FLAG_ACTIVITY_NEW_TASK; an Activity context keeps
                // the screen in its own task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1:
                // Wraps channel type 2, the context and the group ID in a ContextInfo and
                // dispatches it under open_chat_bg; this branch starts no activity.
                ConstantsHolder.lock.dispatch(new ContextInfo((byte) 2, (Context) this.target, (String) this.argument), "open_chat_bg");
                return Unit.INSTANCE;
            case 2:
                Context context2 = (Context) this.target;
                // Opens WKWebViewActivity with a URL formed by appending report.html to
                // AppConfig.webUrl. The extra keys here are channelType and channelID, unlike
                // channel_id and channel_type in variant 0.
                context2.startActivity(new Intent(context2, WKWebViewActivity.class).putExtra("channelType", (byte) 2).putExtra("channelID", (String) this.argument).putExtra("url", AppConfig.webUrl + "report.html"));
                return Unit.INSTANCE;
            case 3:
                Context context3 = (Context) this.target;
                context3.startActivity(new Intent(context3, GroupQrComposeActivity.class).putExtra("groupId", (String) this.argument));
                return Unit.INSTANCE;
            case 4: {
                // reads the class's static field; the value is not used
                int stable = GroupTextEditComposeActivity.$stable;
                GroupComposables.openGroupTextEdit((Context) this.target, 2, (String) this.argument);
                return Unit.INSTANCE;
            }
            case 5: {
                // reads the class's static field; the value is not used
                int stable = AllMembersComposeActivity.$stable;
                Context context4 = (Context) this.target;
                String groupId = (String) this.argument;
                Intent intent2 = com.google.protobuf.f0_2.l(context4, "context", context4, AllMembersComposeActivity.class);
                intent2.putExtra("channelID", groupId);
                intent2.putExtra("channelType", (byte) 2);
                intent2.putExtra("searchMessage", false);
                if (!(context4 instanceof Activity)) {
                    intent2.addFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                }
                context4.startActivity(intent2);
                return Unit.INSTANCE;
            }
        }
    }
}

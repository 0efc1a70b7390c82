/*
 * Builds an AvatarView from an Android Context through AppUtils.createAvatarView, loads the
 * captured member's avatar into it and returns the view to the caller. The variant only picks the
 * size passed to the factory: 44.0f for variant 1 and 48.0f for every other value. Each branch
 * then calls showAvatar with the member UID, the byte 1 and the member's avatar field.
 */
package app.group.ui;

import android.content.Context;

import com.google.protobuf.AppUtils;
import com.cyrovio.base.ui.components.AvatarView;
import com.cyrovio.imsdk.entity.WKChannelMember;

import kotlin.jvm.functions.Function1;

public final class AvatarViewFactory implements Function1 {

    public final int variant;

    public final WKChannelMember member;

    public AvatarViewFactory(WKChannelMember member, int variant) {
        this.variant = variant;
        this.member = member;
    }

    @Override
    public final Object invoke(Object o) {
        Context ctx = (Context) o;
        switch (variant) {
            case 0: {
                AvatarView view = AppUtils.createAvatarView(ctx, "ctx", ctx, 48.0f);
                WKChannelMember channelMember = this.member;
                // The member's fields are read when invoke runs, not at construction, so a
                // memberUID or memberAvatar set before the view is built is what gets shown.
                view.showAvatar(channelMember.memberUID, (byte) 1, channelMember.memberAvatar);
                return view;
            }
            case 1: {
                // This is the only branch with a different size; variants 0, 2, 3 and the default
                // are otherwise identical at 48.0f.
                AvatarView view = AppUtils.createAvatarView(ctx, "ctx", ctx, 44.0f);
                WKChannelMember channelMember = this.member;
                view.showAvatar(channelMember.memberUID, (byte) 1, channelMember.memberAvatar);
                return view;
            }
            case 2: {
                AvatarView view = AppUtils.createAvatarView(ctx, "ctx", ctx, 48.0f);
                WKChannelMember channelMember = this.member;
                view.showAvatar(channelMember.memberUID, (byte) 1, channelMember.memberAvatar);
                return view;
            }
            case 3: {
                AvatarView view = AppUtils.createAvatarView(ctx, "ctx", ctx, 48.0f);
                WKChannelMember channelMember = this.member;
                view.showAvatar(channelMember.memberUID, (byte) 1, channelMember.memberAvatar);
                return view;
            }
            default: {
                AvatarView view = AppUtils.createAvatarView(ctx, "ctx", ctx, 48.0f);
                WKChannelMember channelMember = this.member;
                view.showAvatar(channelMember.memberUID, (byte) 1, channelMember.memberAvatar);
                return view;
            }
        }
    }
}

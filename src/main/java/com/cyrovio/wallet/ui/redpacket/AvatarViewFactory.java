/*
 * Builds an avatar view from the Context passed to invoke, using a mode and source fixed at
 * construction. Mode 0 reads a claim record and shows its receiver's avatar. Any other mode reads
 * the packet record and shows its sender's avatar. The two paths differ only in which id is shown
 * and in the float passed to f0_2.o (44 versus 56).
 */
package com.cyrovio.wallet.ui.redpacket;

import android.content.Context;

import com.google.protobuf.f0_2;
import com.cyrovio.base.ui.components.AvatarView;
import com.cyrovio.wallet.entity.RedPacketClaimInfo;
import com.cyrovio.wallet.entity.RedPacketInfo;

import kotlin.jvm.functions.Function1;

public final class AvatarViewFactory implements Function1 {
    public final int mode;
    /**
     * Must be a RedPacketClaimInfo when mode is 0 and a RedPacketInfo otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object source;

    public AvatarViewFactory(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                RedPacketClaimInfo redPacketClaimInfo = (RedPacketClaimInfo) this.source;
                Context context = (Context) obj;
                AvatarView avatarView = f0_2.o(context, "ctx", context, 44.0f);
                avatarView.showAvatar(redPacketClaimInfo.getReceiverId(), (byte) 1);
                return avatarView;
            default:
                RedPacketInfo redPacketInfo = (RedPacketInfo) this.source;
                Context context2 = (Context) obj;
                AvatarView avatarView2 = f0_2.o(context2, "ctx", context2, 56.0f);
                avatarView2.showAvatar(redPacketInfo.getSenderId(), (byte) 1);
                return avatarView2;
        }
    }
}

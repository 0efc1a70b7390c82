/*
 * Composable callback in which kind picks one of six targets and payload carries that target's
 * object, which invoke casts back before the call. Kinds 0 to 4 draw page dots, the PC login
 * content, a channel avatar, wallet tabs and a member remark item. Every other kind calls
 * PinnedMessageListContent on the stored activity. The Composer is taken from the first invoke
 * argument and the second is ignored.
 */
package com.cyrovio.base.ui.components.l8;

import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.login.ui.LoginComposablesKt;
import com.cyrovio.login.ui.PCLoginViewComposeActivity;
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity;
import com.cyrovio.uikit.contacts.NewFriendsComposeKt;
import com.cyrovio.wallet.ui.WalletScreens;

import app.group.ui.GroupMemberScreens;

public final class SwitchingLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Must match the payload's runtime type as listed in invoke, or the cast there throws
     * ClassCastException. Only the Function1 constructor sets it itself, to 3.
     */
    public final int kind;
    public final Object payload;
    /**
     * Its role depends on kind. Kinds 0, 2 and 3 pass it directly as an int argument, while kinds
     * 1 and 4 and the default OR it with 1 and pass it through c_2.b0, so 4 becomes 5.
     */
    public final int param;

    /**
     * Takes kind from the caller; param comes first here but second in the general constructor
     * further down.
     */
    public SwitchingLambda(int param, int i, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.param = param;
    }

    public SwitchingLambda(int param, int i, kotlin.jvm.functions.Function1 value2) {
        this.kind = 3;
        this.param = param;
        this.payload = value2;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        int i = this.kind;
        Object payload = this.payload;
        int param = this.param;
        switch(i) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)rawComposer;
                // c_2.b0 receives the fixed value 7 here, and param is passed separately.
                ComposeComponents.drawPageDots(param, androidx.compose.runtime.c_2.b0(7), composer, modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PCLoginViewComposeActivity pcLoginViewComposeActivity = (PCLoginViewComposeActivity)payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)rawComposer;
                LoginComposablesKt.PCLoginViewContent(pcLoginViewComposeActivity, composer, androidx.compose.runtime.c_2.b0(param | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                WKChannel channel = (WKChannel)payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)rawComposer;
                // Kind 2 likewise uses the fixed value 49, with param as the avatar call's second
                // argument.
                NewFriendsComposeKt.ChannelAvatar(channel, param, composer, androidx.compose.runtime.c_2.b0(49));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1)payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)rawComposer;
                // Uses the fixed value 1 for c_2.b0; param is passed first and payload is the
                // selection callback.
                WalletScreens.WalletTabs(param, onSelect, composer, androidx.compose.runtime.c_2.b0(1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                WKChannelMember channelMember = (WKChannelMember)payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)rawComposer;
                GroupMemberScreens.MemberRemarkItem(channelMember, composer, androidx.compose.runtime.c_2.b0(param | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                PinnedMessageListComposeActivity pinnedMessageListComposeActivity = (PinnedMessageListComposeActivity)payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)rawComposer;
                pinnedMessageListComposeActivity.PinnedMessageListContent(composer, androidx.compose.runtime.c_2.b0(param | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public SwitchingLambda(Object payload, int param, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.param = param;
    }
}

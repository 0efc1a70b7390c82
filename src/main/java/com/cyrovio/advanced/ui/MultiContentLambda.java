package com.cyrovio.advanced.ui;

import com.cyrovio.advanced.entity.ChatBgEntity;
import com.cyrovio.base.ui.components.l8.BetPanelComponents;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.login.ui.LoginComposablesKt;
import com.cyrovio.uikit.chat.ChatComposables;
import com.cyrovio.uikit.chat.ReplyPreview;
import app.group.ui.GroupMemberScreens;

import java.util.List;

/**
 * One callable serving six composables. Kind picks the target, and the casts in invoke must match
 * the constructor that set it, or they throw ClassCastException.
 */
public final class MultiContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object argFirst;
    public final Object argSecond;
    public final boolean flag;
    public final int changedFlags;

    /**
     * Kind is taken as given here. 0 draws a ChatBgItem and 4 a reply preview. Any other value
     * outside 0 to 4, including negatives, falls to the member item.
     */
    public MultiContentLambda(Object argFirst, boolean flag, kotlin.jvm.functions.Function0 argSecond, int changedFlags, int kind) {
        this.kind = kind;
        this.argFirst = argFirst;
        this.flag = flag;
        this.argSecond = argSecond;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1, a label/value row where both arguments are strings.
     */
    public MultiContentLambda(String argFirst, int changedFlags, String argSecond, boolean flag) {
        this.kind = 1;
        this.argFirst = argFirst;
        this.argSecond = argSecond;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 2, a titled container whose content is argSecond.
     */
    public MultiContentLambda(boolean flag, String argFirst, kotlin.jvm.functions.Function2 argSecond, int changedFlags) {
        this.kind = 2;
        this.flag = flag;
        this.argFirst = argFirst;
        this.argSecond = argSecond;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3, a member list. The last parameter is not stored.
     */
    public MultiContentLambda(List argFirst, int changedFlags, boolean flag, androidx.compose.ui.q_2 argSecond, int unused) {
        this.kind = 3;
        this.argFirst = argFirst;
        this.changedFlags = changedFlags;
        this.flag = flag;
        this.argSecond = argSecond;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                ChatBgEntity chatBgEntity = (ChatBgEntity) argFirst;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) argSecond;
                int modifier = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                // OR-ing 1 forces the lowest bit on before b0; for example, 4 becomes 5 and 5
                // stays 5.
                int composer3 = androidx.compose.runtime.c_2.b0(changedFlags | 1);
                ChatUiScreensKt.ChatBgItem(chatBgEntity, flag,action, composer2, composer3);
                break;
            }
            case 1: {
                String label = (String) argFirst;
                String value = (String) argSecond;
                int index = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int composer3 = androidx.compose.runtime.c_2.b0(changedFlags | 1);
                BetPanelComponents.labelValueRow(label, value, flag, composer2, composer3);
                break;
            }
            case 2: {
                String label = (String) argFirst;
                kotlin.jvm.functions.Function2 arg = (kotlin.jvm.functions.Function2) argSecond;
                int index = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int composer3 = androidx.compose.runtime.c_2.b0(changedFlags | 1);
                LoginComposablesKt.TitledContainer(flag, label, arg, composer2, composer3);
                break;
            }
            case 3: {
                List list = (List) argFirst;
                androidx.compose.ui.q_2 text = (androidx.compose.ui.q_2) argSecond;
                int index = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                // Unlike the other kinds, b0 gets a fixed 7 here. changedFlags goes to
                // showMemberList as an ordinary argument instead.
                int composer3 = androidx.compose.runtime.c_2.b0(7);
                ChatComposables.showMemberList(list, changedFlags, flag, text, composer2, composer3);
                break;
            }
            case 4: {
                ReplyPreview voiceReplyContent = (ReplyPreview) argFirst;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) argSecond;
                int arg = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int composer3 = androidx.compose.runtime.c_2.b0(changedFlags | 1);
                ChatComposables.showReplyPreview(voiceReplyContent, flag, action, composer2, composer3);
                break;
            }
            default: {
                WKChannelMember member = (WKChannelMember) argFirst;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) argSecond;
                int index = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int composer3 = androidx.compose.runtime.c_2.b0(changedFlags | 1);
                GroupMemberScreens.MemberItem(member, flag, action, composer2, composer3);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

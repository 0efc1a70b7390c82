package com.cyrovio.uikit.group;

import android.content.Context;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.i_2;

import com.cyrovio.imsdk.entity.WKChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.theme.ThemeColors;
import theme.Dimens;

/**
 * Composable body for the group detail list. It builds a lazy list whose item lambda is remembered
 * across recompositions.
 */
public final class GroupListContent implements Function2 {
    public final kotlinx.coroutines.internal.d_2 scope;
    public final String channelId;
    public final Context context;
    public final String groupName;
    public final String notice;
    public final String remark;
    public final WKChannel channel;
    public final Function0 onExit;
    public final ThemeColors themeColors;
    public final androidx.compose.runtime.snapshots.o_2 members;
    public final d1_2 muteState;
    public final d1_2 topState;
    public final d1_2 saveState;
    public final d1_2 showNickState;
    public final d1_2 nicknameState;
    public final d1_2 refreshState;

    public GroupListContent(Context context, d1_2 muteState, d1_2 topState, d1_2 saveState, d1_2 showNickState, d1_2 nicknameState, d1_2 refreshState, androidx.compose.runtime.snapshots.o_2 members, WKChannel channel, String channelId, String groupName, String notice, String remark, kotlinx.coroutines.internal.d_2 scope, ThemeColors themeColors, Function0 onExit) {
        this.scope = scope;
        this.channelId = channelId;
        this.context = context;
        this.groupName = groupName;
        this.notice = notice;
        this.remark = remark;
        this.channel = channel;
        this.onExit = onExit;
        this.themeColors = themeColors;
        this.members = members;
        this.muteState = muteState;
        this.topState = topState;
        this.saveState = saveState;
        this.showNickState = showNickState;
        this.nicknameState = nicknameState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        androidx.compose.runtime.o_2 skippingComposer;
        // Skip when the composer reports nothing changed
        if ((((Integer) obj2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.o_2) composer).D()) {
            skippingComposer.R();
        } else {
            // Only the top padding is set, from Dimens.listTopPadding.
            androidx.compose.ui.q_2 modifier = androidx.compose.foundation.layout.b_2.w(x1_2.c, 0.0F, Dimens.listTopPadding, 0.0F, 0.0F, 13);
            androidx.compose.runtime.o_2 composerImpl = (androidx.compose.runtime.o_2) composer;
            // Only the plain values, context, channel, onExit and theme are compared here. The
            // mute, top, save, show-nick, nickname and refresh states and the member list are not.
            // A new instance of one of those alone keeps the old lambda, which holds the earlier
            // references.
            boolean changed = composerImpl.i(this.scope) | composerImpl.g(this.channelId) | composerImpl.i(this.context) | composerImpl.g(this.groupName) | composerImpl.g(this.notice) | composerImpl.g(this.remark) | composerImpl.i(this.channel) | composerImpl.g(this.onExit) | composerImpl.i(this.themeColors);
            Object remembered = composerImpl.N();
            // The lambda is rebuilt when any compared input changed, or when the remembered slot
            // still holds i_2.a.
            if (changed || remembered == i_2.a) {
                // The new lambda gets every captured value, including the uncompared states, so it
                // matches what this composable currently holds.
                GroupDetailListContent content = new GroupDetailListContent(this.context, this.muteState, this.topState, this.saveState, this.showNickState, this.nicknameState, this.refreshState, this.members, this.channel, this.channelId, this.groupName, this.notice, this.remark, this.scope, this.themeColors, this.onExit);
                composerImpl.h0(content);
                remembered = content;
            }
            // The remembered lambda is passed rather than a new one, so an unchanged composition
            // hands the list the same object.
            androidx.compose.foundation.lazy.b_2.a(modifier, null, null, false, null, null, null, false, (Function1) remembered, composerImpl, 0, 254);
        }
        return kotlin.Unit.INSTANCE;
    }
}

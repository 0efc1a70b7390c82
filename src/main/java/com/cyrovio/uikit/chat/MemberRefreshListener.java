/*
 * Reacts to a channel-member refresh by building a ChatDetailScreenKt$ChatDetailScreen$2$1$2$1
 * block from the kind, channel id, member and state captured at construction, then passing that
 * block with the stored scope to kotlinx.coroutines.a0_2.w.
 */
package com.cyrovio.uikit.chat;

import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.interfaces.IRefreshChannelMember;

public final class MemberRefreshListener implements IRefreshChannelMember {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final byte kind;
    public final String channelId;
    public final String member;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The parameter order differs from the field order: kind, state, channelId, member, scope.
     * Because channelId and member are both Strings, swapping them still compiles.
     */
    public MemberRefreshListener(final byte kind, final androidx.compose.runtime.MutableState state, final String channelId, final String member, final kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.kind = kind;
        this.channelId = channelId;
        this.member = member;
        this.state = state;
    }

    @Override
    public final void onRefresh(final WKChannelMember wkChannelMember, final boolean b) {
        final ChatDetailScreenKt$ChatDetailScreen$2$1$2$1 block = new ChatDetailScreenKt$ChatDetailScreen$2$1$2$1(kind, channelId, member, state, null);
        kotlinx.coroutines.a0_2.w(scope, null, null, block, 3);
    }
}

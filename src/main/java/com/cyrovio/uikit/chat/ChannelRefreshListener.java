/*
 * Reacts to a channel refresh by building a ChatDetailScreenKt$ChatDetailScreen$2$1$1$1 block from
 * the kind, channel id, title and state captured at construction, then passing that block with the
 * stored scope to kotlinx.coroutines.a0_2.w.
 */
package com.cyrovio.uikit.chat;

import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.interfaces.IRefreshChannel;

public final class ChannelRefreshListener implements IRefreshChannel {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final byte kind;
    public final String channelId;
    public final String title;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The parameters come in a different order from the fields: kind, state, channelId, title,
     * scope. Because channelId and title are both Strings, a call that swaps them still compiles.
     */
    public ChannelRefreshListener(final byte kind, final androidx.compose.runtime.MutableState state, final String channelId, final String title, final kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.kind = kind;
        this.channelId = channelId;
        this.title = title;
        this.state = state;
    }

    @Override
    public final void onRefreshChannel(final WKChannel wkChannel, final boolean b) {
        final ChatDetailScreenKt$ChatDetailScreen$2$1$1$1 block = new ChatDetailScreenKt$ChatDetailScreen$2$1$1$1(kind, channelId, title, state, null);
        kotlinx.coroutines.a0_2.w(scope, null, null, block, 3);
    }
}

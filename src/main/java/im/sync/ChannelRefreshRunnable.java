package im.sync;

import com.cyrovio.imsdk.WKIM;

/**
 * After a channel's message extras were stored (RemoteExtraCallback): the channel's conversation
 * row shows its last message again, so an edit or revoke of it is seen in the list.
 */
final class ChannelRefreshRunnable implements Runnable {
    final RemoteExtraCallback owner;
    final String channelId;
    final byte channelType;

    ChannelRefreshRunnable(RemoteExtraCallback owner, String channelId, byte channelType) {
        this.owner = owner;
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public void run() {
        WKIM.getInstance().getConversationManager().refreshLastMsg(channelId, channelType);
    }
}

package chat.group;

import app.net.api.ErrorCallback;

import com.cyrovio.imsdk.WKIM;

/**
 * Runs on the main thread after synced members were saved: tells the member listeners of the
 * group, then reports success to the callback (may be null).
 */
final class AppContext implements Runnable {
    public final MembersSyncCallback owner;
    public final String channelId;
    public final ErrorCallback callback;

    AppContext(MembersSyncCallback owner, String channelId, ErrorCallback callback) {
        this.owner = owner;
        this.channelId = channelId;
        this.callback = callback;
    }

    @Override
    public void run() {
        com.cyrovio.imsdk.manager.ChannelMembersManager.notifyOnMainThread(
                WKIM.getInstance().getChannelMembersManager(), channelId, (byte) 2);
        if (callback != null) {
            callback.notifyError(200, "");
        }
    }
}

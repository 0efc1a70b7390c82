/*
 * When the result list is non-empty, saves the remote message extras for one channel through the
 * IM SDK's message manager. It then schedules a ChannelRefreshRunnable for the same channel 500 ms
 * later. Empty results and failures do nothing.
 */
package im.sync;

import android.os.Handler;
import android.os.Looper;

import app.chat.util.UiUtils2;
import app.net.api.ResultCallback;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;

import java.util.List;

class RemoteExtraCallback implements ResultCallback {
    public final ImSyncManager manager;
    public final String channelId;
    public final byte channelType;

    public RemoteExtraCallback(
            ImSyncManager manager,
            String channelId,
            byte channelType
    ) {
        this.manager = manager;
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    public void onSuccess(Object data) {
        final List result = (List) data;
        if (UiUtils2.isNotEmpty(result)) {
            // These locals are assigned inside the WKChannel constructor call so that the same
            // values reach both the save and the delayed refresh.
            final String channelId;
            final byte channelType;
            WKIM.getInstance().getMsgManager().saveRemoteExtraMsg(
                    new WKChannel(channelId = this.channelId, channelType = this.channelType),
                    result
            );
            // The handler is bound to the main looper, so the refresh runs on the UI thread
            // whichever thread delivers this callback.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ChannelRefreshRunnable(this, channelId, channelType), 500);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}

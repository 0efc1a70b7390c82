/*
 * Reacts to a request result through the ErrorCallback interface. A code of 200 is ignored, and
 * every other code resets the locally saved extra and reports the failure. The steps run in this
 * order: onError first, then the local write and save, then the toast.
 */
package com.cyrovio.advanced.ui;

import android.widget.Toast;

import java.util.Map;

/**
 * On a non-200 result, runs {@code onError}, stores the opposite of {@code enabled}
 * under {@code extraKey} in the channel's remote extras and shows the message.
 */
public final class ChannelExtraSwitchCallback implements app.net.api.ErrorCallback {
    public final kotlin.jvm.functions.Function0 onError;
    public final com.cyrovio.imsdk.manager.ChannelManager channelManager;
    public final String channelId;
    public final byte channelType;
    public final String extraKey;
    public final boolean enabled;

    public ChannelExtraSwitchCallback(kotlin.jvm.functions.Function0 onError, com.cyrovio.imsdk.manager.ChannelManager channelManager, String channelId, byte channelType, String extraKey, boolean enabled) {
        this.onError = onError;
        this.channelManager = channelManager;
        this.channelId = channelId;
        this.channelType = channelType;
        this.extraKey = extraKey;
        this.enabled = enabled;
    }

    @Override
    public final void notifyError(int code, String message) {
        if (code != 200) {
            this.onError.invoke();
            com.cyrovio.imsdk.manager.ChannelManager channelManager = this.channelManager;
            com.cyrovio.imsdk.entity.WKChannel channel = channelManager.getChannel(this.channelId, this.channelType);
            // When the channel is not in the local store nothing is written, but onError has
            // already run and the toast still shows.
            if (channel != null) {
                Map<String, Object> map = channel.remoteExtraMap;
                if (map != null) {
                    map.put(this.extraKey, Integer.valueOf(this.enabled ? 0 : 1));
                }
                // The channel is saved even when remoteExtraMap is null and nothing changed.
                channelManager.saveOrUpdateChannel(channel);
            }
            if (message != null && message.length() != 0) {
                Toast makeText = Toast.makeText(app.AppContextHolder.INSTANCE.getContext(), message, 0);
                // 48 is Gravity.TOP, so the toast sits 400 pixels below the top edge; duration 0
                // is Toast.LENGTH_SHORT.
                makeText.setGravity(48, 0, 400);
                makeText.show();
            }
        }
    }
}

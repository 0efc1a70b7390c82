/*
 * Result callback for a channel rename. On code 200 it writes the new name into WKIM's channel
 * manager for channel type 2 and then runs $onSaved; any other code shows errMsg in a short toast
 * near the top of the screen.
 */
package com.cyrovio.uikit.group;

import android.widget.Toast;

import app.net.api.ErrorCallback;
import com.cyrovio.imsdk.WKIM;
import app.AppContextHolder;
import kotlin.jvm.functions.Function0;

public final class UpdateChannelNameCallback implements ErrorCallback {
    public final String $channelId;
    public final String $newValue;
    public final Function0 $onSaved;

    public UpdateChannelNameCallback(String $channelId, String $newValue, Function0 $onSaved) {
        this.$channelId = $channelId;
        this.$newValue = $newValue;
        this.$onSaved = $onSaved;
    }

    @Override
    public final void notifyError(int code, String errMsg) {
        if (code == 200) {
            // The local write happens only after the server reports 200, so a failed save leaves
            // the stored name unchanged.
            WKIM.getInstance().getChannelManager().updateName(this.$channelId, (byte) 2, this.$newValue);
            this.$onSaved.invoke();
            return;
        }
        Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), errMsg, 0);
        toast.setGravity(48, 0, 400);
        toast.show();
    }
}

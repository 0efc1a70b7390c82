package com.cyrovio.uikit.group;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.cyrovio.droid.R;
import com.cyrovio.imsdk.WKIM;

import app.AppContextHolder;
import app.chat.util.FileSaveCallback;
import app.chat.util.MessageListener;
import app.net.api.ErrorCallback;

/**
 * The type of target depends on which callback is used. It is the QR activity for onSaved, a MutableState
 * state for notifyError, and the channel id for onClick. A mismatched target throws on the cast.
 */
public final class ChannelActionHandler implements ErrorCallback, MessageListener, FileSaveCallback {
    public final Object target;

    public ChannelActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onSaved(String str) {
        GroupQrComposeActivity groupQrComposeActivity = (GroupQrComposeActivity) this.target;
        Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), groupQrComposeActivity.getString(R.string.saved_album), 0);
        // Top gravity, y offset 400 and short duration, the same placement as the other toasts
        // here.
        makeText.setGravity(48, 0, 400);
        makeText.show();
    }

    @Override
    public void notifyError(int code, String str) {
        GroupDetailScreenKt$GroupDetailScreen$3$1.bumpReloadTick((MutableState) this.target, code, str);
    }

    @Override
    public void onClick(int which) {
        String channelId = (String) this.target;
        // Only button 1 clears local messages of channel type 2 and shows the confirmation.
        if (which == 1) {
            WKIM.getInstance().getMsgManager().clearWithChannel(channelId, (byte) 2);
            Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), "已清空", 0);
            makeText.setGravity(48, 0, 400);
            makeText.show();
        }
    }
}

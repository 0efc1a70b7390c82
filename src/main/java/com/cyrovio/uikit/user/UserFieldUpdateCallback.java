/*
 * Applies a confirmed profile update to the locally saved user info. On code 200 it writes value
 * into the field selected by kind, saves the info with AppConfig.saveUserInfo and then runs
 * onDone. On any other code it only shows msg as a short toast at the top.
 */
package com.cyrovio.uikit.user;

import android.widget.Toast;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.entity.UserInfoEntity;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;

import app.net.api.ErrorCallback;
import app.AppContextHolder;
import kotlin.jvm.functions.Function0;

public final class UserFieldUpdateCallback implements ErrorCallback {
    public final int kind;
    public final String value;
    public final Function0 onDone;

    public UserFieldUpdateCallback(int kind, String value, Function0 onDone) {
        this.kind = kind;
        this.value = value;
        this.onDone = onDone;
    }

    @Override
    public final void notifyError(int code, String msg) {
        if (code != 200) {
            Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, 0);
            toast.setGravity(48, 0, 400);
            toast.show();
            return;
        }
        UserInfoEntity userInfo = AppConfig.getUserInfo();
        String newValue = value;
        // Kind 1 sets name and also renames the user's own channel (the uid from AppConfig, type
        // 1) when that channel exists. Kind 2 sets short_no and sets short_status to 1. Other
        // kinds save the info unchanged.
        if (kind != 1) {
            if (kind == 2) {
                userInfo.short_no = newValue;
                userInfo.short_status = 1;
            }
        } else {
            userInfo.name = newValue;
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(AppConfig.getUid(), (byte) 1);
            if (channel != null) {
                channel.channelName = newValue;
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
            }
        }
        AppConfig.saveUserInfo(userInfo);
        onDone.invoke();
    }
}

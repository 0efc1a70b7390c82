/*
 * Push service callbacks that log incoming pass-through data at error level. Whenever a new token
 * arrives, they forward it to PushTokenReporter along with the channel id from
 * PushConfig.channelManager and an empty third argument.
 */
package com.cyrovio.push.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import app.push.PushConfig;
import pushtoken.PushTokenReporter;

public class HuaweiHmsMessageService extends HmsMessageService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.e("收到穿透消息", message.getData());
    }

    @Override
    public final void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        // A null or empty token is dropped, so nothing is reported for it.
        if (!TextUtils.isEmpty(token)) {
            PushTokenReporter.INSTANCE.report(token, (String) PushConfig.channelManager.channelId, "");
        }
    }
}

/*
 * The b override logs the incoming id at error level. It then forwards the id to PushTokenReporter
 * with the PushConfig channel id and an empty third argument, without checking whether either
 * value is empty.
 */
package com.cyrovio.push.push;

import android.util.Log;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import app.push.PushConfig;
import pushtoken.PushTokenReporter;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public final void b(String regId) {
        Log.e("注册vivo推送", regId);
        PushTokenReporter.INSTANCE.report(regId, (String) PushConfig.channelManager.channelId, "");
    }
}

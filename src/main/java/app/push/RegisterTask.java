/*
 * Runs a push registration chosen by mode. Mode 0 registers through HeytapPushManager with an app
 * key, secret and an IntCallback. Any other mode requests an HMS token for the app id and the HCM
 * scope. It then logs a non-empty token and reports it with the holder's channel id and an empty
 * string. Both paths take the context from the holder's weak reference.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import callback.IntCallback;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import app.jobs.ChannelManager2;
import pushtoken.PushTokenReporter;

import java.lang.ref.WeakReference;

public final class RegisterTask implements Runnable {

    public final int mode;

    public final ChannelManager2 holder;

    public RegisterTask(ChannelManager2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        boolean isEmpty;
        ChannelManager2 holder;
        Context context;
        String pushToken;
        switch (mode) {
            case 0:
                // The weak reference yields null once its context has been collected, and that
                // value is passed on as is.
                HeytapPushManager.register((Context) ((WeakReference) this.holder.contextRef).get(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new IntCallback(16));
                return;
            default:
                holder = this.holder;
                // The same weak context feeds HmsInstanceId, which also runs with whatever the
                // reference returns.
                context = (Context) ((WeakReference) holder.contextRef).get();
                try {
                    pushToken = HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM");
                    isEmpty = TextUtils.isEmpty(pushToken);
                    // A null or empty token ends the task here, so nothing is logged or reported.
                    if (isEmpty) return;
                    Log.e("\u534e\u4e3a\u63a8\u9001token", pushToken);
                    // The holder's channel id is cast to String, so it must be a String or null.
                    PushTokenReporter.instance.report(pushToken, (String) holder.channelId, "");
                } catch (ApiException e) {
                    // no token available; registration is skipped
                }
                return;
        }
    }
}

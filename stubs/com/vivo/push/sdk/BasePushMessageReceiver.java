// Stand-in for the vivo push SDK's receiver base class (the vendor SDK is not served here).
// No vivo push service runs on this host, so no broadcast ever arrives.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BasePushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // No vendor service: nothing is decoded or dispatched.
    }
}

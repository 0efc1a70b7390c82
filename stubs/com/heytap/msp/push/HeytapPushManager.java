// Stand-in for the OPPO/HeyTap push SDK's manager (the vendor SDK is not served here).
// No HeyTap push service runs on this host: registering reports "unsupported" to the callback.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    /** Result code given to the callback when push is unavailable on this device. */
    public static final int CODE_UNSUPPORTED = -1;

    private HeytapPushManager() {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_UNSUPPORTED, null);
        }
    }
}

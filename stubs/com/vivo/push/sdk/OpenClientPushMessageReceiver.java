// Stand-in for the vivo push SDK's open client receiver (the vendor SDK is not served here).
// b(regId) is the "registration id received" callback; no vivo service calls it on this host.
package com.vivo.push.sdk;

public abstract class OpenClientPushMessageReceiver extends BasePushMessageReceiver {

    public void b(String regId) {
    }
}

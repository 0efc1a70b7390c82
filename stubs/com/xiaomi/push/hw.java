// Stand-in for com.xiaomi.push.hw, an enum of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): action types of a push notification packet; a_5 = the type's text. Only the constant
// callers name is here.
package com.xiaomi.push;

public enum hw {
    AwakeAppResponse("awake_app_response");

    public final String a_5;

    hw(String text) {
        this.a_5 = text;
    }
}

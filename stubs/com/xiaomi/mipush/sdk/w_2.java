// Stand-in for com.xiaomi.mipush.sdk.w_2, the Xiaomi MiPush SDK's record of the app's registration
// (the vendor SDK is not served here): a = the app id it registered with (null before registering).
package com.xiaomi.mipush.sdk;

public class w_2 {
    public String a;
    public String b;
    public String c;

    public w_2(String appId, String appToken, String regId) {
        this.a = appId;
        this.b = appToken;
        this.c = regId;
    }
}

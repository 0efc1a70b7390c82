// Stand-in for com.xiaomi.mipush.sdk.av, the Xiaomi MiPush SDK's configuration commands that the
// client syncs with the push service (the vendor SDK is not served here).
package com.xiaomi.mipush.sdk;

public enum av {
    DISABLE_PUSH,
    ENABLE_PUSH,
    UPLOAD_HUAWEI_TOKEN,
    UPLOAD_FCM_TOKEN,
    UPLOAD_COS_TOKEN,
    UPLOAD_FTOS_TOKEN
}

// Stand-in for com.xiaomi.mipush.sdk.d_2, the Xiaomi MiPush SDK's other-vendor pushes it assembles
// (the vendor SDK is not served here).
package com.xiaomi.mipush.sdk;

public enum d_2 {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}

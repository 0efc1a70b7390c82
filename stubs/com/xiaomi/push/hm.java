// Stand-in for com.xiaomi.push.hm, an enum of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): the kind of a packet sent to the push server. Only the constant callers name is here.
package com.xiaomi.push;

public enum hm {
    Notification
}

// Stand-in for com.xiaomi.push.es, an enum of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): how the app was woken, as handed to the awake-info reporter.
package com.xiaomi.push;

public enum es {
    ACTIVITY,
    SERVICE_ACTION,
    SERVICE_COMPONENT,
    PROVIDER
}

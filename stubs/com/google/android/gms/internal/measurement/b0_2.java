// Stands in for com.google.android.gms.internal.measurement.b0_2 (the measurement SDK is not
// served): its interpreter's binder of one argument, a(value) = the scope in which the value is
// bound (SharedState kind 4; the scope is the shrunk com.xiaomi.mipush.sdk.x_2).
package com.google.android.gms.internal.measurement;

import com.xiaomi.mipush.sdk.x_2;

public interface b0_2 {
    x_2 a(o_2 input);
}

// Stand-in for com.xiaomi.push.g2_2, an interface of the Xiaomi MiPush SDK (the vendor SDK is not
// served here). Its one implementer calls none of its members, so it is a marker here.
package com.xiaomi.push;

public interface g2_2 {
}

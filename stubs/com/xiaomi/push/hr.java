// Stand-in for com.xiaomi.push.hr, an enum of the Xiaomi MiPush SDK (the vendor SDK is not served
// here): keys of the online configuration items; a = the item's int key. Only the items callers
// name are here; the keys are this stand-in's own numbering.
package com.xiaomi.push;

public enum hr {
    AwakeInfoUploadWaySwitch(1),
    TinyDataUploadSwitch(2),
    TinyDataUploadFrequency(3),
    ScreenOnOrChargingTinyDataUploadSwitch(4);

    private final int key;

    hr(int key) {
        this.key = key;
    }

    public int a() {
        return key;
    }
}

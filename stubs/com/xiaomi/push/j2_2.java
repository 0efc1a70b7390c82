// Stand-in for com.xiaomi.push.j2_2, a message of the Xiaomi MiPush XML protocol (the vendor SDK
// is not served here): k = its type ("redir" moves the client to other hosts); h() its id.
package com.xiaomi.push;

import android.os.Bundle;

public class j2_2 extends k2_2 {
    public String k;

    public j2_2() {
    }

    public j2_2(Bundle bundle) {
        super(bundle);
        this.k = bundle.getString("ext_msg_type");
    }

    public String h() {
        return e;
    }

    @Override
    protected String element() {
        return "message";
    }

    @Override
    public Bundle a() {
        Bundle bundle = super.a();
        if (k != null) {
            bundle.putString("ext_msg_type", k);
        }
        return bundle;
    }
}

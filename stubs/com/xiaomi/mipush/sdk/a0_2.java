// Stand-in for com.xiaomi.mipush.sdk.a0_2, the Xiaomi MiPush SDK's assembled-push token store (the
// vendor SDK is not served here): c(context, type) = the token of another vendor's push kept for
// upload to the push service, as the extras of its upload command (empty when none is kept).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public final class a0_2 {
    private a0_2() {
    }

    public static HashMap<String, String> c(Context context, d_2 type) {
        HashMap<String, String> extras = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        String token = prefs.getString("token_" + type.name(), "");
        if (!TextUtils.isEmpty(token)) {
            extras.put("token", token);
            extras.put("assemble_type", type.name());
        }
        return extras;
    }
}

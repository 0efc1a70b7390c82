// Stand-in for Huawei HMS's instance-id token API (HMS push is not served here).
// No HMS Core runs on this host, so getToken never yields a token: it reports the failure the
// caller already handles.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push is not supported on this device");
    }
}

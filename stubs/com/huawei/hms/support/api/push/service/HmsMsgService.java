// Stand-in for Huawei HMS's push message service (HMS push is not served here). Callers only use
// it as the Context that builds a notification.
package com.huawei.hms.support.api.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMsgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the OPPO/HeyTap push SDK's "get notification switch" callback (not served here).
package com.heytap.msp.push.callback;

public interface IGetAppNotificationCallBackService {
    void onGetAppNotificationSwitch(int responseCode, int status);
}

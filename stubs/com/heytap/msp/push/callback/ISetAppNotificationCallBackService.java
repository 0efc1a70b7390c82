// Stand-in for the OPPO/HeyTap push SDK's "set notification switch" callback (not served here).
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int responseCode);
}

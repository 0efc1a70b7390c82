// Stand-in for the OPPO/HeyTap push SDK's push service object (the vendor SDK is not served
// here): the callbacks the app registered and the register id the service reported.
package pushclient;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

public class PushManager {
    public ICallBackResultService pushCallback;
    public ISetAppNotificationCallBackService setNotificationCallback;
    public IGetAppNotificationCallBackService getNotificationCallback;
    public String registerId;
}

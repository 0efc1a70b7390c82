// Stand-in for de.y_2, a push channel's client registration in the Xiaomi MiPush SDK's service
// (the vendor SDK is not served here): a = package, b = user id, c_6 = token, h = channel id,
// i = security key, j = session, r = the client's messenger; e = a bind state change.
package de;

import android.os.Messenger;
import android.util.Log;

import com.xiaomi.push.service.ap;

public class y_2 {
    public String a = "";
    public String b = "";
    public String c_6 = "";
    public String h = "";
    public String i = "";
    public String j = "";
    public Messenger r;
    public ap.c state = ap.c.unbind;

    /** The resource part of a user id ("user@host/resource"), or "" when it has none. */
    public static String a(String userId) {
        if (userId == null) {
            return "";
        }
        int slash = userId.lastIndexOf('/');
        return slash < 0 ? "" : userId.substring(slash + 1);
    }

    public void e(ap.c newState, int action, int reason, String message, String type) {
        Log.i("MiPush", "channel " + h + " " + state + " -> " + newState + " action=" + action
                + " reason=" + reason + (message == null ? "" : " " + message));
        state = newState;
    }
}

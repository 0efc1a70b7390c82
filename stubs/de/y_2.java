// Stand-in for de.y_2, a push channel's client registration in the Xiaomi MiPush SDK's service
// (the vendor SDK is not served here): a = package, b = user id, c_6 = token, h = channel id,
// i = security key, j = session, r = the client's messenger; e = a bind state change. The app's
// own registration app.jobs.Channel extends it and answers these names from its fields.
package de;

import android.os.Messenger;
import android.util.Log;

import com.xiaomi.push.service.ap;

public class y_2 {
    private String a = "";
    private String b = "";
    private String c_6 = "";
    private String h = "";
    private String i = "";
    private String j = "";
    private Messenger r;
    private ap.c state = ap.c.unbind;

    /** The resource part of a user id ("user@host/resource"), or "" when it has none. */
    public static String a(String userId) {
        if (userId == null) {
            return "";
        }
        int slash = userId.lastIndexOf('/');
        return slash < 0 ? "" : userId.substring(slash + 1);
    }

    public String getA() { return a; }
    public String getB() { return b; }
    public String getC_6() { return c_6; }
    public String getH() { return h; }
    public String getI() { return i; }
    public String getJ() { return j; }
    public Messenger getR() { return r; }
    public void setR(Messenger messenger) { r = messenger; }

    public void e(ap.c newState, int action, int reason, String message, String type) {
        Log.i("MiPush", "channel " + h + " " + state + " -> " + newState + " action=" + action
                + " reason=" + reason + (message == null ? "" : " " + message));
        state = newState;
    }
}

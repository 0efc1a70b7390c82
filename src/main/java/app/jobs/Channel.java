package app.jobs;

import android.content.Context;
import android.os.Messenger;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;

import java.util.ArrayList;
import java.util.List;

/**
 * One app's login on a push channel of the push service: the channel id and user the app bound
 * with, its token, security key and session, and its bind state. The jobs read the id and user
 * under two names each: channelId is chid and appId is userId (ChannelManager2.addChannel makes
 * them equal); config is the package name, as the traffic counter reads it.
 */
public final class Channel extends de.y_2 {
    public final XMPushService service;
    public String chid;
    public String channelId;
    public String userId;
    public String appId;
    public String token;
    public String packageName;
    public String config;
    public String clientAttr;
    public String cloudAttr;
    public boolean kicked;
    public String security;
    public String session;
    public String authMethod;
    public Object adapter;
    public Context context;
    public Messenger messenger;
    /** The app's peer connection to this channel, when it has one. */
    public Object peer;
    /** The statistics of this login's binds, until PeerStateJob reports them. */
    public final List<com.xiaomi.push.x2_2> peers = new ArrayList<>();
    public ap.c state = ap.c.unbind;
    public final BindTimeoutJob timeoutJob;
    private final List<StateListener> listeners = new ArrayList<>();

    public Channel(XMPushService service) {
        this.service = service;
        this.timeoutJob = new BindTimeoutJob(this);
    }

    /** Makes channelId/appId/config follow chid/userId/packageName (or the other way when unset). */
    public void syncNames() {
        if (chid == null) chid = channelId; else channelId = chid;
        if (userId == null) userId = appId; else appId = userId;
        if (packageName == null) packageName = config; else config = packageName;
    }

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    // The push service's own names for this registration (de.y_2, as r1 reads it).
    @Override public String getA() { return packageName; }
    @Override public String getB() { return userId; }
    @Override public String getC_6() { return token; }
    @Override public String getH() { return chid; }
    @Override public String getI() { return security; }
    @Override public String getJ() { return session; }
    @Override public Messenger getR() { return messenger; }
    @Override public void setR(Messenger messenger) { this.messenger = messenger; }

    @Override
    public void e(ap.c newState, int action, int reason, String message, String type) {
        updateState(newState, action, reason, message, type);
    }

    public void addListener(StateListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Moves to newState and tells the listeners. action and reason say why (reason is handed to the
     * listeners); message and extra are the server's words, logged.
     */
    public void updateState(ap.c newState, int action, int reason, String message, String extra) {
        ap.c oldState = this.state;
        this.state = newState;
        android.util.Log.i("XMPushService", "update the client " + chid + " status. " + oldState + "->" + newState + " action " + action
                + " reason " + reason + (TextUtils.isEmpty(message) ? "" : " " + message) + (TextUtils.isEmpty(extra) ? "" : " " + extra));
        List<StateListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (StateListener listener : current) {
            listener.onStateChanged(oldState, newState, reason);
        }
    }

    /** A user id for the log: only its last few characters are shown. */
    public static String maskId(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        int keep = Math.min(id.length(), Math.max(1, id.length() / 3));
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < id.length() - keep; i++) {
            masked.append('*');
        }
        return masked.append(id.substring(id.length() - keep)).toString();
    }
}

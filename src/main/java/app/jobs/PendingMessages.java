package app.jobs;

import android.content.Intent;
import android.util.Log;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.Map;

/**
 * Push message payloads waiting for the channel to be bound, by app package. A failure is told to
 * the app as a broadcast (code and reason).
 */
public final class PendingMessages {
    public static final Map<String, byte[]> messages = new HashMap<>();

    private PendingMessages() {
    }

    public static void cacheMessage(String packageName, byte[] payload) {
        synchronized (messages) {
            messages.put(packageName, payload);
        }
    }

    public static void remove(String packageName) {
        synchronized (messages) {
            messages.remove(packageName);
        }
    }

    /** Sends what is still waiting, once the service is connected. */
    public static void flush(XMPushService service) {
        Map<String, byte[]> waiting;
        synchronized (messages) {
            if (!service.y()) {
                return;
            }
            waiting = new HashMap<>(messages);
            messages.clear();
        }
        for (Map.Entry<String, byte[]> entry : waiting.entrySet()) {
            service.p(entry.getKey(), entry.getValue(), true);
        }
    }

    /** Fails everything waiting with code and reason. */
    public static void fail(XMPushService service, int code, String reason) {
        Map<String, byte[]> waiting;
        synchronized (messages) {
            waiting = new HashMap<>(messages);
            messages.clear();
        }
        for (Map.Entry<String, byte[]> entry : waiting.entrySet()) {
            reportFailure(service, entry.getKey(), entry.getValue(), code, reason);
        }
    }

    public static void reportFailure(XMPushService service, String packageName, byte[] payload, int code, String reason) {
        Log.w("XMPushService", "send message of " + packageName + " failed: " + code + " " + reason);
        Intent intent = new Intent("com.xiaomi.mipush.ERROR");
        intent.setPackage(packageName);
        intent.putExtra("mipush_error_code", code);
        intent.putExtra("mipush_error_msg", reason);
        if (payload != null) {
            intent.putExtra("mipush_payload", payload);
        }
        service.sendBroadcast(intent);
    }
}

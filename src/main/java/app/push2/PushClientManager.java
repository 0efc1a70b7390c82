package app.push2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import app.push.PushCallback;
import pushcommand.CommandRequest;
import pushcommand.PushCommand;
import pushutil.PushLogger;
import util.PushPreferences;

/**
 * The push client of the process: the app context, its client token, and the commands it sends to
 * the push service (a broadcast to the service's package) with those still waiting for an answer.
 */
public final class PushClientManager {
    public static final String SERVICE_PACKAGE = "com.vivo.pushservice";
    private static final String PREFS = "com.vivo.push_preferences";
    private static final String KEY_CLIENT_TOKEN = "com.vivo.pushservice.client_token";

    private static volatile PushClientManager instance;

    public Context context;
    public String clientToken;
    /** elapsedRealtime of the last start, -1 before the first. */
    public long lastStartTime = -1L;
    /** True when this app is the push service itself, so commands go to its own package. */
    public boolean serviceMode;

    /** The client's own store: its token, alias and tags (APP_TOKEN, APP_ALIAS, APP_TAGS). */
    public final PushPreferences preferences = PushPreferences.getInstance();
    /** The token and alias the service gave this app; null before any. */
    public String token;
    public String alias;
    /** Whether messages the service delivers are checked against its signature (set when last asked). */
    public boolean verifySupported;

    private final SparseArray<Command> pending = new SparseArray<>();
    private int nextId;

    private PushClientManager() {
    }

    public static PushClientManager getInstance() {
        if (instance == null) {
            synchronized (PushClientManager.class) {
                if (instance == null) {
                    instance = new PushClientManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context appContext) {
        if (context == null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
            serviceMode = SERVICE_PACKAGE.equals(context.getPackageName());
            preferences.init(context);
            token = preferences.getString("APP_TOKEN", null);
            alias = preferences.getString("APP_ALIAS", null);
        }
    }

    /** The token the service gave this client, kept in the push preferences; null before any. */
    public String loadClientToken() {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_CLIENT_TOKEN, null);
    }

    /** Whether the push service is installed on this device. */
    public boolean isServiceSupported() {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A command for request whose task sends it; it waits among the pending ones for its answer. */
    public synchronized Command createTask(CommandRequest request, PushCallback callback) {
        final Command command = new Command(++nextId, request, callback);
        pending.put(command.id, command);
        command.task = () -> {
            sendCommand(command.request);
            Runnable followUp = command.followUp;
            if (followUp != null) {
                followUp.run();
            }
        };
        return command;
    }

    /** Takes the waiting command id off the pending ones; null when it was answered already. */
    public synchronized Command removeCommand(int id) {
        Command command = pending.get(id);
        pending.remove(id);
        return command;
    }

    /** Sends command to the push service as a broadcast to its package. */
    public void sendCommand(PushCommand command) {
        if (context == null) {
            PushLogger.error("PushClientManager", "context is null, drop " + command);
            return;
        }
        Intent intent = new Intent("com.vivo.pushservice.action.METHOD");
        intent.setPackage(serviceMode ? context.getPackageName() : SERVICE_PACKAGE);
        Bundle extras = new Bundle();
        command.writeTo(extras);
        extras.putString("client_pkgname", extras.getString("client_pkgname", context.getPackageName()));
        intent.putExtras(extras);
        try {
            context.sendBroadcast(intent);
            PushLogger.info("PushClientManager", "send " + command);
        } catch (Exception e) {
            PushLogger.error("PushClientManager", "send " + command + " failed: " + e.getMessage());
        }
    }

    /** Sets the code the waiting request requestId will report when its answer is handled. */
    public synchronized void updateRequest(String requestId, int code) {
        Command command = pending.get(parseId(requestId));
        if (command != null) {
            command.resultCode = code;
        }
    }

    /**
     * The service answered request requestId with code: it is taken off the waiting ones and its
     * callback told the code (or the one updateRequest set).
     */
    public void onResult(int code, String requestId) {
        Command command = removeCommand(parseId(requestId));
        if (command == null) {
            PushLogger.info("PushClientManager", "no request waits for " + requestId + ", code " + code);
            return;
        }
        if (command.callback != null) {
            command.callback.onResult(command.resultCode >= 0 ? command.resultCode : code);
        }
    }

    /** A register answer: code for request requestId, with the token the service gave (kept when it is new). */
    public void onTokenResult(int code, String requestId, String newToken) {
        if (code == 0 && newToken != null && !newToken.equals(token)) {
            token = newToken;
            preferences.putString("APP_TOKEN", newToken);
        }
        onResult(code, requestId);
    }

    /** Whether the service signs what it delivers: only an installed push service does. */
    public boolean checkVerifySupported() {
        return isServiceSupported();
    }

    private static int parseId(String requestId) {
        try {
            return requestId == null ? -1 : Integer.parseInt(requestId.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

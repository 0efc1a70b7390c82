/*
 * Runs one step of push client work chosen by kind, built by one of two constructors: the
 * command-based one for kinds 22, 23, 24 and 26 (and any other kind, which falls to the default
 * branch), the params-based one for kind 25. Command kinds log the outcome, looking up the app's
 * push receiver through the package manager, while kind 25 starts the app's launch activity.
 * Static helpers find that receiver, pass a token to it, and post a notification while recording
 * its message id in the push preferences.
 */
package runner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.foundation.text.modifiers.d_2;
import androidx.core.view.v1_2;

import com.vivo.push.sdk.BasePushMessageReceiver;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.List;
import java.util.Map;

import app.push2.BaseCommand;
import command.AppCommand;
import command.DefaultCommand;
import command.ForwardCommand;
import command.ResponseCommand;
import pushutil.PushLogger;
import util.NotificationHelper;
import util.PushPreferences;

/**
 * Push client work run off the command's task, built as RunnableTask(task, command, kind) or
 * RunnableTask(context, kind, params, clearTask). Kind 22: an app request's answer reached the app;
 * 23, 24, 26: a forwarded, reply or other command of the service, with its extras, for the app's
 * push receiver; 25: a tapped notification that opens the app, with params as extras.
 */
public final class RunnableTask implements Runnable {
    /** The id of the push notification the client shows; a newer one replaces it. */
    public static final int NOTIFICATION_ID = 20000000;
    /**
     * Receivers are looked up by this action limited to the app's own package, so another app's
     * receiver is never picked.
     */
    private static final String RECEIVE_ACTION = "com.vivo.pushservice.action.RECEIVE";
    private static final String CHANNEL_ID = "vivo_push_channel";

    private final Context context;
    private final int kind;
    /**
     * Null when built from a context; the command kinds cast it to their own command type, so they
     * need the first constructor.
     */
    private final v1_2 command;
    private final Map<String, String> params;
    /**
     * Only read by kind 25: true clears the whole task before opening the app, false only brings
     * the launch activity to the top.
     */
    private final boolean clearTask;

    /**
     * Params stay null, so a kind 25 built this way opens the app with no extras.
     */
    public RunnableTask(BaseCommand task, v1_2 command, int kind) {
        this.context = task.context;
        this.kind = kind;
        this.command = command;
        this.params = null;
        this.clearTask = false;
    }

    public RunnableTask(Context context, int kind, Map<String, String> params, boolean clearTask) {
        this.context = context;
        this.kind = kind;
        this.command = null;
        this.params = params;
        this.clearTask = clearTask;
    }

    @Override
    public void run() {
        switch (kind) {
            // Only a log line; a missing receiver is noted in it but stops nothing.
            case 22: {
                AppCommand answer = (AppCommand) command;
                PushLogger.info("OnAppReceiveTask", "request " + answer.id + " answered with " + answer.code
                        + (receiverOf(context) == null ? ", no receiver declared" : ""));
                break;
            }
            case 23:
                handOn("OnForwardTask", ((ForwardCommand) command).extras);
                break;
            case 24:
                handOn("OnResponseTask", ((ResponseCommand) command).extras);
                break;
            case 25:
                openApp();
                break;
            // Kind 26 and every kind not listed land here, so command must be a DefaultCommand for
            // them or the cast throws.
            default:
                handOn("OnDefaultTask", ((DefaultCommand) command).extras);
                break;
        }
    }

    /**
     * Builds a fresh receiver each time; when one exists, only its class name and the extras' keys
     * are logged, not their values.
     */
    private void handOn(String tag, Bundle extras) {
        BasePushMessageReceiver receiver = receiverOf(context);
        if (receiver == null) {
            PushLogger.error(tag, "no push receiver declared, drop " + command);
            return;
        }
        PushLogger.info(tag, command + " for " + receiver.getClass().getName() + ": " + extras.keySet());
    }

    private void openApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            PushLogger.error("OnNotificationClickTask", "no launch activity in " + context.getPackageName());
            return;
        }
        // NEW_TASK lets the activity start from a non-activity context; e.g. clearTask false gives
        // NEW_TASK | CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (clearTask ? Intent.FLAG_ACTIVITY_CLEAR_TASK : Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Null params add no extras; each entry with a null key is skipped, while null values are
        // still put.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }
        // A failed start is logged and not thrown on to the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            PushLogger.logException("OnNotificationClickTask", "open app error", e);
        }
    }

    /** The app's push receiver (declared for the service's RECEIVE action), made anew; null when none. */
    public static BasePushMessageReceiver receiverOf(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(RECEIVE_ACTION).setPackage(context.getPackageName());
        // Disabled receivers are listed too, so one switched off is still found and instantiated
        // here.
        List<ResolveInfo> found = context.getPackageManager().queryBroadcastReceivers(intent, PackageManager.GET_DISABLED_COMPONENTS);
        if (found == null) {
            return null;
        }
        for (ResolveInfo info : found) {
            if (info.activityInfo == null) {
                continue;
            }
            // Needs a public no-argument constructor; a class that fails to load or build is
            // logged and the next match is tried, and the first BasePushMessageReceiver wins.
            try {
                Object receiver = Class.forName(info.activityInfo.name).getConstructor().newInstance();
                if (receiver instanceof BasePushMessageReceiver) {
                    return (BasePushMessageReceiver) receiver;
                }
            } catch (Exception e) {
                PushLogger.logException("RunnableTask", "receiver " + info.activityInfo.name, e);
            }
        }
        return null;
    }

    /** Hands the token the service gave to the app's receiver (its registration id callback). */
    public static void deliverToken(Context context, String token) {
        BasePushMessageReceiver receiver = receiverOf(context);
        // Any other receiver, or none, only logs; an open client receiver with a null token gets
        // nothing and nothing is logged.
        if (receiver instanceof OpenClientPushMessageReceiver) {
            if (token != null) {
                ((OpenClientPushMessageReceiver) receiver).b(token);
            }
        } else {
            PushLogger.info("OnRegisterTask", "no open client receiver for the token");
        }
    }

    /**
     * Shows an arrived notification under NOTIFICATION_ID and keeps messageId as the one shown (a
     * withdraw of that message takes it down again).
     */
    public static void showNotification(Context context, d_2 item, long messageId) {
        NotificationHelper.init(context);
        NotificationManager manager = NotificationHelper.notificationManager;
        // A null manager after init drops the notification with only an error log.
        if (manager == null) {
            PushLogger.error("NotifyManager", "no notification manager, drop " + messageId);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist from API 26; the channel is made once and found by this lookup
            // afterwards.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // An app without an icon (0) falls back to the platform's chat icon, as a notification
        // needs a small icon.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(item.title)
                .setContentText(item.content)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
        // Written after notify, so the stored id is that of the notification now on screen.
        PushPreferences.getInstance().putLong("com.vivo.push.notify_key", messageId);
        PushLogger.info("NotifyManager", "show message " + messageId);
    }
}

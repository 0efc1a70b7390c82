/*
 * Handles one incoming push command by running the branch of execute chosen by the integer type
 * fixed at construction, after casting the command to that branch's command class. Each branch
 * either does its work in place or passes follow-up work to TaskDispatcher, through its execute
 * method or by posting to its static handler. Branches share state through the PushClientManager
 * singleton (its preferences, alias and token) and through PushPreferences. Message,
 * notification-arrival and undo commands must pass verifySignature before they are acted on, and
 * failures are reported by sending a ReportCommand. Acknowledgements and reports are always sent
 * before any dispatch in the same branch.
 */
package push.task;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.compose.foundation.text.modifiers.d_2;
import androidx.compose.runtime.k_2;
import androidx.core.view.v1_2;

import com.google.android.gms.cloudmessaging.l_2;
import com.vivo.push.sdk.BasePushMessageReceiver;

import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tasks.CallbackTask;
import app.push2.BaseCommand;
import app.push2.PushClientManager;
import app.push2.TaskDispatcher;
import app.task.MapUtils;
import command.AppCommand;
import command.DefaultCommand;
import command.DispatchEnvironmentCommand;
import command.ForwardCommand;
import command.MessageCommand;
import command.NotificationArrivedCommand;
import command.NotificationClickCommand;
import command.PushMessageCommand;
import command.RegisterCommand;
import report.ReportCommand;
import command.ResponseCommand;
import command.TagCommand;
import command.UndoMessageCommand;
import pushcheck.FlagIconHolder;
import config.PushSwitchChecker;
import app.async.DispatchRunnable;
import model.NotificationItem;
import org.json.JSONException;
import org.json.JSONObject;
import report.RoomSettingsIcon;
import runner.RunnableTask;
import util.CacheManager;
import util.ChatBubbleIconHolder;
import util.EditorUtils;
import pushutil.ManifestConfig;
import util.NotificationHelper;
import pushutil.PushLogger;
import util.PushPreferences;

/**
 * Each instance handles one command of one kind: type picks the switch branch in execute, and any
 * value other than 0 to 11 falls to the default branch.
 */
public final class PushCommandTask extends BaseCommand {
    /**
     * Set once by the constructor and read only at the top of execute, so a task can never switch
     * branches after it is built.
     */
    public final int type;
    public BasePushMessageReceiver receiver;

    /**
     * The command goes to BaseCommand, and execute later receives a command of the class that
     * matches this type; a mismatched pair fails with ClassCastException at the cast in that
     * branch.
     */
    public PushCommandTask(v1_2 command, int type) {
        super(command);
        this.type = type;
    }

    // Copies every entry of the map into the intent as a string extra.
    public static void putExtras(Intent intent, Map map) {
        // A null map does nothing, and entries with a null key are skipped; every value is cast to
        // String, so a map holding any other value type throws ClassCastException partway through,
        // leaving the extras added so far on the intent.
        if (map != null && map.entrySet() != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry != null && entry.getKey() != null) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
    }

    @Override
    public final void execute(v1_2 command) {
        boolean success;
        int i = this.type;
        // Stays null unless case 10 or 9 fills it; a null content tag makes verifySignature return
        // false whenever verification is supported.
        String contentTag = null;
        Context context = this.context;
        switch (i) {
            // Notification click: acts only when the command's package name equals this app's
            // package; otherwise it logs the converted item and the failed match and does nothing
            // else.
            case 11: {
                NotificationClickCommand clickCommand = (NotificationClickCommand) command;
                if (clickCommand.notification == null) {
                    PushLogger.info("OnNotificationClickTask", "current notification item is null");
                } else {
                    // The click is handled from the converted form of the notification, not from
                    // the command's NotificationItem directly.
                    d_2 item = ChatBubbleIconHolder.convert(clickCommand.notification);
                    String pkg = clickCommand.packageName;
                    // The match result is computed once and guards both the cancel and the report
                    // below, so a click from another package neither clears the notification nor
                    // reports.
                    boolean equals = context.getPackageName().equals(pkg);
                    if (equals) {
                        // init must run before the static notificationManager is read; the fixed
                        // id 20000000 is the same id the undo branch (case 2) cancels, so a click
                        // clears that one notification slot.
                        NotificationHelper.init(context);
                        NotificationManager manager = NotificationHelper.notificationManager;
                        if (manager != null) {
                            manager.cancel(20000000);
                        }
                    }
                    if (equals) {
                        // The click is reported with type "2", the message id, this package as
                        // platform and, only when the manifest gives a non-empty value,
                        // remoteAppId; the report goes out before the click action runs.
                        ReportCommand reportCommand = new ReportCommand(1030L);
                        HashMap map = MapUtils.mapOf("type", "2");
                        map.put("messageID", String.valueOf(clickCommand.messageId));
                        map.put("platform", context.getPackageName());
                        String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                        if (!TextUtils.isEmpty(appId)) {
                            map.put("remoteAppId", appId);
                        }
                        reportCommand.params = map;
                        PushClientManager pushManager = PushClientManager.getInstance();
                        pushManager.sendCommand(reportCommand);
                        PushLogger.info("OnNotificationClickTask", "notification is clicked by skip type[" + item.d + "]");
                        // Branches on the converted item's field d: 1 starts a background task and
                        // posts the callback, 2 opens a web URL, 3 only posts the callback, 4
                        // launches an intent URI, and any other value is logged as an error with
                        // no callback.
                        int i2 = item.d;
                        if (i2 == 1) {
                            HashMap params = (HashMap) item.p;
                            // Runs on a new plain Thread, not through TaskDispatcher, so it does
                            // not wait on the dispatcher; the callback is posted right after, and
                            // neither waits for the other.
                            new Thread(new RunnableTask(context, 25, params, false)).start();
                            DispatchRunnable runnable = new DispatchRunnable(this, item, 17);
                            Handler handler = TaskDispatcher.handler;
                            // A null static handler means the click callback is dropped without
                            // any log; the same holds for every handler post in this method.
                            if (handler != null) {
                                handler.post(runnable);
                            }
                        } else if (i2 != 2) {
                            if (i2 != 3) {
                                if (i2 != 4) {
                                    PushLogger.error("OnNotificationClickTask", "illegitmacy skip type error : " + item.d);
                                } else {
                                    // Intent URI path: the string is parsed and only launched when
                                    // both the intent's package and its component's package are
                                    // empty or equal to this app's package.
                                    String uriText = (String) item.o;
                                    try {
                                        Intent intent = Intent.parseUri(uriText, 1);
                                        // Example: a URI naming another app's package fails here
                                        // and returns before the callback is posted, while a URI
                                        // with no package goes on to the component check.
                                        if (TextUtils.isEmpty(intent.getPackage()) || context.getPackageName().equals(intent.getPackage())) {

                                            String com;
                                            if (intent.getComponent() == null) {
                                                com = null;
                                            } else {
                                                com = intent.getComponent().getPackageName();
                                            }
                                            // A component from another package is rejected here
                                            // even when the intent's own package matched.
                                            if (TextUtils.isEmpty(com) || context.getPackageName().equals(com)) {
                                                // Clearing the selector and forcing this package
                                                // make the launch resolve only within this app,
                                                // whatever the URI named.
                                                intent.setSelector(null);
                                                intent.setPackage(context.getPackageName());
                                                // The fixed flag value is added to any flags the URI
                                                // already set, not put in their place.
                                                intent.addFlags(335544320);
                                                HashMap map1 = (HashMap) item.p;
                                                putExtras(intent, map1);
                                                // If resolution finds nothing, activityInfo is null
                                                // and startActivity is still tried; any exception it
                                                // throws is caught below and the callback is still
                                                // posted.
                                                ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(), 65536);
                                                // Only a resolved activity that is not exported is
                                                // refused; a refusal returns before the callback is
                                                // posted.
                                                if (activityInfo != null && !activityInfo.exported) {
                                                    PushLogger.error("OnNotificationClickTask", "activity is not exported : " + activityInfo.toString());
                                                    // All three rejection paths return here without
                                                    // posting the callback, while a parse or launch
                                                    // exception falls through to the post below.
                                                    return;
                                                } else {
                                                    context.startActivity(intent);
                                                }
                                            } else {
                                                PushLogger.error("OnNotificationClickTask", "open activity component error : local pkgName is " + context.getPackageName() + "; but remote pkgName is " + intent.getPackage());
                                                return;
                                            }
                                        } else {
                                            PushLogger.error("OnNotificationClickTask", "open activity error : local pkgName is " + context.getPackageName() + "; but remote pkgName is " + intent.getPackage());
                                            return;
                                        }
                                    } catch (Exception e) {
                                        // Catches failures from parseUri and from startActivity
                                        // alike, logs the raw URI text, then lets control reach
                                        // the callback post.
                                        PushLogger.logException("OnNotificationClickTask", "open activity error : ".concat(String.valueOf(uriText)), e);
                                    }
                                    DispatchRunnable runnable = new DispatchRunnable(this, item, 17);
                                    Handler handler = TaskDispatcher.handler;
                                    if (handler != null) {
                                        handler.post(runnable);
                                    }
                                }
                            } else {
                                DispatchRunnable runnable = new DispatchRunnable(this, item, 17);
                                Handler handler = TaskDispatcher.handler;
                                if (handler != null) {
                                    handler.post(runnable);
                                }
                            }
                        } else {
                            String url = (String) item.o;
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                PushLogger.error("OnNotificationClickTask", "url not legal");
                            } else {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                // setFlags puts the fixed value in place of any existing flags,
                                // unlike the addFlags call on the intent URI path.
                                intent.setFlags(268435456);
                                HashMap map2 = (HashMap) item.p;
                                putExtras(intent, map2);
                                // Launch failures are logged with the parsed URI and not thrown
                                // on, so the callback post below still runs.
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    PushLogger.error("OnNotificationClickTask", "startActivity error : ".concat(String.valueOf(uri)));
                                }
                            }
                            DispatchRunnable runnable = new DispatchRunnable(this, item, 17);
                            Handler handler = TaskDispatcher.handler;
                            if (handler != null) {
                                handler.post(runnable);
                            }
                        }
                    } else {
                        PushLogger.error("OnNotificationClickTask", "notify is " + item + " ; isMatch is " + equals);
                    }
                }
                break;
            }
            // Notification arrival: without a receiver for the push receive action only report
            // 2101 is sent; otherwise an acknowledgement is sent, then the push switch, the
            // signature and the notification decide between reports 1020 or 1021, a posted
            // callback, or error report 1027.
            case 10: {
                if (command == null) {
                    PushLogger.error("OnNotificationArrivedTask", "command is null");
                } else {
                    // Read before the receiver check, though only the branch with a receiver uses
                    // it.
                    boolean isEnablePush = PushSwitchChecker.getInstance(context).isEnablePush();
                    NotificationArrivedCommand arrivedCommand = (NotificationArrivedCommand) command;
                    // The receive-action check uses this app's own package, so the result depends
                    // on what this app declares for that action.
                    if (!FlagIconHolder.hasAction(context, context.getPackageName(), "com.vivo.pushservice.action.RECEIVE")) {
                        ReportCommand reportCommand = new ReportCommand(2101L);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("messageID", String.valueOf(arrivedCommand.messageId));
                        String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                        if (!TextUtils.isEmpty(appId)) {
                            params.put("remoteAppId", appId);
                        }
                        reportCommand.params = params;
                        PushClientManager pushManager = PushClientManager.getInstance();
                        pushManager.sendCommand(reportCommand);
                    } else {
                        // The acknowledgement goes out before the push switch is checked, so a
                        // message is acknowledged even when push is turned off.
                        PushMessageCommand messageCommand = new PushMessageCommand(String.valueOf(arrivedCommand.messageId));
                        PushClientManager pushManager = PushClientManager.getInstance();
                        pushManager.sendCommand(messageCommand);
                        PushLogger.info("OnNotificationArrivedTask", "PushMessageReceiver " + context.getPackageName() + " isEnablePush :" + isEnablePush);
                        if (!isEnablePush) {
                            ReportCommand reportCommand = new ReportCommand(1020L);
                            HashMap map = new HashMap();
                            map.put("messageID", String.valueOf(arrivedCommand.messageId));
                            String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                            if (!TextUtils.isEmpty(appId)) {
                                map.put("remoteAppId", appId);
                            }
                            reportCommand.params = map;
                            PushClientManager pushManager3 = PushClientManager.getInstance();
                            pushManager3.sendCommand(reportCommand);
                        } else {
                            PushClientManager.getInstance();
                            PublicKey key = ManifestConfig.getPublicKey(context);
                            // A non-empty contentTag on the command wins; otherwise one is derived
                            // from the notification, and if both are missing contentTag stays null
                            // and verification fails when it is supported.
                            if (TextUtils.isEmpty(arrivedCommand.contentTag)) {
                                NotificationItem item = arrivedCommand.notification;
                                if (item != null) {
                                    contentTag = ChatBubbleIconHolder.getContentTag(item);
                                }
                            } else {
                                contentTag = arrivedCommand.contentTag;
                            }
                            // Signed content is the content tag and the signature comes from the
                            // command; a failed check reports 1021 and stops, with no callback.
                            if (!verifySignature(key, contentTag, arrivedCommand.signature)) {
                                ReportCommand reportCommand11 = new ReportCommand(1021L);
                                HashMap map11 = new HashMap();
                                map11.put("messageID", String.valueOf(arrivedCommand.messageId));
                                String appId12 = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                                if (!TextUtils.isEmpty(appId12)) {
                                    map11.put("remoteAppId", appId12);
                                }
                                reportCommand11.params = map11;
                                PushClientManager pushManager12 = PushClientManager.getInstance();
                                pushManager12.sendCommand(reportCommand11);
                            } else {
                                d_2 item = arrivedCommand.notification;
                                if (item != null) {
                                    PushLogger.info("OnNotificationArrivedTask", "tragetType is " + item.b + " ; target is " + (String) item.i);
                                    // Callback code 21 carries both the converted notification and
                                    // the command, and is posted to the handler rather than run
                                    // through TaskDispatcher.execute.
                                    CallbackTask callbackTask = new CallbackTask(this, 21, item, arrivedCommand);
                                    Handler handler = TaskDispatcher.handler;
                                    if (handler != null) {
                                        handler.post(callbackTask);
                                    }
                                } else {
                                    PushLogger.error("OnNotificationArrivedTask", "notify is null");
                                    // With a verified command but no notification, a client error
                                    // carrying the message id is logged and event 1027 is reported
                                    // for that id.
                                    PushLogger.clientError(context, "\u901a\u77e5\u5185\u5bb9\u4e3a\u7a7a\uff0c" + arrivedCommand.messageId);
                                    long messageId = arrivedCommand.messageId;
                                    RoomSettingsIcon.report(context, messageId, 1027L);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Pass-through message: acknowledged first, then dropped with report 1020 if push is
            // off, otherwise verified over the message's content tag before dispatch.
            case 9: {
                MessageCommand messageCommand = (MessageCommand) command;
                PushMessageCommand pushMessageCommand = new PushMessageCommand(String.valueOf(messageCommand.messageId));
                PushClientManager pushManager = PushClientManager.getInstance();
                pushManager.sendCommand(pushMessageCommand);
                boolean isEnablePush = PushSwitchChecker.getInstance(context).isEnablePush();
                if (!isEnablePush) {
                    PushLogger.info("OnMessageTask", "command  " + command + " is ignore by disable push ");
                    ReportCommand reportCommand = new ReportCommand(1020L);
                    HashMap map = new HashMap();
                    map.put("messageID", String.valueOf(messageCommand.messageId));
                    String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                    if (!TextUtils.isEmpty(appId)) {
                        map.put("remoteAppId", appId);
                    }
                    reportCommand.params = map;
                    PushClientManager pushManager2 = PushClientManager.getInstance();
                    pushManager2.sendCommand(reportCommand);
                    break;
                } else {
                    PushClientManager.getInstance();
                    PublicKey key = ManifestConfig.getPublicKey(context);
                    l_2 message = messageCommand.message;
                    if (message != null) {
                        // A null message leaves contentTag null, so the signature check fails and
                        // reports 1021 when verification is supported; when it is not, the check
                        // passes and the null message is only logged below.
                        contentTag = message.n();
                    }
                    if (!verifySignature(key, contentTag, messageCommand.signature)) {
                        ReportCommand reportCommand11 = new ReportCommand(1021L);
                        HashMap map = new HashMap();
                        map.put("messageID", String.valueOf(messageCommand.messageId));
                        String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                        if (!TextUtils.isEmpty(appId)) {
                            map.put("remoteAppId", appId);
                        }
                        reportCommand11.params = map;
                        PushClientManager pushManager12 = PushClientManager.getInstance();
                        pushManager12.sendCommand(reportCommand11);
                        break;
                    } else {
                        if (message != null) {
                            PushLogger.info("OnMessageTask", "tragetType is " + message.b + " ; target is " + ((String) message.c));
                            // Unlike case 10, dispatch goes through TaskDispatcher.execute with
                            // code 16, so it does not depend on the handler being non-null.
                            TaskDispatcher.execute(new DispatchRunnable(this, message, 16));
                        } else {
                            PushLogger.error("OnMessageTask", " message is null");
                        }
                    }
                }
                break;
            }
            // Response commands are handed to the dispatcher unchanged with code 24; nothing else
            // happens here.
            case 8: {
                ResponseCommand responseCommand = (ResponseCommand) command;
                TaskDispatcher.execute(new RunnableTask(this, responseCommand, 24));
                break;
            }
            // Forward commands are handed to the dispatcher unchanged with code 23.
            case 7: {
                ForwardCommand forwardCommand = (ForwardCommand) command;
                TaskDispatcher.execute(new RunnableTask(this, forwardCommand, 23));
                break;
            }
            // Stores the dispatch environment and area as ints in PushPreferences; later values
            // overwrite earlier ones, and nothing else is notified here.
            case 6: {
                DispatchEnvironmentCommand environmentCommand = (DispatchEnvironmentCommand) command;
                int environment = environmentCommand.environment;
                int area = environmentCommand.area;
                PushPreferences.getInstance().putInt("key_dispatch_environment", environment);
                PushPreferences.getInstance().putInt("key_dispatch_area", area);
                break;
            }
            // Tag and alias removal results: entries from the success and fail lists are sorted
            // into tag and alias lists by prefix, and entries with neither prefix are dropped.
            case 5: {
                TagCommand tagCommand = (TagCommand) command;
                List<String> items = tagCommand.successList;
                List<String> items2 = tagCommand.failList;
                ArrayList tag1 = new ArrayList();
                ArrayList alias1 = new ArrayList();
                ArrayList tag2 = new ArrayList();
                ArrayList alias2 = new ArrayList();
                int requestId = tagCommand.code;
                String messageId = tagCommand.id;
                if (items != null) {
                    for (String str : items) {
                        // replace removes every occurrence of the prefix, not only the leading
                        // one: "ali/x" becomes "x", but "tag/a/tag/b" becomes "ab".
                        if (str.startsWith("ali/")) {
                            alias1.add(str.replace("ali/", ""));
                        } else if (str.startsWith("tag/")) {
                            tag1.add(str.replace("tag/", ""));
                        }
                    }
                }
                if (items2 != null) {
                    for (String str : items2) {
                        if (str.startsWith("ali/")) {
                            alias2.add(str.replace("ali/", ""));
                        } else if (str.startsWith("tag/")) {
                            tag2.add(str.replace("tag/", ""));
                        }
                    }
                }
                String pendingMessageId;
                // With no tag entries, stored tags are left alone and only the alias step below
                // can act, using the command's id as the pending id.
                if (tag1.size() <= 0 && tag2.size() <= 0) {
                    pendingMessageId = messageId;
                } else {
                    if (tag1.size() > 0) {
                        PushClientManager pushManager = PushClientManager.getInstance();
                        try {
                            if (tag1.size() > 0) {
                                // APP_TAGS holds a JSON object keyed by tag name; removing a name
                                // that is absent does nothing, so removing a tag that was never
                                // stored is harmless.
                                String jsonString = pushManager.preferences.getString("APP_TAGS", null);
                                JSONObject object;
                                if (TextUtils.isEmpty(jsonString)) {
                                    object = new JSONObject();
                                } else {
                                    object = new JSONObject(jsonString);
                                }
                                for (String str : (ArrayList<String>) tag1) {
                                    object.remove(str);
                                }
                                String next = object.toString();
                                if (TextUtils.isEmpty(next)) {
                                    pushManager.preferences.remove("APP_TAGS");
                                } else {
                                    pushManager.preferences.putString("APP_TAGS", next);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pushManager.preferences.remove("APP_TAGS");
                        }
                    }
                    PushClientManager pushManager2 = PushClientManager.getInstance();
                    // Failed tags are reported with code 10000.
                    pushManager2.updateRequest(messageId, tag2.size() > 0 ? 10000 : requestId);
                    pendingMessageId = messageId;
                    // The tag task gets 0 as its last argument and the alias task below gets 1;
                    // both get the succeeded and failed lists in that order.
                    TagRemoveTask task = new TagRemoveTask(this, requestId, tag1, tag2, pendingMessageId, 0);
                    TaskDispatcher.execute(task);
                }
                if (alias1.size() > 0 || alias2.size() > 0) {
                    if (alias1.size() > 0) {
                        PushClientManager pushManager3 = PushClientManager.getInstance();
                        // The stored alias is cleared only when the removed aliases include the
                        // current one; removing some other alias leaves it in place.
                        if (alias1.contains(pushManager3.alias)) {
                            pushManager3.alias = null;
                            pushManager3.preferences.remove("APP_ALIAS");
                        }
                    }
                    PushClientManager pushManager2 = PushClientManager.getInstance();
                    pushManager2.updateRequest(pendingMessageId, requestId);
                    // Runs even when every alias is in the fail list, so the task always sees the
                    // failed aliases.
                    TagRemoveTask task3 = new TagRemoveTask(this, requestId, alias1, alias2, pendingMessageId, 1);
                    TaskDispatcher.execute(task3);
                    break;
                }
                break;
            }
            // Clear cache: clears every key in the named cache preferences file through the cache
            // manager's context, then logs two messages.
            case 4: {
                PushLogger.info("OnClearCacheTask", "delete push info " + context.getPackageName());
                CacheManager cacheManager = CacheManager.getInstance(context);
                Context context2 = cacheManager.context;
                SharedPreferences sharedPreferences = context2.getSharedPreferences("com.vivo.push.cache", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A null editor skips the clear, yet both messages still say the cache was
                // cleared.
                if (editor != null) {
                    editor.clear();
                    EditorUtils.apply(editor);
                }
                PushLogger.info("SpCache", "system cache is cleared");
                PushLogger.info("SystemCache", "sp cache is cleared");
                break;
            }
            // Registration result: the token result is passed to the manager first, then the
            // callback task runs with code 20 even when the token is empty.
            case 3: {
                RegisterCommand registerCommand = (RegisterCommand) command;
                String token = registerCommand.token;
                PushClientManager pushManager = PushClientManager.getInstance();
                int environment = registerCommand.code;
                String messageId = registerCommand.id;
                pushManager.onTokenResult(environment, messageId, token);
                // The token is stored only when the command has no request id and carries a token:
                // id "" with token "abc" stores "abc", while id "42" stores nothing here.
                if (TextUtils.isEmpty(registerCommand.id) && !TextUtils.isEmpty(token)) {
                    pushManager.token = token;
                    pushManager.preferences.putString("APP_TOKEN", token);
                }
                CallbackTask callbackTask = new CallbackTask(this, 20, token, registerCommand);
                TaskDispatcher.execute(callbackTask);
                break;
            }
            // Undo: verifies the signature over the target message id as text, then cancels the
            // shown notification only if its stored id matches the target.
            case 2: {
                UndoMessageCommand undoMessageCommand = (UndoMessageCommand) command;
                PushClientManager.getInstance();
                PublicKey key = ManifestConfig.getPublicKey(context);
                long msgld = undoMessageCommand.targetMessageId;
                // A target id of -1 becomes null, so verification fails and the undo stops
                // whenever verification is supported.
                String str = msgld != -1 ? String.valueOf(msgld) : null;
                String undoMessageId = undoMessageCommand.signature;
                if (!verifySignature(key, str, undoMessageId)) {
                    PushLogger.info("OnUndoMsgTask", " vertify msg is error ");
                    // The failure report uses the command's own messageId, not the target id that
                    // was checked.
                    ReportCommand reportCommand = new ReportCommand(1021L);
                    HashMap map = new HashMap();
                    long requestId = undoMessageCommand.messageId;
                    map.put("messageID", String.valueOf(requestId));
                    String appId = ManifestConfig.getRemoteAppId(context, context.getPackageName());
                    if (!TextUtils.isEmpty(appId)) {
                        map.put("remoteAppId", appId);
                    }
                    reportCommand.params = map;
                    PushClientManager pushManager3 = PushClientManager.getInstance();
                    pushManager3.sendCommand(reportCommand);
                    break;
                }
                long msgId = undoMessageCommand.targetMessageId;
                PushClientManager.getInstance();
                // The id of the notification being shown is read with -1 as default; example:
                // target 7 with stored 7 cancels, while target 7 with stored 5 fails and only
                // logs.
                long arrivedMessageId = PushPreferences.getInstance().getLong(-1L, "com.vivo.push.notify_key");
                if (arrivedMessageId != msgId) {
                    PushLogger.info("NotifyManager", k_2.D(arrivedMessageId, "current showing message id ", " not match ").append(msgId).toString());
                    PushLogger.clientInfo(context, "\u4e0e\u5df2\u5c55\u793a\u7684\u901a\u77e5" + arrivedMessageId + "\u4e0e\u5f85\u56de\u6536\u7684\u901a\u77e5" + msgId + "\u4e0d\u5339\u914d");
                    success = false;
                } else {
                    PushLogger.info("NotifyManager", "undo showed message ".concat(String.valueOf(msgId)));
                    PushLogger.clientInfo(context, "\u56de\u6536\u5df2\u5c55\u793a\u7684\u901a\u77e5\uff1a " + msgId);
                    NotificationHelper.init(context);
                    NotificationManager manager = NotificationHelper.notificationManager;
                    if (manager != null) {
                        // Success means only that a notification manager was there to cancel the
                        // fixed id 20000000; the cancel gives no sign of whether a notification
                        // was showing.
                        manager.cancel(20000000);
                        success = true;
                    } else {
                        success = false;
                    }
                }
                PushLogger.info("OnUndoMsgTask", "undo message " + undoMessageCommand.targetMessageId + ", " + success);
                // Only a successful undo reports event 1031, keyed by the target id; a failed undo
                // is logged and not reported.
                if (success) {
                    PushLogger.clientNotice(context, "\u56de\u6536client\u901a\u77e5\u6210\u529f, \u4e0a\u62a5\u57cb\u70b9 1031, messageId = " + undoMessageCommand.targetMessageId);
                    long messageId = undoMessageCommand.targetMessageId;
                    RoomSettingsIcon.report(context, messageId, 1031L);
                    break;
                } else {
                    PushLogger.info("OnUndoMsgTask", "undo message fail\uff0cmessageId = " + undoMessageCommand.targetMessageId);
                    PushLogger.clientError(context, "\u56de\u6536client\u901a\u77e5\u5931\u8d25\uff0cmessageId = " + undoMessageCommand.targetMessageId);
                    break;
                }
            }
            // App command result: the manager gets the code and request id first, then the command
            // is handed to the dispatcher with code 22.
            case 1: {
                // The cast is to RegisterCommand, so a command of any other class fails here even
                // though only AppCommand members are used.
                AppCommand registerCommand = (RegisterCommand) command;
                PushClientManager pushManager = PushClientManager.getInstance();
                String messageId = registerCommand.id;
                pushManager.onResult(registerCommand.code, messageId);
                TaskDispatcher.execute(new RunnableTask(this, registerCommand, 22));
                break;
            }
            // Tag and alias addition results: parsed with the same prefix rules as removal, but
            // succeeded tags are added to APP_TAGS and the first succeeded alias becomes the
            // current alias.
            case 0: {
                TagCommand tagCommand = (TagCommand) command;
                List<String> items = tagCommand.successList;
                List<String> items2 = tagCommand.failList;
                ArrayList tag1 = new ArrayList();
                ArrayList alias1 = new ArrayList();
                ArrayList tag2 = new ArrayList();
                ArrayList alias2 = new ArrayList();
                int requestId = tagCommand.code;
                String messageId = tagCommand.id;
                if (items != null) {
                    for (String str : items) {
                        if (str.startsWith("ali/")) {
                            alias1.add(str.replace("ali/", ""));
                        } else if (str.startsWith("tag/")) {
                            tag1.add(str.replace("tag/", ""));
                        }
                    }
                }
                if (items2 != null) {
                    for (String str : items2) {
                        if (str.startsWith("ali/")) {
                            alias2.add(str.replace("ali/", ""));
                        } else if (str.startsWith("tag/")) {
                            tag2.add(str.replace("tag/", ""));
                        }
                    }
                }
                String pendingMessageId;
                if (tag1.size() <= 0 && tag2.size() <= 0) {
                    pendingMessageId = messageId;
                } else {
                    if (tag1.size() > 0) {
                        PushClientManager pushManager = PushClientManager.getInstance();
                        try {
                            if (tag1.size() > 0) {
                                String jsonString = pushManager.preferences.getString("APP_TAGS", null);
                                JSONObject object;
                                if (TextUtils.isEmpty(jsonString)) {
                                    object = new JSONObject();
                                } else {
                                    object = new JSONObject(jsonString);
                                }
                                for (String str : (ArrayList<String>) tag1) {
                                    // Each succeeded tag maps to the current time in milliseconds;
                                    // a tag already stored gets its timestamp overwritten, so
                                    // duplicates never add entries.
                                    object.put(str, System.currentTimeMillis());
                                }
                                String next = object.toString();
                                if (TextUtils.isEmpty(next)) {
                                    pushManager.preferences.remove("APP_TAGS");
                                } else {
                                    pushManager.preferences.putString("APP_TAGS", next);
                                }
                            }
                        } catch (JSONException e) {
                            // On a parse error the whole APP_TAGS entry is removed, dropping the
                            // new tags as well as the old ones.
                            e.printStackTrace();
                            pushManager.preferences.remove("APP_TAGS");
                        }
                    }
                    PushClientManager pushManager3 = PushClientManager.getInstance();
                    // Failed tags are reported with code 10000.
                    pushManager3.updateRequest(messageId, tag2.size() > 0 ? 10000 : requestId);
                    pendingMessageId = messageId;
                    TagAddTask tagAddTask = new TagAddTask(this, requestId, tag1, tag2, pendingMessageId, 0);
                    TaskDispatcher.execute(tagAddTask);
                }
                if (alias1.size() > 0 || alias2.size() > 0) {
                    if (alias1.size() > 0) {
                        PushClientManager pushManager3 = PushClientManager.getInstance();
                        // Only the first succeeded alias is kept: success entries "ali/a" and
                        // "ali/b" make "a" the alias and leave "b" out.
                        pushManager3.alias = (String) alias1.get(0);
                        pushManager3.preferences.putString("APP_ALIAS", pushManager3.alias);
                    }
                    PushClientManager pushManager2 = PushClientManager.getInstance();
                    pushManager2.updateRequest(pendingMessageId, requestId);
                    // Gets the full alias lists, including aliases beyond the first, even though
                    // only the first was stored above.
                    TagAddTask tagAddTask2 = new TagAddTask(this, requestId, alias1, alias2, pendingMessageId, 1);
                    TaskDispatcher.execute(tagAddTask2);
                    break;
                }
                break;
            }
            // Any type outside 0 to 11 is treated as a DefaultCommand and handed to the dispatcher
            // with code 26.
            default: {
                DefaultCommand command1 = (DefaultCommand) command;
                TaskDispatcher.execute(new RunnableTask(this, command1, 26));
                break;
            }
        }
    }

    // Checks the Base64 MD5withRSA signature of the content; passes when verification is not supported.
    public final boolean verifySignature(PublicKey publicKey, String signilture, String srcDigest) {
        // Support is checked again on every call and saved in the manager's verifySupported field;
        // with no manager context the flag stays false, so the call returns true and the content
        // counts as verified.
        PushClientManager manager = PushClientManager.getInstance();
        boolean flag = false;
        if (manager.context == null) {
            PushLogger.info("PushClientManager", "support:context is null");
        } else {
            flag = manager.checkVerifySupported();
            manager.verifySupported = flag;
        }
        // When support is reported, the checks run in order: missing key, empty content, then
        // empty signature, each returning false before any cryptography is tried.
        if (!flag) {
            PushLogger.info("OnVerifyCallBackCommand", "vertify is not support , vertify is ignore");
            return true;
        } else if (publicKey == null) {
            PushLogger.info("OnVerifyCallBackCommand", "vertify key is null");
            return false;
        } else if (TextUtils.isEmpty(signilture)) {
            PushLogger.info("OnVerifyCallBackCommand", "contentTag is null");
            return false;
        } else if (TextUtils.isEmpty(srcDigest)) {
            PushLogger.info("OnVerifyCallBackCommand", "vertify id is null");
            return false;
        } else {
            try {
                // Logs only the hash code of the content next to the signature text; the full
                // content is logged only after a failed check.
                PushLogger.info("OnVerifyCallBackCommand", signilture.hashCode() + " = " + srcDigest);
                // The content is signed as UTF-8 bytes and the signature is decoded from Base64
                // with flag 2, so both sides must use the same text and encoding.
                byte[] msg = signilture.getBytes("UTF-8");
                byte[] signatureBytes = Base64.decode(srcDigest, 2);
                Signature signature = Signature.getInstance("MD5withRSA");
                signature.initVerify(publicKey);
                signature.update(msg);
                // Only a verify call that returns true passes; a key mismatch or altered content
                // returns false below.
                if (signature.verify(signatureBytes)) {
                    PushLogger.info("OnVerifyCallBackCommand", "vertify id is success");
                    return true;
                }
                PushLogger.info("OnVerifyCallBackCommand", "vertify fail srcDigest is " + signilture);
                // Uses this task's context field, not the manager's, for the client-side log.
                PushLogger.clientError(context, "vertify fail srcDigest is " + signilture);
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                PushLogger.info("OnVerifyCallBackCommand", "vertify exception");
                return false;
            }
        }
    }
}

/*
 * Routes Android Handler messages to one of several unrelated handling modes, chosen by the
 * integer a_4 that is fixed at construction, and each mode treats the object in b as a different
 * type. dispatchMessage takes over mode 4 before normal dispatch, and sendMessageAtTime stamps
 * caller identity on mode 5 messages before they are queued. handleMessage covers the rest: media
 * browser client requests, route list refreshes in dialogs, job completion, push service requests,
 * route provider results and descriptor updates, provider client binder death, and command intents
 * forwarded by reflection to a receiver. Every branch casts b without a type check, so a mode and
 * its object must be paired correctly at construction; a mismatch shows up as a ClassCastException
 * on the looper thread.
 */
package android.support.v4.media.session;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.view.menu.h_2;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.media.BrowserServiceParts; // the service's binder and handler (private fields b, f)
import androidx.media.MediaBrowserServiceCompat;
import androidx.mediarouter.app.e_2;
import androidx.mediarouter.app.m0_2;
import androidx.mediarouter.app.z;
import androidx.mediarouter.media.MediaRouteProviderService;
import androidx.profileinstaller.c_2;

import com.google.android.gms.measurement.internal.t2_2;
import com.xiaomi.mipush.sdk.a0_2;
import com.xiaomi.mipush.sdk.av;
import com.xiaomi.mipush.sdk.d_2;
import com.xiaomi.mipush.sdk.l_2;
import com.xiaomi.mipush.sdk.r_2;
import com.xiaomi.push.s1_2;
import com.xiaomi.push.service.XMPushService;

import appcontext.ContextProvider;
import browser.CallerInfo;
import browser.ConnectTask;
import browser.ResultTask;
import browser.ServiceTask;
import cipher.CipherUtil;
import client.ClientSupport;
import command.CommandWorker;
import core.PushManager;
import jobs.ScheduledJobService;
import keys.PublicKeyParser;
import logging.MoleLogger;
import media.ControlResultCallback;
import media.ProviderServiceImpl;
import media.RouteProviderBase;
import media.RouteProviderBridge;
import media.ServiceClient;
import report.ReportCommand;
import rsa.RsaVerifier;
import security.SecurityContext;
import app.chat.util.SessionThread;
import util.AppInfoUtil;
import util.DefaultKeys;
import util.PushLog;
import util.SecurityKeys;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Shared handler whose behaviour is selected by {@link #a_4}; {@link #b} holds the object it works on.
 */
public final class s extends Handler {
    /**
     * Mode selector read by every overridden method. It is final, so an instance keeps one
     * behaviour for its whole life, and a value with no branch in a method falls back to the plain
     * Handler behaviour there.
     */
    public final int a_4;
    /**
     * Target object for the current mode; public and mutable. The Looper-only and no-argument
     * constructors leave it null, and in mode 5 a null value makes handleMessage drop all pending
     * work.
     */
    public Object b;

    /**
     * Mode 5 with no explicit looper, so the Handler binds to the calling thread's looper and
     * fails if that thread has none.
     */
    public s() {
        super();
        this.a_4 = 5;
    }

    /**
     * Generic constructor on the current thread's looper; the caller must pass an object that
     * matches the cast used by mode i.
     */
    public s(Object object, int i) {
        super();
        this.a_4 = i;
        this.b = object;
    }

    /**
     * Mode 8 is always bound to the main looper, so control results reach the provider's pending
     * callbacks on the main thread.
     */
    public s(RouteProviderBridge provider) {
        super(Looper.getMainLooper());
        this.a_4 = 8;
        this.b = provider;
    }

    /**
     * Mode 6 with no target; the mode 6 branch casts b to the job service, so b must be assigned
     * before a completion message arrives.
     */
    public s(Looper looper) {
        super(looper);
        this.a_4 = 6;
    }

    /**
     * Same as the generic constructor, but the caller also picks the looper the mode runs on.
     */
    public s(Object object, Looper looper, int i) {
        super(looper);
        this.a_4 = i;
        this.b = object;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Only mode 4 overrides dispatch. Its messages are consumed here and never reach a posted
        // callback or handleMessage; every other mode keeps the normal Handler order.
        switch (this.a_4) {
            case 4:
                if (message.what == 19) {
                    // Message 19 carries the key string in obj and the ordinal of an av command in
                    // arg1.
                    String key = (String) message.obj;
                    int command = message.arg1;
                    // Locking on the l_2 class makes the check on the key and the following r or s
                    // call one step against other code that holds the same lock.
                    synchronized (l_2.class) {
                        if (l_2.j(((r_2) this.b).b).o(key)) {
                            // While h(key) is below 10 the command is re-sent. Each branch
                            // compares arg1 with one command's ordinal and needs that command's
                            // state from l to be the string syncing. Example: arg1 equal to
                            // ENABLE_PUSH.ordinal() with that state syncing calls i(key,
                            // ENABLE_PUSH, true, null). At 10 or more, s(key) is called instead
                            // and nothing is re-sent.
                            if (l_2.j(((r_2) this.b).b).h(key) < 10) {
                                if (av.DISABLE_PUSH.ordinal() == command
                                        && "syncing".equals(l_2.j(((r_2) this.b).b).l(av.DISABLE_PUSH))) {
                                    ((r_2) this.b).i(key, av.DISABLE_PUSH, true, null);
                                } else if (av.ENABLE_PUSH.ordinal() == command
                                        && "syncing".equals(l_2.j(((r_2) this.b).b).l(av.ENABLE_PUSH))) {
                                    ((r_2) this.b).i(key, av.ENABLE_PUSH, true, null);
                                } else if (av.UPLOAD_HUAWEI_TOKEN.ordinal() == command
                                        && "syncing".equals(l_2.j(((r_2) this.b).b).l(av.UPLOAD_HUAWEI_TOKEN))) {
                                    // Token-upload commands pass false and a value that a0_2.c
                                    // builds from the client's b and the matching d_2 entry. The
                                    // enable and disable commands pass true and null instead.
                                    r_2 pushClient = (r_2) this.b;
                                    pushClient.i(key, av.UPLOAD_HUAWEI_TOKEN, false,
                                            a0_2.c(pushClient.b, d_2.ASSEMBLE_PUSH_HUAWEI));
                                } else if (av.UPLOAD_FCM_TOKEN.ordinal() == command
                                        && "syncing".equals(l_2.j(((r_2) this.b).b).l(av.UPLOAD_FCM_TOKEN))) {
                                    r_2 pushClient = (r_2) this.b;
                                    pushClient.i(key, av.UPLOAD_FCM_TOKEN, false,
                                            a0_2.c(pushClient.b, d_2.ASSEMBLE_PUSH_FCM));
                                } else if (av.UPLOAD_COS_TOKEN.ordinal() == command
                                        && "syncing".equals(l_2.j(((r_2) this.b).b).l(av.UPLOAD_COS_TOKEN))) {
                                    r_2 pushClient = (r_2) this.b;
                                    pushClient.i(key, av.UPLOAD_COS_TOKEN, false,
                                            a0_2.c(pushClient.b, d_2.ASSEMBLE_PUSH_COS));
                                } else if (av.UPLOAD_FTOS_TOKEN.ordinal() == command
                                        && "syncing".equals(l_2.j(((r_2) this.b).b).l(av.UPLOAD_FTOS_TOKEN))) {
                                    r_2 pushClient = (r_2) this.b;
                                    pushClient.i(key, av.UPLOAD_FTOS_TOKEN, false,
                                            a0_2.c(pushClient.b, d_2.ASSEMBLE_PUSH_FTOS));
                                }
                                // Runs after the branch chain even when no command matched arg1 or
                                // its state was not syncing.
                                l_2.j(((r_2) this.b).b).r(key);
                            } else {
                                l_2.j(((r_2) this.b).b).s(key);
                            }
                        }
                    }
                }
                // Returns without calling super, so any callback attached to a message is ignored
                // in this mode.
                return;
            default:
                super.dispatchMessage(message);
                return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Unlisted modes go to Handler's default handleMessage, which does nothing.
        switch (this.a_4) {
            case 0:
                if (message.what == 1) {
                    w_2 session;
                    u_2 callback;
                    s handler;
                    // The three values are read together under lock a so they describe one moment;
                    // the calls below run outside the lock.
                    synchronized (((u_2) this.b).a) {
                        session = (w_2) ((u_2) this.b).d.get();
                        callback = (u_2) this.b;
                        handler = (s) callback.e;
                    }
                    // Work proceeds only when the session still exists, still returns this
                    // callback from b(), and a handler is set; otherwise the message is dropped.
                    if (session != null && callback == session.b() && handler != null) {
                        // The caller info from obj is set on the session only for the length of
                        // the call and is cleared afterwards, so later calls do not see it.
                        session.f((CallerInfo) message.obj);
                        ((u_2) this.b).a(session, handler);
                        session.f(null);
                    }
                }
                return;
            case 1:
                if (message.what == 1) {
                    e_2 dialog = (e_2) this.b;
                    List routes = (List) message.obj;
                    // Records when the list was last replaced, using uptime so that wall-clock
                    // changes do not affect the value.
                    dialog.n = SystemClock.uptimeMillis();
                    // The list is replaced, not appended to: the message's list becomes the full
                    // contents, and then the adapter is told to redraw.
                    dialog.j.clear();
                    dialog.j.addAll(routes);
                    dialog.k.notifyDataSetChanged();
                }
                return;
            case 2:
                if (message.what == 1) {
                    z dialog = (z) this.b;
                    List routes = (List) message.obj;
                    dialog.p = SystemClock.uptimeMillis();
                    // Same replacement as mode 1, but for the z dialog, whose adapter refresh is
                    // a().
                    dialog.j.clear();
                    dialog.j.addAll(routes);
                    dialog.k.a();
                }
                return;
            case 3: {
                m0_2 dialog = (m0_2) this.b;
                int what = message.what;
                // Message 1 calls m(). Message 2 clears w and calls n() only if w was set, so a
                // repeated 2 does nothing.
                if (what != 1) {
                    if (what == 2 && dialog.w != null) {
                        dialog.w = null;
                        dialog.n();
                    }
                } else {
                    dialog.m();
                }
                return;
            }
            case 5: {
                MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) this.b;
                // A null service leaves nothing to serve, so every queued message and callback of
                // this handler is removed.
                if (service != null) {
                    // Each request is turned into a task and posted to the service, so the work
                    // runs through the service's own queue instead of inside this dispatch.
                    Object serviceBinder = BrowserServiceParts.binder(service);
                    Bundle data = message.getData();
                    handled:
                    switch (message.what) {
                        case 1: {
                            Bundle rootHints = data.getBundle("data_root_hints");
                            d0_2.a(rootHints);
                            String packageName = data.getString("data_package_name");
                            int pid = data.getInt("data_calling_pid");
                            int uid = data.getInt("data_calling_uid");
                            // Every branch builds c_2 from the client's replyTo messenger and 28
                            // before posting.
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            MediaBrowserServiceCompat browserService = service;
                            // Connect request: the package name must be one of the packages the
                            // system lists for the calling uid that sendMessageAtTime stamped.
                            // Example: a uid that maps only to com.example.a, sent with
                            // data_package_name com.example.b, throws below. A null package name
                            // also throws.
                            if (packageName != null) {
                                String[] packagesForUid = browserService.getPackageManager().getPackagesForUid(uid);
                                for (int i = 0; i < packagesForUid.length; i++) {
                                    if (packagesForUid[i].equals(packageName)) {
                                        BrowserServiceParts.post(browserService, new ConnectTask(serviceBinder, callbacks, packageName, pid,
                                                uid, rootHints));
                                        // The labelled break leaves the whole request switch,
                                        // skipping the mismatch exception.
                                        break handled;
                                    }
                                }
                            }
                            // Thrown on this handler's looper thread, not returned to the client.
                            throw new IllegalArgumentException(
                                    "Package/uid mismatch: uid=" + uid + " package=" + packageName);
                        }
                        case 2: {
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            BrowserServiceParts.post(service,
                                    new ServiceTask(serviceBinder, callbacks, 0));
                            break;
                        }
                        case 3: {
                            Bundle options = data.getBundle("data_options");
                            d0_2.a(options);
                            String mediaId = data.getString("data_media_item_id");
                            IBinder callbackToken = data.getBinder("data_callback_token");
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            // Passes the media id, callback token and options to t2_2 with
                            // selector 3; none of them is checked here.
                            BrowserServiceParts.post(service,
                                    new t2_2(serviceBinder, callbacks, mediaId, callbackToken, options, 3));
                            break;
                        }
                        case 4: {
                            String mediaId = data.getString("data_media_item_id");
                            IBinder callbackToken = data.getBinder("data_callback_token");
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            BrowserServiceParts.post(service,
                                    new h_2(serviceBinder, callbacks, mediaId, callbackToken, 9));
                            break;
                        }
                        case 5: {
                            String mediaId = data.getString("data_media_item_id");
                            ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            // getClass() throws only when the binder is null, and it runs before
                            // the argument checks.
                            serviceBinder.getClass();
                            // An empty media id or a missing receiver drops the request silently,
                            // with no reply to the client.
                            if (!TextUtils.isEmpty(mediaId) && resultReceiver != null) {
                                BrowserServiceParts.post(service,
                                        new ResultTask(serviceBinder, callbacks, mediaId, resultReceiver));
                            }
                            break;
                        }
                        case 6: {
                            // Same fields as request 1, but posted without comparing the package
                            // with the uid, and through the ConnectTask constructor that takes the
                            // uid before the package.
                            Bundle rootHints = data.getBundle("data_root_hints");
                            d0_2.a(rootHints);
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            String packageName = data.getString("data_package_name");
                            int pid = data.getInt("data_calling_pid");
                            int uid = data.getInt("data_calling_uid");
                            BrowserServiceParts.post(service,
                                    new ConnectTask(serviceBinder, callbacks, uid, packageName, pid, rootHints));
                            break;
                        }
                        case 7: {
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            BrowserServiceParts.post(service,
                                    new ServiceTask(serviceBinder, callbacks, 1));
                            break;
                        }
                        case 8: {
                            Bundle searchExtras = data.getBundle("data_search_extras");
                            d0_2.a(searchExtras);
                            String query = data.getString("data_search_query");
                            ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            serviceBinder.getClass();
                            // Needs a non-empty query and a receiver; the extras may be null.
                            if (!TextUtils.isEmpty(query) && resultReceiver != null) {
                                BrowserServiceParts.post(service,
                                        new ResultTask(serviceBinder, callbacks, query, searchExtras, resultReceiver));
                            }
                            break;
                        }
                        case 9: {
                            Bundle actionExtras = data.getBundle("data_custom_action_extras");
                            d0_2.a(actionExtras);
                            String action = data.getString("data_custom_action");
                            ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                            c_2 callbacks = new c_2(message.replyTo, 28);
                            serviceBinder.getClass();
                            // Custom action: same rule, with the action name required and its
                            // extras passed to t2_2 with selector 4.
                            if (!TextUtils.isEmpty(action) && resultReceiver != null) {
                                BrowserServiceParts.post(service,
                                        new t2_2(serviceBinder, callbacks, action, actionExtras, resultReceiver, 4));
                            }
                            break;
                        }
                        default: {
                            // Unknown request codes are logged, with arg1 reported as the client
                            // version, and otherwise ignored.
                            Log.w("MBServiceCompat", "Unhandled message: " + message
                                    + "\n  Service version: 2\n  Client version: " + message.arg1);
                            break;
                        }
                    }
                } else {
                    removeCallbacksAndMessages(null);
                }
                return;
            }
            case 6:
                if (message.what == 1) {
                    // obj must hold the JobParameters of the finished job.
                    JobParameters params = (JobParameters) message.obj;
                    MoleLogger.log("Job finished " + params.getJobId());
                    ((ScheduledJobService) this.b).jobFinished(params, false);
                    // Job id 1 also calls s1_2.c(false) once the job is finished.
                    if (params.getJobId() == 1) {
                        s1_2.c(false);
                    }
                }
                return;
            case 7: {
                XMPushService pushService = (XMPushService) this.b;
                // Base Handler.handleMessage does nothing, so this call has no effect.
                super.handleMessage(message);
                if (message != null) {
                    try {
                        int what = message.what;
                        // 17 starts the service with the intent in obj, and 18 answers the sender
                        // with the region string c_6 under xmsf_region. Any other code is ignored.
                        if (what != 17) {
                            if (what == 18) {
                                // The reply is a fresh Message whose what is set to 18, matching
                                // the request.
                                Message reply = Message.obtain(null, 0);
                                reply.what = 18;
                                Bundle bundle = new Bundle();
                                bundle.putString("xmsf_region", pushService.c_6);
                                reply.setData(bundle);
                                // A missing replyTo or a dead remote throws here, and the catch
                                // below swallows it.
                                message.replyTo.send(reply);
                            }
                        } else {
                            Object intent = message.obj;
                            if (intent != null) {
                                pushService.onStart((Intent) intent, XMPushService.v);
                            }
                        }
                    } catch (Throwable ignored) {
                        // failures while serving a client request are ignored
                    }
                }
                return;
            }
            case 8: {
                int what = message.what;
                // arg1 is the request id the result belongs to and is the key into
                // pendingCallbacks.
                int requestId = message.arg1;
                Object result = message.obj;
                // peekData does not create a bundle, so it is null when the message carries none,
                // and the error text is then passed as null.
                BaseBundle bundle = message.peekData();
                RouteProviderBridge provider = (RouteProviderBridge) this.b;
                ControlResultCallback callback = (ControlResultCallback) provider.pendingCallbacks.get(requestId);
                if (callback == null) {
                    Log.w("MR2Provider", "Pending callback not found for control request.");
                } else {
                    // The callback is removed before it is called, so each request id gets at most
                    // one answer. Codes other than 3 and 4 just discard it.
                    provider.pendingCallbacks.remove(requestId);
                    if (what != 3) {
                        if (what == 4) {
                            // what 4 is an error: the text under error in the data bundle, plus
                            // obj as the extra bundle.
                            callback.onError(bundle != null ? bundle.getString("error") : null, (Bundle) result);
                        }
                    } else {
                        callback.onResult((Bundle) result);
                    }
                }
                return;
            }
            case 9: {
                RouteProviderBase provider = (RouteProviderBase) this.b;
                // what 2 delivers the discovery request, and what 1 falls out of the switch into
                // the descriptor update below; any other code returns.
                switch (message.what) {
                    default: {
                        return;
                    }
                    case 2: {
                        // The pending flag is cleared before delivery, and the value delivered is
                        // the one current when the message is handled, not when it was posted.
                        provider.pendingDiscoveryRequestChange = false;
                        provider.deliverDiscoveryRequest(provider.discoveryRequest);
                        return;
                    }
                    case 1:
                }
                // Descriptor update: the flag is cleared, then the callback, if one is set,
                // receives the current descriptor; with no callback the change goes nowhere.
                provider.pendingDescriptorChange = false;
                androidx.mediarouter.media.MediaRouteProvider.Callback callback = provider.callback;
                if (callback != null) {
                    callback.onDescriptorChanged(provider, provider.descriptor);
                }
                return;
            }
            case 10:
                // Message 1 reports a dead client whose messenger is in obj.
                if (message.what == 1) {
                    ProviderServiceImpl serviceImpl = ProviderServiceImpl.of((MediaRouteProviderService) this.b);
                    int index = serviceImpl.findClient((Messenger) message.obj);
                    // A negative index means the messenger is no longer registered, so nothing
                    // happens. Otherwise the client is removed from the list before dispose, and
                    // it is logged when DEBUG is on.
                    if (index >= 0) {
                        ServiceClient client = (ServiceClient) serviceImpl.clients.remove(index);
                        if (ProviderServiceImpl.DEBUG) {
                            Log.d("MediaRouteProviderSrv", client + ": Binder died");
                        }
                        client.dispose();
                    }
                }
                return;
            // getClass() is the only action: it throws if b is null and otherwise does nothing.
            case 11: {
                ((SessionThread) this.b).getClass();
                return;
            }
            case 12: {
                CommandWorker worker = (CommandWorker) this.b;
                Intent intent = (Intent) message.obj;
                // The intent in obj and the worker's context must both be present; otherwise the
                // code at the end of the branch logs both and returns.
                if (intent != null) {
                    Context workerContext = worker.context;
                    if (workerContext != null) {
                        String packageName = workerContext.getPackageName();
                        int errorCode;
                        // The labelled blocks choose errorCode. Leaving resolved directly keeps
                        // the code set inside it, leaving rejected sets 2151, and leaving verified
                        // skips the rest of the check and goes on to the command checks.
                        resolved: {
                            rejected: {
                                verified: {
                                    // intents for the command service have to pass the security check
                                    if (!TextUtils.isEmpty(worker.workerName) && worker.workerName.contains("CommandService")) {
                                        // Checked only for workers whose name contains
                                        // CommandService; other workers go straight to the command
                                        // checks.
                                        String token = intent.getStringExtra("security_avoid_pull");
                                        failed: {
                                            if (!TextUtils.isEmpty(token)) {
                                                try {
                                                    // The stored key and iv fall back to DefaultKeys
                                                    // when null or empty; the token is Base64-decoded
                                                    // with flag 2 (NO_WRAP) and then decrypted with
                                                    // them.
                                                    SecurityKeys securityKeys = SecurityKeys.getInstance(worker.context);
                                                    byte[] keyBytes = (byte[]) securityKeys.key;
                                                    String key = CipherUtil.bytesToString(keyBytes == null || keyBytes.length <= 0
                                                            ? DefaultKeys.getInstance().getDefaultKey() : keyBytes);
                                                    byte[] ivBytes = (byte[]) securityKeys.iv;
                                                    String iv = CipherUtil.bytesToString(ivBytes == null || ivBytes.length <= 0
                                                            ? DefaultKeys.getInstance().getDefaultIv() : ivBytes);
                                                    byte[] decrypted = CipherUtil.decrypt(Base64.decode(token, 2), key, iv);
                                                    String decryptedText = new String(decrypted, "utf-8");
                                                    // The decrypted text must equal the expected package
                                                    // name exactly. Any other text, or an exception,
                                                    // leaves failed, which logs and rejects with 2151.
                                                    if (!"com.vivo.pushservice".equals(decryptedText)) {
                                                        PushLog.error("CommandWorker",
                                                                "!decrypt.equals, so decrypt == ".concat(decryptedText));
                                                        break failed;
                                                    }
                                                } catch (Exception e) {
                                                    PushLog.error("CommandWorker",
                                                            "checkIntentIsSecurity Exception: " + e.getMessage());
                                                    break failed;
                                                }
                                            } else {
                                                PushLog.error("CommandWorker", "checkIntentIsSecurityTextUtils.isEmpty");
                                            }
                                            // After the token check, the app meta-data value
                                            // verification_status decides whether an RSA signature
                                            // is also needed. Any value other than the string 1
                                            // accepts the intent, including a missing value, which
                                            // is read as empty.
                                            Object verificationValue = AppInfoUtil.getMetaValue(worker.context,
                                                    "com.vivo.pushservice", "verification_status");
                                            String verificationStatus;
                                            if (verificationValue != null) {
                                                verificationStatus = verificationValue.toString();
                                            } else {
                                                verificationStatus = "";
                                            }
                                            PushLog.info("CommandWorker",
                                                    " \u914d\u7f6e\u7684\u9a8c\u7b7e\u53c2\u6570 = "
                                                            .concat(String.valueOf(verificationStatus)));
                                            if (!TextUtils.equals(verificationStatus, "1")) {
                                                break verified;
                                            }
                                            // With status 1, both the signature and the public key
                                            // must be present. The fixed package-name bytes are
                                            // verified against the Base64 signature using the key
                                            // parsed from the intent, and only a true result
                                            // accepts.
                                            String signature = intent.getStringExtra("security_avoid_pull_rsa");
                                            String publicKey = intent.getStringExtra("security_avoid_rsa_public_key");
                                            if (!TextUtils.isEmpty(signature) && !TextUtils.isEmpty(publicKey)) {
                                                try {
                                                    if (((RsaVerifier) SecurityContext.getInstance(worker.context).verifier)
                                                            .verify("com.vivo.pushservice".getBytes("UTF-8"),
                                                                    PublicKeyParser.parsePublicKey(publicKey),
                                                                    Base64.decode(signature, 2))) {
                                                        PushLog.info("CommandWorker", " RSA\u9a8c\u7b7e\u901a\u8fc7  ");
                                                        break verified;
                                                    }
                                                } catch (Exception e) {
                                                    PushLog.error("CommandWorker",
                                                            "checkIntentIsSecurity Exception: " + e.getMessage());
                                                }
                                                // A false result and an exception both fall through
                                                // to failed and are rejected.
                                                PushLog.info("CommandWorker", " RSA\u9a8c\u7b7e \u4e0d\u901a\u8fc7  ");
                                            } else {
                                                PushLog.error("CommandWorker", "!decrypt.equals, so securityContent == "
                                                        + signature + " or publickKey isempty ");
                                            }
                                        }
                                        PushLog.error("CommandWorker", " !checkIntentIsSecurity(intent)");
                                        break rejected;
                                    }
                                }
                                String targetPackage = worker.context.getPackageName();
                                try {
                                    // command_type must be exactly reflect_receiver, else the
                                    // intent is rejected with 2151.
                                    String commandType = intent.getStringExtra("command_type");
                                    if (TextUtils.isEmpty(commandType) || !commandType.equals("reflect_receiver")) {
                                        PushLog.error("CommandWorker",
                                                "commandTypeStr is not satisfy == ".concat(String.valueOf(commandType)));
                                        break rejected;
                                    }
                                    int commandExtra = intent.getIntExtra("command", -1);
                                    // The command number comes from command, or from method when
                                    // command is missing or negative; both default to -1.
                                    int command = commandExtra < 0 ? intent.getIntExtra("method", -1) : commandExtra;
                                    // A message-type command for an app that declares a receiver
                                    // for the RECEIVE action but lacks message support gets 2153,
                                    // and nothing is delivered.
                                    if (CommandWorker.messageCommands.contains(command)
                                            && ClientSupport.hasReceiver(worker.context, targetPackage,
                                                    "com.vivo.pushclient.action.RECEIVE")
                                            && !ClientSupport.isMessageSupported(worker.context)) {
                                        PushLog.error("CommandWorker", "METHOD_ON_MESSAGE is not support");
                                        errorCode = 2153;
                                        break resolved;
                                    }
                                    String action = intent.getAction();
                                    // The receiver class name is cached on the worker: it is
                                    // looked up only when empty, and the result is stored even
                                    // when empty. If it is still empty, the intent is broadcast to
                                    // the app's own package instead and 2152 is reported.
                                    if (TextUtils.isEmpty(worker.receiverClassName)
                                            && TextUtils.isEmpty(worker.receiverClassName =
                                                    CommandWorker.findReceiver(worker.context, targetPackage, action))) {
                                        PushLog.info("CommandWorker", " reflectReceiver error: receiver for: " + action
                                                + " not found, package: " + targetPackage);
                                        intent.setPackage(targetPackage);
                                        worker.context.sendBroadcast(intent);
                                        errorCode = 2152;
                                        break resolved;
                                    }
                                } catch (Exception e) {
                                    // An exception in these checks is logged and the flow goes on
                                    // with code 0, so reflective delivery is still attempted.
                                    PushLog.exception("CommandWorker", e);
                                }
                                errorCode = 0;
                                break resolved;
                            }
                            errorCode = 2151;
                        }
                        // Any non-zero code ends in a report. messageID comes from notify_id in
                        // the extras, with the same constant used when the extras are missing, and
                        // remoteAppId is added only when the app id is non-empty.
                        if (errorCode > 0) {
                            ReportCommand report = new ReportCommand(errorCode);
                            HashMap<String, String> params = new HashMap<>();
                            BaseBundle extras = intent.getExtras();
                            params.put("messageID", String.valueOf(extras != null
                                    ? extras.getLong("notify_id", 404000044642424832L) : 404000044642424832L));
                            String appId = AppInfoUtil.getAppId(worker.context, packageName);
                            if (!TextUtils.isEmpty(appId)) {
                                params.put("remoteAppId", appId);
                            }
                            report.params = params;
                            PushManager.getInstance().execute(report);
                            return;
                        }
                        try {
                            // With code 0 the receiver class is loaded by name and created through
                            // its no-argument constructor. Its component is set on the intent,
                            // then onReceive(Context, Intent) is called by reflection with the
                            // application context.
                            Class<?> receiverClass = Class.forName(worker.receiverClassName);
                            Object receiver = receiverClass.getConstructor().newInstance();
                            Method method = receiverClass.getMethod("onReceive", Context.class, Intent.class);
                            intent.setClassName(packageName, worker.receiverClassName);
                            method.invoke(receiver, ContextProvider.from(worker.context).getApplicationContext(), intent);
                            return;
                        } catch (Exception e) {
                            // Any reflection failure, such as a missing class or constructor, is
                            // logged and ends handling without a report.
                            PushLog.failure("CommandWorker", "reflect e: ", e);
                            return;
                        }
                    }
                }
                // Reached only when the intent or the worker context is null.
                PushLog.info("CommandWorker", " handleMessage error: intent : " + intent + ", mContext: " + worker.context);
                return;
            }
            default:
                super.handleMessage(message);
                return;
        }
    }

    /**
     * Runs the task at once when called on this handler's looper thread, so it finishes before
     * returning; from any other thread it is queued and runs later.
     */
    public void a(Runnable runnable) {
        if (Thread.currentThread() == this.getLooper().getThread()) {
            runnable.run();
            return;
        }
        this.post(runnable);
    }

    @Override
    public boolean sendMessageAtTime(Message message, long l) {
        // Only mode 5 adds caller identity, and other modes send unchanged. sendMessage and
        // sendMessageDelayed also pass through here, so they are stamped too.
        switch (this.a_4) {
            default: {
                return super.sendMessageAtTime(message, l);
            }
            case 5:
        }
        // record the caller's identity so the service can check it later
        Bundle bundle = message.getData();
        // The class loader is set so that parcelables in the bundle can be unpacked with the media
        // library's classes.
        bundle.setClassLoader(android.support.v4.media.MediaBrowserCompat.class.getClassLoader());
        // The uid is always overwritten with the current binder caller; with no incoming call in
        // progress this is the process's own uid.
        bundle.putInt("data_calling_uid", Binder.getCallingUid());
        int n = Binder.getCallingPid();
        // The pid is written only when positive. Otherwise a pid already in the bundle is kept,
        // and -1 is stored when there is none, so the connect handler always finds the key.
        if (n > 0) {
            bundle.putInt("data_calling_pid", n);
        } else if (!bundle.containsKey("data_calling_pid")) {
            bundle.putInt("data_calling_pid", -1);
        }
        return super.sendMessageAtTime(message, l);
    }
}

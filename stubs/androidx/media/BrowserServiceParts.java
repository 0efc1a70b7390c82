// Stands in for the parts of MediaBrowserServiceCompat that its shrunk message handler
// (android.support.v4.media.session.s, kind 5) reached as fields: the service's binder (b, its
// ServiceBinderImpl) and its handler (f, ServiceHandler.postOrRun). They are private in the
// served class, so this hand-on reaches them by reflection. The requests the
// handler queues (browser.ConnectTask, ServiceTask, ResultTask, measurement.internal.t2_2,
// appcompat.view.menu.h_2) run the binder's own methods here; the client's callbacks, built by the
// handler around the client's Messenger, become the service's ServiceCallbacksCompat.
package androidx.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.os.ResultReceiver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class BrowserServiceParts {
    private BrowserServiceParts() {
    }

    /** The service's binder: where a client's requests are served. */
    public static Object binder(MediaBrowserServiceCompat service) {
        return field(service, "mServiceBinderImpl");
    }

    /** Runs task on the service's handler (at once when already on its thread). */
    public static void post(MediaBrowserServiceCompat service, Runnable task) {
        call(field(service, "mHandler"), "postOrRun", new Class<?>[] {Runnable.class}, task);
    }

    public static void connect(Object binder, Object callbacks, String pkg, int pid, int uid, Bundle rootHints) {
        call(binder, "connect", new Class<?>[] {String.class, int.class, int.class, Bundle.class, callbacksType()},
                pkg, pid, uid, rootHints, callbacks(callbacks));
    }

    public static void registerCallbacks(Object binder, Object callbacks, String pkg, int pid, int uid,
            Bundle rootHints) {
        call(binder, "registerCallbacks",
                new Class<?>[] {callbacksType(), String.class, int.class, int.class, Bundle.class},
                callbacks(callbacks), pkg, pid, uid, rootHints);
    }

    public static void disconnect(Object binder, Object callbacks) {
        call(binder, "disconnect", new Class<?>[] {callbacksType()}, callbacks(callbacks));
    }

    public static void unregisterCallbacks(Object binder, Object callbacks) {
        call(binder, "unregisterCallbacks", new Class<?>[] {callbacksType()}, callbacks(callbacks));
    }

    public static void addSubscription(Object binder, Object callbacks, String mediaId, IBinder token, Bundle options) {
        call(binder, "addSubscription", new Class<?>[] {String.class, IBinder.class, Bundle.class, callbacksType()},
                mediaId, token, options, callbacks(callbacks));
    }

    public static void removeSubscription(Object binder, Object callbacks, String mediaId, IBinder token) {
        call(binder, "removeSubscription", new Class<?>[] {String.class, IBinder.class, callbacksType()},
                mediaId, token, callbacks(callbacks));
    }

    public static void getMediaItem(Object binder, Object callbacks, String mediaId, ResultReceiver receiver) {
        call(binder, "getMediaItem", new Class<?>[] {String.class, ResultReceiver.class, callbacksType()},
                mediaId, receiver, callbacks(callbacks));
    }

    public static void search(Object binder, Object callbacks, String query, Bundle extras, ResultReceiver receiver) {
        call(binder, "search",
                new Class<?>[] {String.class, Bundle.class, ResultReceiver.class, callbacksType()},
                query, extras, receiver, callbacks(callbacks));
    }

    public static void sendCustomAction(Object binder, Object callbacks, String action, Bundle extras,
            ResultReceiver receiver) {
        call(binder, "sendCustomAction",
                new Class<?>[] {String.class, Bundle.class, ResultReceiver.class, callbacksType()},
                action, extras, receiver, callbacks(callbacks));
    }

    private static Class<?> callbacksType() {
        return type("androidx.media.MediaBrowserServiceCompat$ServiceCallbacks");
    }

    /** The client's callbacks: given as such, as its Messenger, or as a holder of it (getTarget()). */
    private static Object callbacks(Object callbacks) {
        if (callbacksType().isInstance(callbacks)) {
            return callbacks;
        }
        Object messenger = callbacks;
        try {
            if (!(messenger instanceof Messenger)) {
                messenger = callbacks.getClass().getMethod("getTarget").invoke(callbacks);
            }
            Constructor<?> compat = type("androidx.media.MediaBrowserServiceCompat$ServiceCallbacksCompat")
                    .getDeclaredConstructor(Messenger.class);
            compat.setAccessible(true);
            return compat.newInstance((Messenger) messenger);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no client messenger in " + callbacks, e);
        }
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = MediaBrowserServiceCompat.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = target.getClass().getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

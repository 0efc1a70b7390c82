// Stands in for ActivityRecreator.LifecycleCheckCallbacks (private) under its shrunk name h_2: every
// lifecycle event goes on to the real callbacks built for the activity being recreated, and the
// token of the recreation is set on them (setCurrentlyRecreatingToken). The private class is reached
// by reflection.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class h_2 implements Application.ActivityLifecycleCallbacks {
    private final Application.ActivityLifecycleCallbacks callbacks;
    private final Field tokenField;

    public h_2(Activity activity) {
        try {
            Class<?> type = Class.forName("androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks");
            Constructor<?> constructor = type.getDeclaredConstructor(Activity.class);
            constructor.setAccessible(true);
            callbacks = (Application.ActivityLifecycleCallbacks) constructor.newInstance(activity);
            tokenField = type.getDeclaredField("currentlyRecreatingToken");
            tokenField.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the private class or its field not being found under
            // these names, ends construction here with an IllegalStateException; the library
            // builds its own callbacks directly and has no such failure.
            throw new IllegalStateException(e);
        }
    }

    public void setCurrentlyRecreatingToken(Object token) {
        try {
            tokenField.set(callbacks, token);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        callbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        callbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        callbacks.onActivityStopped(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callbacks.onActivityDestroyed(activity);
    }
}

/*
 * Tracks how many activities are started to tell when the whole app moves between foreground and
 * background, and runs session work on each move. Android calls these callbacks on the main
 * thread, so the plain int counter needs no locking. The 0 to 1 step in onActivityStarted
 * reconnects the messaging connection and tells foreground listeners. The 1 to 0 step in
 * onActivityStopped may disconnect, drops the "system" listeners and stores lock_start_time.
 * Neither step does anything while config.b is null.
 */
package com.cyrovio;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.AppContextHolder;
import com.google.android.gms.internal.measurement.l4_2;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.config.AppConfigStore;
import com.cyrovio.imsdk.WKIM;
import date.DateFormatter;
import app.sort.ConstantsHolder;
import foreground.ForegroundTask;
import notifier.ForegroundNotifier;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        public final l4_2 config;
        // Number of started activities; 1 means the app came to the foreground, 0 means it went to the background
        public int startedActivityCount = 0;

        public ActivityLifecycleTracker(l4_2 config) {
            this.config = config;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // No-op
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counted before any check, so the count stays balanced with onActivityStopped even
            // when config.b is null. Moving from A to B starts B (count 2) before stopping A (back
            // to 1), so no foreground step fires.
            startedActivityCount++;
            if (startedActivityCount == 1) {
                if (config.b != null && !TextUtils.isEmpty(AppConfig.getToken())) {
                    if (AppContextHolder.INSTANCE.enabled) {
                        // Runs the task one second later on the main looper, only when
                        // AppContextHolder is enabled.
                        new Handler(Looper.getMainLooper()).postDelayed(
                            new androidx.camera.camera2.internal.k_2(2), 1000);
                    }
                    ForegroundTask.INSTANCE.onForeground();
                    if (!TextUtils.isEmpty(AppConfig.getToken())) {
                        Log.e("去连接", "-->");
                        WKIM.getInstance().getConnectionManager().connection();
                    }
                    ForegroundNotifier.INSTANCE.notifyForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // No-op
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // No-op
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivityCount--;
            if (startedActivityCount == 0) {
                // Unlike the start step, the token is not checked here, so the background work
                // runs as long as config.b is set.
                if (config.b == null) {
                    return;
                }
                Object objWebRtcIsCallingObj = ConstantsHolder.lock.invoke(null, "rtc_is_calling");
                // A null answer is taken as not calling; a non-Boolean answer throws
                // ClassCastException.
                boolean isCalling = objWebRtcIsCallingObj != null ? (boolean) objWebRtcIsCallingObj : false;
                // The connection stays open during a call, so a call survives the app going to the
                // background.
                if (AppContextHolder.INSTANCE.enabled && !isCalling) {
                    ConstantsHolder.lock.invoke(0, "push_update_device_badge");
                    WKIM.getInstance().getConnectionManager().disconnect(false);
                }
                WKIM.getInstance().getCMDManager().removeCmdListener("system");
                WKIM.getInstance().getMsgManager().removeNewMsgListener("system");
                AppConfigStore store = AppConfigStore.getInstance();
                long lockStartTime = DateFormatter.currentTime();
                SharedPreferences.Editor editor = store.editor;
                // apply() writes asynchronously, so the stop callback does not wait on disk.
                editor.putLong("lock_start_time", lockStartTime);
                editor.apply();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // No-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // No-op
        }
    }

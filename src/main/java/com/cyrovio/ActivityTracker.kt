/*
 * Records the most recently resumed activity in a shared holder for other code to read; every
 * other lifecycle callback has an empty body.
 */
package com.cyrovio

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.chat.util.SharedInstanceHolder

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // Each resume replaces the previous value, and no callback here clears it.
        SharedInstanceHolder.currentActivity = activity
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityStarted(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }
}

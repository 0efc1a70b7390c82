package com.cyrovio.base.common

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Where a screen that picks a value for another one (the area-code picker opened through the
 * "choose_area_code" endpoint, without an activity-result launcher) hands its result back: the
 * screen waiting for it [register]s a callback, the picker [dispatch]es its result to the latest
 * one and the callback is dropped.
 */
object CallbackRegistry {
    @Volatile
    private var pending: ActivityResultCallback<ActivityResult>? = null

    @JvmStatic
    fun register(callback: ActivityResultCallback<ActivityResult>) {
        pending = callback
    }

    /** True when a waiting screen got the result. */
    @JvmStatic
    fun dispatch(result: ActivityResult): Boolean {
        val callback = pending ?: return false
        pending = null
        callback.onActivityResult(result)
        return true
    }
}

/*
 * No-argument function object bound to a RoomActivity; calling it finishes that activity, and
 * throws if the receiver is not one.
 */
package com.cyrovio.live.ui

import kotlin.jvm.internal.FunctionReferenceImpl

private class RoomActivityFinishReference(
    activity: Any?,
) : FunctionReferenceImpl(
    0,
    activity,
    RoomActivity::class.java,
    "finish",
    "finish()V",
    0,
),
    () -> Any? {
    override operator fun invoke() {
        (receiver as RoomActivity).finish()
    }
}

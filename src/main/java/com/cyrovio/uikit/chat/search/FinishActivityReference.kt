/*
 * Wraps finish() of a bound MessageRecordComposeActivity as a zero-argument function; calling it
 * casts the receiver and finishes that activity.
 */
package com.cyrovio.uikit.chat.search

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FinishActivityReference(thisRef: Any?) : FunctionReferenceImpl(0, thisRef, MessageRecordComposeActivity::class.java, "finish", "finish()V", 0), () -> Any? {
    override fun invoke(): Any? {
        return finishActivity()
    }

    fun finishActivity() {
        (this.receiver as MessageRecordComposeActivity).finish()
    }
}

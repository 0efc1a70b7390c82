/*
 * Invoking this zero-argument function reference calls finish() on the AllMembersComposeActivity
 * it was built with.
 */
package com.cyrovio.uikit.group

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FinishActivityAction(obj: Any?) : FunctionReferenceImpl(0, obj, AllMembersComposeActivity::class.java, "finish", "finish()V", 0), () -> Any? {
    override fun invoke() {
        finishActivity()
    }

    /**
     * The cast throws if the receiver is not an AllMembersComposeActivity.
     */
    fun finishActivity() {
        (this.receiver as AllMembersComposeActivity).finish()
    }
}

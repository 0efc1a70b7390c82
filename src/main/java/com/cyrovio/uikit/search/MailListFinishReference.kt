/*
 * Bound reference to a MailListComposeActivity's finish. Invoking it casts the receiver and closes
 * that activity.
 */
package com.cyrovio.uikit.search

import kotlin.jvm.internal.FunctionReferenceImpl

class MailListFinishReference(boundReceiver: Any?) :
    FunctionReferenceImpl(0, boundReceiver, MailListComposeActivity::class.java, "finish", "finish()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as MailListComposeActivity).finish()
    }

}

/*
 * Bound reference to an AddFriendsComposeActivity's finish. Invoking it casts the receiver and
 * closes that activity.
 */
package com.cyrovio.uikit.search

import kotlin.jvm.internal.FunctionReferenceImpl

class AddFriendsFinishReference(boundReceiver: Any?) :
    FunctionReferenceImpl(0, boundReceiver, AddFriendsComposeActivity::class.java, "finish", "finish()V", 0),
    () -> Any? {
    override fun invoke() {
        (receiver as AddFriendsComposeActivity).finish()
    }
}

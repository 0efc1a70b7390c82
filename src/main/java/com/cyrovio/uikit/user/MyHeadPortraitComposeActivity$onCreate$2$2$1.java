/*
 * A bound reference to the avatar activity's showMenu, usable as a () -> Unit.
 * FunctionReferenceImpl keeps the receiver together with the method's name and signature for
 * reflection. invoke casts the receiver back, calls showMenu and returns Unit.
 */
package com.cyrovio.uikit.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The avatar screen's menu action (UserComposeContent kind 0): activity::showMenu, the change / save sheet. */
public final class MyHeadPortraitComposeActivity$onCreate$2$2$1 extends FunctionReferenceImpl implements Function0 {
    public MyHeadPortraitComposeActivity$onCreate$2$2$1(MyHeadPortraitComposeActivity receiver) {
        super(0, receiver, MyHeadPortraitComposeActivity.class, "showMenu", "showMenu()V", 0);
    }

    @Override
    public Object invoke() {
        ((MyHeadPortraitComposeActivity) this.receiver).showMenu();
        return Unit.INSTANCE;
    }
}

package com.cyrovio.uikit.chat.search.member;

import com.cyrovio.base.entity.GlobalMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The member search screen's row tap as a reference to its activity's jumpToMessage (opens the
 * chat at the found message).
 */
public final class SearchWithMemberComposeActivity$onCreate$1$1$1 extends FunctionReferenceImpl implements Function1 {
    public SearchWithMemberComposeActivity$onCreate$1$1$1(Object activity) {
        super(1, activity, SearchWithMemberComposeActivity.class, "jumpToMessage",
                "jumpToMessage(Lcom/cyrovio/base/entity/GlobalMessage;)V", 0);
    }

    @Override
    public Object invoke(Object message) {
        ((SearchWithMemberComposeActivity) this.receiver).jumpToMessage((GlobalMessage) message);
        return Unit.INSTANCE;
    }
}

package com.cyrovio.wallet.ui;

import com.cyrovio.wallet.entity.ServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The service page's row pick (onCreate's ::openChat): opens the chat with the picked service account. */
public final class SelectServiceComposeActivity$onCreate$3$3$1 implements Function1 {
    public final SelectServiceComposeActivity activity;

    public SelectServiceComposeActivity$onCreate$3$3$1(SelectServiceComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object service) {
        this.activity.openChat((ServiceInfo) service);
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument action for PCLoginViewComposeActivity whose effect depends on kind. Kind 0
 * finishes the screen, and kind 1 flips the mute_of_app setting through AccountApi. Kind 2
 * finishes the screen and then dispatches a fileHelper chat request. Any other kind sends an
 * AccountApi request whose reply goes to a PCLoginResultCallback.
 */
package com.cyrovio.login.ui;

import api.AccountApi;

import app.channel.ChannelClickData;

import kotlin.jvm.functions.Function0;

import app.sort.ConstantsHolder;

public final class PCLoginViewAction implements Function0 {
    public final int kind;
    public final PCLoginViewComposeActivity activity;

    public PCLoginViewAction(PCLoginViewComposeActivity pCLoginViewComposeActivity, int i) {
        this.kind = i;
        this.activity = pCLoginViewComposeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            case 1: {
                PCLoginViewComposeActivity pCLoginViewComposeActivity = this.activity;
                // toggles the current mute setting
                int value = ((Boolean) pCLoginViewComposeActivity.muteEnabled.getValue()).booleanValue() ? 0 : 1;
                AccountApi accountApi = AccountApi.instance;
                accountApi.updateSetting("mute_of_app", value, new androidx.media3.common.l_2(pCLoginViewComposeActivity, value, 4));
                break;
            }
            case 2: {
                PCLoginViewComposeActivity pCLoginViewComposeActivity2 = this.activity;
                // The activity is finished first but is still passed into ChannelClickData below.
                pCLoginViewComposeActivity2.finish();
                ChannelClickData clickData = new ChannelClickData(pCLoginViewComposeActivity2, "fileHelper", (byte) 1, 0L, false);
                // The click data is dispatched through ConstantsHolder.lock under the key
                // chat_show_chat_view.
                ConstantsHolder.lock.invoke(clickData, "chat_show_chat_view");
                break;
            }
            default: {
                AccountApi accountApi2 = AccountApi.instance;
                // The PCLoginResultCallback is built with the same activity and kind 0.
                accountApi2.request(new PCLoginResultCallback(this.activity, 0));
                break;
            }
        }
        return kotlin.r_2.a;
    }
}

/*
 * Runnable that closes one of four login-related activities, chosen by kind. Kind 0 only finishes
 * a LoginAuthComposeActivity. Kind 1 finishes a WKLoginComposeActivity, kind 2 a
 * WKRegisterComposeActivity, and any other kind a WKUsernameRegisterComposeActivity. Before
 * finishing, those three look up every ChannelPlugin stored under "login_menus" and call onClick
 * on each callback that is present.
 */
package com.cyrovio.login.ui;

import analytics.Analytics;

import app.channel.ActionCallback;
import channel.ChannelPlugin;

import com.cyrovio.base.base.L8ComposeActivity;

import java.util.ArrayList;

import app.sort.ConstantsHolder;

public final class FinishActivityRunnable implements Runnable {
    public final L8ComposeActivity activity;
    public final int kind;

    /**
     * The kind is only read in run. The activity is therefore not checked against it until then,
     * when a wrong type throws ClassCastException.
     */
    public FinishActivityRunnable(L8ComposeActivity l8ComposeActivity, int i) {
        this.kind = i;
        this.activity = l8ComposeActivity;
    }

    @Override
    public final void run() {
        Analytics analytics = ConstantsHolder.lock;
        switch (this.kind) {
            case 0: {
                LoginAuthComposeActivity loginAuthComposeActivity = (LoginAuthComposeActivity) this.activity;
                int $default = LoginAuthComposeActivity.DEFAULT_FLAG;
                loginAuthComposeActivity.finish();
                return;
            }
            case 1: {
                WKLoginComposeActivity wKLoginComposeActivity = (WKLoginComposeActivity) this.activity;
                int $default = WKLoginComposeActivity.defaultFlags;
                // The getAll result is cast to ArrayList. A null result means there are no
                // plugins, and the loop is skipped.
                Iterable<ChannelPlugin> list = (ArrayList) analytics.getAll(null, "login_menus");
                if (list != null) {
                    for (ChannelPlugin channelPlugin : list) {
                        ActionCallback side = channelPlugin.callback;
                        // Plugins without a callback are passed over, so an empty entry does not
                        // stop the remaining ones.
                        if (side != null) {
                            side.onClick();
                        }
                    }
                }
                // finish is called only after every callback has returned.
                wKLoginComposeActivity.finish();
                return;
            }
            case 2: {
                WKRegisterComposeActivity wKRegisterComposeActivity = (WKRegisterComposeActivity) this.activity;
                int $default2 = WKRegisterComposeActivity.defaultFlags;
                // Same plugin walk as the login case, under the same key.
                Iterable<ChannelPlugin> list2 = (ArrayList) analytics.getAll(null, "login_menus");
                if (list2 != null) {
                    for (ChannelPlugin channelPlugin2 : list2) {
                        ActionCallback side2 = channelPlugin2.callback;
                        if (side2 != null) {
                            side2.onClick();
                        }
                    }
                }
                // As in the other cases, the screen closes after the callbacks have run.
                wKRegisterComposeActivity.finish();
                return;
            }
            default: {
                WKUsernameRegisterComposeActivity wKUsernameRegisterComposeActivity = (WKUsernameRegisterComposeActivity) this.activity;
                int $default3 = WKUsernameRegisterComposeActivity.defaultFlags;
                // This is the third copy of the same walk, so a change to one copy belongs in all
                // three.
                Iterable<ChannelPlugin> list3 = (ArrayList) analytics.getAll(null, "login_menus");
                if (list3 != null) {
                    for (ChannelPlugin channelPlugin3 : list3) {
                        ActionCallback side3 = channelPlugin3.callback;
                        if (side3 != null) {
                            side3.onClick();
                        }
                    }
                }
                // This is the fallback for every kind other than 0, 1 and 2, so the activity must
                // be a WKUsernameRegisterComposeActivity.
                wKUsernameRegisterComposeActivity.finish();
                return;
            }
        }
    }
}

package com.cyrovio.uikit.group;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.AppContextHolder;

/**
 * The reply of a group detail request (ChannelActionHandler.notifyError): a success (200) bumps
 * the screen's reload tick so that it reads the group again; a failure shows the server's message.
 */
public final class GroupDetailScreenKt$GroupDetailScreen$3$1 {
    private GroupDetailScreenKt$GroupDetailScreen$3$1() {
    }

    public static void bumpReloadTick(MutableState reloadTick, int code, String msg) {
        if (code == 200) {
            Object tick = reloadTick.getValue();
            reloadTick.setValue((tick instanceof Integer ? (Integer) tick : 0) + 1);
            return;
        }
        if (msg != null && msg.length() > 0) {
            Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(48, 0, 400);
            toast.show();
        }
    }
}

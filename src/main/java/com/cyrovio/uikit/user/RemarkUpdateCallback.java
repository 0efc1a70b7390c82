/*
 * Handles two unrelated callbacks with one holder of three untyped fields. onChannelInfo casts
 * them to MutableState and hands them, with the result, to
 * MyInfoScreenKt$MyInfoScreen$1$1.onChannelInfoResult. notifyError treats them as a uid, a remark
 * text and a completion action.
 */
package com.cyrovio.uikit.user;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.cyrovio.base.common.ChannelCloseListener;
import com.cyrovio.base.entity.ChannelInfoEntity;
import com.cyrovio.imsdk.WKIM;

import app.net.api.ErrorCallback;
import app.AppContextHolder;
import kotlin.jvm.functions.Function0;

/**
 * The three fields are MutableState states for onChannelInfo but uid, remark and a completion action for
 * notifyError. Each instance is built for one path only.
 */
public final class RemarkUpdateCallback implements ChannelCloseListener, ErrorCallback {
    public final Object state1;
    public final Object state2;
    public final Object onDone;

    public RemarkUpdateCallback(Object state1, Object state2, Object onDone) {
        this.state1 = state1;
        this.state2 = state2;
        this.onDone = onDone;
    }

    @Override
    public void onChannelInfo(int type, String from, ChannelInfoEntity value) {
        MyInfoScreenKt$MyInfoScreen$1$1.onChannelInfoResult((MutableState) this.state1, (MutableState) this.state2,
                (MutableState) this.onDone, type, from, value);
    }

    @Override
    public void notifyError(int code, String msg) {
        // The three casts run before the code is checked, so an instance built for the
        // channel-info path throws ClassCastException here even when code is not 200.
        String uid = (String) this.state1;
        String remark = (String) this.state2;
        Function0 callback = (Function0) this.onDone;
        if (code != 200) {
            Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, 0);
            toast.setGravity(48, 0, 400);
            toast.show();
            return;
        }
        // On 200 the remark is stored for the uid's channel of type 1 before callback is invoked.
        WKIM.getInstance().getChannelManager().updateRemark(uid, (byte) 1, remark);
        callback.invoke();
    }
}

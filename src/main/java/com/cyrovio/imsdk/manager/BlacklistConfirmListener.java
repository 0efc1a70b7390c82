package com.cyrovio.imsdk.manager;

import android.widget.Toast;

import com.cyrovio.imsdk.WKIM;

import app.AppContextHolder;
import app.chat.util.MessageListener;
import app.net.api.ErrorCallback;
import kotlin.jvm.functions.Function0;
import users.UserRepository;

/**
 * The user card's blacklist dialog (BlacklistAction kind 2): a confirm puts the user on the
 * blacklist, or takes them off when [inBlacklist]; the answer comes back here. On success the
 * person channel is fetched again (its status shows the blacklist) and [onConfirmed] runs; an error
 * shows its message.
 */
public final class BlacklistConfirmListener implements MessageListener, ErrorCallback {
    public final boolean inBlacklist;
    public final String uid;
    public final Function0 onConfirmed;

    public BlacklistConfirmListener(boolean inBlacklist, String uid, Function0 onConfirmed) {
        this.inBlacklist = inBlacklist;
        this.uid = uid;
        this.onConfirmed = onConfirmed;
    }

    @Override
    public void onClick(int index) {
        // 1 is the confirm button; cancel (0) leaves everything as it is.
        if (index == 1) {
            UserRepository.INSTANCE.setBlacklist(this.uid, !this.inBlacklist, this);
        }
    }

    @Override
    public void notifyError(int code, String msg) {
        if (code != 200) {
            Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        WKIM.getInstance().getChannelManager().fetchChannelInfo(this.uid, (byte) 1);
        if (this.onConfirmed != null) {
            this.onConfirmed.invoke();
        }
    }
}

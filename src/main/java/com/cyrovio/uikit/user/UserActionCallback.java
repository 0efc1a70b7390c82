package com.cyrovio.uikit.user;

import account.presenter.AccountModels;
import callback.ResultCallback;
import com.cyrovio.security.ui.SecurityCallback;
import dialog.InputSubmitListener;
import app.chat.util.MessageListener;
import security.SecurityModels;

/**
 * Acts on one member, identified by targetId and uid, from two listeners. A submitted password
 * goes to SecurityModels.model.submit with SecurityCallback(6). An onClick at index 1 calls
 * AccountModels.model.updateMemberState with 0, 0 and ResultCallback(8), and any other index does
 * nothing.
 */
public final class UserActionCallback implements InputSubmitListener, MessageListener {
    public final String targetId;
    public final String uid;

    public UserActionCallback(String targetId, String uid) {
        this.targetId = targetId;
        this.uid = uid;
    }

    @Override
    public void onInputSubmit(String password) {
        SecurityModels.model.submit(this.targetId, this.uid, password, new SecurityCallback(6));
    }

    @Override
    public void onClick(int index) {
        if (index == 1) {
            AccountModels.model.updateMemberState(this.targetId, this.uid, 0, 0, new ResultCallback(8));
        }
    }
}

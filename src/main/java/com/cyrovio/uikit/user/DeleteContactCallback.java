/*
 * Removes a contact in two stages that share uid and onDone. Choosing index 1 calls
 * UserModel.deleteFriend with a fresh instance of this class as its callback, and that instance's
 * notifyError then clears the contact locally and runs onDone when the code is 200.
 */
package com.cyrovio.uikit.user;

import android.content.ContentValues;
import android.widget.Toast;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;

import app.net.api.ErrorCallback;
import app.AppContextHolder;
import chat.ChatCache;
import app.sort.ConstantsHolder;
import app.chat.util.MessageListener;
import analytics.Analytics;
import kotlin.jvm.functions.Function0;
import profile.UserModel;

public final class DeleteContactCallback implements MessageListener, ErrorCallback {
    public final String uid;
    public final Function0 onDone;

    public DeleteContactCallback(String uid, Function0 onDone) {
        this.uid = uid;
        this.onDone = onDone;
    }

    @Override
    public void notifyError(int code, String msg) {
        // Any other code only shows msg in a short toast at the top of the screen (48 is
        // Gravity.TOP), 400 pixels down, with no cleanup and no onDone.
        if (code != 200) {
            Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, 0);
            toast.setGravity(48, 0, 400);
            toast.show();
            return;
        }
        // Cleanup for the uid's channel of type 1 covers the conversation, the cache entry, the
        // messages, the is_friend column, the follow flag and the refresh_contacts and
        // wk_exit_chat events, all before onDone runs.
        WKIM.getInstance().getConversationManager().deleteWitchChannel(this.uid, (byte) 1);
        ChatCache.instance.remove(this.uid);
        WKIM.getInstance().getMsgManager().clearWithChannel(this.uid, (byte) 1);
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_friend", (Integer) 0);
        AppContextHolder.instance.getDatabase().update("user_contact", contentValues, "uid=?", new String[]{this.uid});
        WKIM.getInstance().getChannelManager().updateFollow(this.uid, (byte) 1, 0);
        Analytics analytics = ConstantsHolder.lock;
        analytics.post(null, "refresh_contacts");
        WKChannel channel = new WKChannel(this.uid, (byte) 1);
        analytics.dispatch(channel, "wk_exit_chat");
        this.onDone.invoke();
    }

    @Override
    public void onClick(int index) {
        // Only index 1 starts the delete; any other index is ignored.
        if (index == 1) {
            UserModel.instance.deleteFriend(this.uid, new DeleteContactCallback(this.uid, this.onDone));
        }
    }
}

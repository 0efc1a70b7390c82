/*
 * Handles leaving a group. onClick starts the exit request through ChannelMemberRepository when
 * which is 1, with a fresh handler carrying the same group number and callback. notifyError
 * processes the reply: on success it clears local messages and the conversation, posts an exit
 * event, and then runs onExit.
 */
package com.cyrovio.uikit.group;

import android.widget.Toast;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;

import app.AppContextHolder;
import app.chat.util.MessageListener;
import app.sort.ConstantsHolder;
import kotlin.jvm.functions.Function0;
import chat.group.ChannelMemberRepository;
import app.net.api.ErrorCallback;

public final class ExitGroupAction implements MessageListener, ErrorCallback {
    public final String groupNo;
    public final Function0 onExit;

    public ExitGroupAction(String groupNo, Function0 onExit) {
        this.groupNo = groupNo;
        this.onExit = onExit;
    }

    @Override
    public void notifyError(int code, String str) {
        // A "not in group" reply still counts as having left the group
        boolean notInGroup = str != null
                && (kotlin.text.n_2.l0(str, "不存在群内", false) || kotlin.text.n_2.l0(str, "不在群内", false));
        // Any code other than 200 shows the message as a toast and stops, unless the text contains
        // one of the two phrases checked above. Local data is left untouched in that case.
        if (code != 200 && !notInGroup) {
            Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), str, 0);
            makeText.setGravity(48, 0, 400);
            makeText.show();
            return;
        }
        // Cleanup runs in a fixed order: messages, then the conversation entry, then the
        // wk_exit_chat event, so onExit runs only after local state is gone.
        WKIM.getInstance().getMsgManager().clearWithChannel(this.groupNo, (byte) 2);
        WKIM.getInstance().getConversationManager().deleteWitchChannel(this.groupNo, (byte) 2);
        ConstantsHolder.lock.postEvent(new WKChannel(this.groupNo, (byte) 2), "wk_exit_chat");
        this.onExit.invoke();
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            ChannelMemberRepository.INSTANCE.exitGroup(this.groupNo, new ExitGroupAction(this.groupNo, this.onExit));
        }
    }
}

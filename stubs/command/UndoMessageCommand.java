// Stand-in for the vivo push SDK's "withdraw a notification" command (the vendor SDK is not served
// here): the message to withdraw, this command's own message id, and the signature.
package command;

import android.content.Intent;

import androidx.core.view.v1_2;

public class UndoMessageCommand extends v1_2 {
    public long targetMessageId = -1L;
    public long messageId;
    public String signature;

    public UndoMessageCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        targetMessageId = intent.getLongExtra("undo_msg_v1", -1L);
        messageId = intent.getLongExtra("notify_id", -1L);
        signature = intent.getStringExtra("vivo_push_messageId");
    }
}

// Stand-in for the vivo push SDK's pass-through message command (the vendor SDK is not served
// here): the message id, the message and the signature made over its content.
package command;

import android.content.Intent;

import androidx.core.view.v1_2;

import com.google.android.gms.cloudmessaging.l_2;

public class MessageCommand extends v1_2 {
    public long messageId;
    public l_2 message;
    public String signature;

    public MessageCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        messageId = intent.getLongExtra("notify_id", -1L);
        signature = intent.getStringExtra("vivo_push_messageId");
        String content = intent.getStringExtra("msg_v1");
        if (content != null) {
            message = new l_2();
            message.content = content;
            message.messageId = messageId;
        }
    }
}

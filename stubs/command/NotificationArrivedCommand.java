// Stand-in for the vivo push SDK's "notification arrived" command (the vendor SDK is not served
// here): the message id, its notification, the content tag and the signature made over it.
package command;

import android.content.Intent;

import androidx.core.view.v1_2;

import model.NotificationItem;

public class NotificationArrivedCommand extends v1_2 {
    public long messageId;
    public NotificationItem notification;
    public String contentTag;
    public String signature;

    public NotificationArrivedCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        messageId = intent.getLongExtra("notify_id", -1L);
        contentTag = intent.getStringExtra("notification_v1");
        signature = intent.getStringExtra("vivo_push_messageId");
    }
}

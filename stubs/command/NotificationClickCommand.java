// Stand-in for the vivo push SDK's "notification tapped" command (the vendor SDK is not served
// here): the message id, the package it is for, and its notification.
package command;

import android.content.Intent;

import androidx.core.view.v1_2;

import model.NotificationItem;

public class NotificationClickCommand extends v1_2 {
    public long messageId;
    public String packageName;
    public NotificationItem notification;

    public NotificationClickCommand(int command) {
        super(command);
    }

    @Override
    public void readFrom(Intent intent) {
        messageId = intent.getLongExtra("notify_id", -1L);
        packageName = intent.getStringExtra("client_pkgname");
    }
}

/*
 * Converts a non-empty list of WKSyncReminder into WKReminder objects field by field and saves
 * them with a single saveOrUpdateReminders call. An empty or null list, and any failure, does
 * nothing.
 */
package im.sync;

import android.text.TextUtils;

import app.chat.util.UiUtils2;
import app.net.api.ResultCallback;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKReminder;
import com.cyrovio.uikit.enity.WKSyncReminder;

import java.util.ArrayList;
import java.util.List;

class SyncReminderCallback implements ResultCallback {

    public SyncReminderCallback() {}

    @Override
    public void onSuccess(Object data) {
        // 同步提醒
        final List<WKSyncReminder> result = (List<WKSyncReminder>) data;
        if (UiUtils2.isNotEmpty(result)) {
            // 把同步提醒添加到到数据库
            final String uid = AppConfig.getUid();
            ArrayList<WKReminder> reminders = new ArrayList<>();

            for (WKSyncReminder r : result) {
                WKReminder reminder = new WKReminder();
                reminder.reminderID = r.id;
                reminder.channelID = r.channel_id;
                reminder.channelType = r.channel_type;
                reminder.messageSeq = r.message_seq;
                reminder.type = r.reminder_type;
                reminder.isLocate = r.is_locate;
                reminder.text = r.text;
                reminder.version = r.version;
                reminder.messageID = r.message_id;
                reminder.uid = r.uid;
                reminder.done = r.done;
                reminder.data = r.data;
                reminder.publisher = r.publisher;
                // A reminder published by the signed-in user is marked done whatever the server
                // sent. For example, publisher "u1" with uid "u1" gives done 1. With an empty
                // publisher, the server's done value is kept.
                if (!TextUtils.isEmpty(reminder.publisher) &&
                    r.publisher.equals(uid)
                ) {
                    reminder.done = 1;
                }
                reminders.add(reminder);
            }
            // The whole batch is saved in one call, after all reminders have been converted.
            WKIM.getInstance()
                .getReminderManager()
                .saveOrUpdateReminders(reminders);
        }
    }

    @Override
    public void onFailure(
            int code,
            String msg
    ) {
    }
}

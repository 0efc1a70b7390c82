/*
 * Static one-line wrappers over NIO file calls, broadcast receiver registration and notification
 * channel or builder setup. The builder, setHwChannelId, createChannel and createHwChannel all use
 * the same "HwPushChannelID" id, so notifications built here post to the channel these methods
 * create. Channels use importance 3, which is IMPORTANCE_DEFAULT.
 */
package app.chat.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import com.huawei.hms.support.api.push.service.HmsMsgService;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationUtils {

    public static void copyFile(Path sourcePath, OutputStream outputStream) throws IOException {
        Files.copy(sourcePath, outputStream);
    }

    /**
     * Files.createDirectories also makes missing parents and does not fail when the directory
     * already exists.
     */
    public static void createDirectories(Path dir, FileAttribute<?>[] attrs) throws IOException {
        Files.createDirectories(dir, attrs);
    }

    /**
     * RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver.
     */
    public static void registerReceiver(Context context, android.content.BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static Notification.Builder createHwBuilder(HmsMsgService hmsMessageService) {
        return new Notification.Builder(hmsMessageService, "HwPushChannelID");
    }

    /**
     * Returns null when no channel with that id has been created.
     */
    public static NotificationChannel getVivoChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("vivo_push_channel");
    }

    public static void clearDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription(null);
    }

    public static void setHwChannelId(Notification.Builder notificationBuilder) {
        notificationBuilder.setChannelId("HwPushChannelID");
    }

    public static NotificationChannel createChannel(String description) {
        return new NotificationChannel("HwPushChannelID", description, 3);
    }

    public static NotificationChannel createHwChannel() {
        return new NotificationChannel("HwPushChannelID", "pushKit", 3);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }
}

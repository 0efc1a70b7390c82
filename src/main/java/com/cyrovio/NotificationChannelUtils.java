/*
 * Static helpers that each wrap one platform call. They build notification channels with fixed
 * ids, names and importance levels, tune a channel, query a ContentResolver with a Bundle of query
 * arguments, get the sRGB color space, start a foreground service and set text justification.
 * These APIs exist only from API level 26, so callers must check the SDK version first. Building a
 * channel object does not register it; that takes NotificationManager.createNotificationChannel.
 */
package com.cyrovio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.StaticLayout;

public abstract class NotificationChannelUtils {
    public static NotificationChannel createDefaultMsgChannel() {
        // Shares its id with createMsgChannel, so both describe the same system channel under
        // different names.
        return new NotificationChannel("wk_new_msg_notification", "Default_Channel", 3);
    }

    public static NotificationChannel createMsgChannel(String id) {
        // The parameter named id becomes the channel name; the id itself is fixed.
        return new NotificationChannel("wk_new_msg_notification", id, 3);
    }

    /** The new-message channel (id wk_new_msg_notification) under the shown name. */
    public static NotificationChannel createMessageChannel(String name) {
        return createMsgChannel(name);
    }

    /** The call channel (id wk_new_rtc_notification) under the shown name. */
    public static NotificationChannel createCallChannel(String name) {
        return createRtcNotificationChannel(name);
    }

    public static NotificationChannel createRtcNotificationChannel(String id) {
        // As in createMsgChannel, the argument is the user-visible name and the id is fixed.
        return new NotificationChannel("wk_new_rtc_notification", id, 3);
    }

    public static NotificationChannel createGroupSummaryChannel() {
        return new NotificationChannel("groupSummary", "group_summary", 3);
    }

    public static Notification.Builder createGroupSummaryBuilder(Context context) {
        // Notifications built this way show only once a channel with id "groupSummary" is
        // registered, such as the one createGroupSummaryChannel builds.
        return new Notification.Builder(context, "groupSummary");
    }

    public static NotificationChannel getGroupSummaryChannel(NotificationManager notificationManager) {
        // Returns null until that channel has been registered.
        return notificationManager.getNotificationChannel("groupSummary");
    }

    public static NotificationChannel createHeytapPushChannel(String id) {
        return new NotificationChannel("Heytap PUSH", id, 3);
    }

    public static NotificationChannel createPictureChannel(int importance, String id) {
        // Unlike the other builders, the argument here is the channel id and the name is fixed.
        return new NotificationChannel(id, "com.luck.picture.lib", importance);
    }

    public static NotificationChannel createCastMediaChannel(String id) {
        // Uses importance 2, lower than the 3 used by the other channels.
        return new NotificationChannel("cast_media_notification", id, 2);
    }

    public static void setDefaultChannelDescription(NotificationChannel channel) {
        channel.setDescription("this is default channel!");
    }

    public static void enableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void checkBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }

    public static void setChannelLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void makeLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static Cursor queryContent(ContentResolver resolver, Uri uri, Bundle queryArgs) {
        // A null projection returns all columns; the caller must close the returned cursor, which
        // may be null.
        return resolver.query(uri, null, queryArgs, null);
    }

    public static Cursor queryContentWithProjection(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }

    public static Cursor queryExternalImages(ContentResolver resolver, Bundle queryArgs) {
        return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setJustificationModeCompat(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}

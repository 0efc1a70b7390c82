// Stands in for com.bumptech.glide.load.resource.bitmap.n_2, the shrinker's outlined API 26 calls
// on a NotificationChannel (platform API): o = turn vibration on, p = set the sound with the
// default notification audio attributes.
package com.bumptech.glide.load.resource.bitmap;

import android.app.Notification;
import android.app.NotificationChannel;
import android.net.Uri;

public final class n_2 {
    private n_2() {
    }

    public static void o(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void p(NotificationChannel channel, Uri sound) {
        channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
    }
}

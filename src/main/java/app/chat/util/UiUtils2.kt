/*
 * Collects independent static helpers: layout parameter builders that turn dp sizes into pixels, a
 * builder that registers a channel and configures a notification from a ChannelConfig, an image
 * box size calculator, an MD5 hex digest, a device name lookup, list and network checks, and a
 * bitmap-to-JPEG saver. Layout sizes go through dpToPx, which keeps negative layout constants,
 * while margins go straight to UiUtils.dpToPxCeil. capitalize feeds deviceName, and the
 * notification builder takes sound, vibration and visibility from the config's derived properties.
 */
package app.chat.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.lazy.a_2
import androidx.core.app.d0_2
import androidx.core.app.e0_2
import androidx.core.app.s
import app.AppContextHolder
import com.cyrovio.base.config.AppConfig
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

object UiUtils2 {
    val lazyHelper = a_2()

    /**
     * @return A capitalised version of the passed in string
     */
    fun capitalize(s: String?): String {
        // Null and empty input both give an empty string; otherwise only the first character
        // changes, e.g. "abc def" becomes "Abc def".
        if (s.isNullOrEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * The width is MATCH_PARENT, which dpToPx passes through as a negative value, so only the
     * height is converted from dp.
     */
    fun matchWidthParams(heightDp: Float): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            dpToPx(FrameLayout.LayoutParams.MATCH_PARENT.toFloat()),
            dpToPx(heightDp)
        )
    }

    fun frameParamsWithMargins(
        widthDp: Int, heightDp: Float, gravity: Int,
        leftDp: Float, topDp: Float, rightDp: Float, bottomDp: Float
    ): FrameLayout.LayoutParams {
        val result = FrameLayout.LayoutParams(dpToPx(widthDp.toFloat()), dpToPx(heightDp), gravity)
        result.setMargins(UiUtils.dpToPxCeil(leftDp), UiUtils.dpToPxCeil(topDp), UiUtils.dpToPxCeil(rightDp), UiUtils.dpToPxCeil(bottomDp))
        return result
    }

    fun frameParams(widthDp: Int, heightDp: Int, gravity: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(dpToPx(widthDp.toFloat()), dpToPx(heightDp.toFloat()), gravity)
    }

    /**
     * Unlike frameParamsWithMargins, this takes the four margins first and the width and height
     * last, so callers must keep that order.
     */
    fun linearParamsWithMargins(
        leftDp: Float, topDp: Float, rightDp: Float, bottomDp: Float,
        widthDp: Int, heightDp: Int
    ): LinearLayout.LayoutParams {
        val result = LinearLayout.LayoutParams(dpToPx(widthDp.toFloat()), dpToPx(heightDp.toFloat()))
        result.setMargins(UiUtils.dpToPxCeil(leftDp), UiUtils.dpToPxCeil(topDp), UiUtils.dpToPxCeil(rightDp), UiUtils.dpToPxCeil(bottomDp))
        return result
    }

    fun linearParams(widthDp: Int, heightDp: Int): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(dpToPx(widthDp.toFloat()), dpToPx(heightDp.toFloat()))
    }

    /**
     * Takes whole-dp margins after the size and also sets the child's gravity inside its
     * LinearLayout.
     */
    fun linearParamsWithGravity(
        widthDp: Int, heightDp: Int, gravity: Int,
        leftDp: Int, topDp: Int, rightDp: Int, bottomDp: Int
    ): LinearLayout.LayoutParams {
        val result = LinearLayout.LayoutParams(dpToPx(widthDp.toFloat()), dpToPx(heightDp.toFloat()))
        result.setMargins(UiUtils.dpToPxCeil(leftDp.toFloat()), UiUtils.dpToPxCeil(topDp.toFloat()), UiUtils.dpToPxCeil(rightDp.toFloat()), UiUtils.dpToPxCeil(bottomDp.toFloat()))
        result.gravity = gravity
        return result
    }

    /**
     * Creates the notification channel on Android O and newer and returns a builder
     * configured from [config].
     */
    fun createNotificationBuilder(c: Context, config: ChannelConfig, style: String?, title: String?, notificationIntent: Intent?): e0_2 {
        val sound = config.sound
        val vibrationPattern = config.vibrationPattern
        val channelId = config.channelId
        val importance = config.importance
        // The channel is registered only on Android O and newer; the same sound and vibration are
        // also written onto the notification below for versions without channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            s.r()
            val channel = s.c(importance, channelId, config.name)
            NotificationChannelHelper.clearDescription(channel)
            channel.vibrationPattern = vibrationPattern
            // A null config sound falls back to the system default notification URI, both here and
            // on the notification further down.
            channel.setSound(sound ?: Settings.System.DEFAULT_NOTIFICATION_URI, channel.audioAttributes)
            val n = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            n.createNotificationChannel(channel)
        }

        val b = e0_2(c, channelId)
        // Map the channel importance to the pre-O priority
        b.k = when (importance) {
            // IMPORTANCE_MIN gives -2, LOW gives -1 and HIGH gives 1, while DEFAULT or any other
            // value, MAX included, gives 0.
            NotificationManager.IMPORTANCE_MIN -> -2
            NotificationManager.IMPORTANCE_LOW -> -1
            NotificationManager.IMPORTANCE_HIGH -> 1
            else -> 0
        }
        // This is the visibility ChannelConfig derived from bit 0x10 of its mask.
        b.y = config.lockScreenVisibility

        val n = b.D
        n.vibrate = vibrationPattern
        n.sound = sound ?: Settings.System.DEFAULT_NOTIFICATION_URI
        n.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE
        n.audioAttributes = d0_2.a(d0_2.e(d0_2.c(d0_2.b(),
            AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION))
        b.c(Notification.FLAG_ONLY_ALERT_ONCE, true)

        // Null or empty style and title strings leave e and f unset.
        if (!TextUtils.isEmpty(style)) b.e = e0_2.b(style)

        if (!TextUtils.isEmpty(title)) b.f = e0_2.b(title)
        // A distinct request code per call keeps intents differing only in extras from
        // resolving to one shared PendingIntent.
        val pendingIntent = PendingIntent.getActivity(c, System.currentTimeMillis().toInt(), notificationIntent,
            PendingIntent.FLAG_IMMUTABLE)
        b.g = pendingIntent

        // Set the notification to auto-cancel once the user taps it.
        b.c(Notification.FLAG_AUTO_CANCEL, true)
        if (NotificationManager.IMPORTANCE_HIGH == importance) {
            b.h = pendingIntent
            b.c(Notification.FLAG_HIGH_PRIORITY, false)
        }

        // The builder is returned without being built or posted here.
        return b
    }

    @JvmStatic
    fun md5Hex(s: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val array = md.digest(s.toByteArray())
            val sb = StringBuilder()
            for (aB in array) {
                // OR-ing 0x100 forces three hex digits, so substring(1, 3) always yields two with
                // any leading zero, e.g. byte 0x0A gives "10a" then "0a", and byte -1 gives "1ff"
                // then "ff".
                sb.append(Integer.toHexString(aB.toInt() and 0xFF or 0x100).substring(1, 3))
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only when the digest fails, so callers get an empty string instead of an
        // exception.
        return ""
    }


    /** The device's name as the sign-in requests send it (see [deviceName]). */
    fun getDeviceName(): String? = deviceName()

    fun deviceName(): String? {
        // From Android 7.1 the name comes from global settings and may be null; older versions
        // build one from the manufacturer and model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return Settings.Global.getString(AppContextHolder.instance.getAppContext().contentResolver,
                Settings.Global.DEVICE_NAME)
        }

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // E.g. manufacturer "abc" with model "Z9" gives "Abc Z9", and model "abc Z9" gives "Abc
        // Z9" without repeating the maker.
        return if (model.startsWith(manufacturer)) capitalize(model)
        else capitalize(manufacturer) + " " + model
    }

    /**
     * Returns width and height in pixels for an imgW by imgH image, starting from a box half the
     * screen wide and a quarter of it high.
     */
    fun computeSize(imgW: Int, imgH: Int): IntArray {
        val metrics = UiUtils.displayMetrics
        val screenWidthPx = metrics.widthPixels
        var newWidth = screenWidthPx / 2
        val screenHeightPx = metrics.heightPixels
        var newHeight = screenHeightPx / 4

        // E.g. on a 1080 by 1920 screen the box is 540 by 480: a square image becomes 540 by 540,
        // a 2000 by 1000 image becomes 540 by 270, and a landscape image narrower than 540 keeps
        // 540 by 480.
        if (imgW == imgH) {
            newHeight = newWidth
        } else if (imgW > imgH && imgW >= newWidth) {
            newHeight = (imgH / (imgW.toFloat() / newWidth)).toInt()

            if (newHeight < (screenWidthPx / 6)) {
                newHeight = screenHeightPx / 6
            }
        } else if (imgH > imgW && imgH > newHeight) {
            newWidth = (imgW / (imgH.toFloat() / newHeight)).toInt()

            if (newWidth < (screenWidthPx / 6)) {
                newWidth = screenHeightPx / 6
            }
        }

        // A width under 120dp is raised to 120dp and the height is multiplied by 2 minus width
        // over that minimum, e.g. a width of half the minimum multiplies the height by 1.5.
        if (newWidth < UiUtils.dpToPxCeil(120f)) {
            newHeight = ((1f - newWidth.toFloat() / UiUtils.dpToPxCeil(120f) + 1f) * newHeight).toInt()
            newWidth = UiUtils.dpToPxCeil(120f)
        }

        val result = IntArray(2)
        result[0] = newWidth
        result[1] = newHeight

        // Only the returned width is raised to at least 130dp; the height stays as computed above.
        if (newWidth < UiUtils.dpToPxCeil(130f)) {
            result[0] = UiUtils.dpToPxCeil(130f)
        }
        return result
    }

    // Negative values (such as MATCH_PARENT) are passed through unchanged
    fun dpToPx(dp: Float): Int {
        // Since MATCH_PARENT is -1 and WRAP_CONTENT is -2, callers can pass those constants in as
        // dp.
        val result = if (dp < 0) dp else UiUtils.dpToPxCeil(dp).toFloat()
        return result.toInt()
    }

    @JvmStatic
    fun isNullOrEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun isNetworkConnected(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            // A null activeNetworkInfo means no active network and gives false, as does any
            // exception from the lookup.
            ni?.isConnected ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean {
        return list != null && !list.isEmpty()
    }

    @JvmStatic
    fun saveBitmap(context: Context, bmp: Bitmap, display: Boolean, callback: FileSaveCallback?) {
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // write to the same file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(AppConfig.imageDir, fileName)

        try {
            // An IOException from opening, writing or closing is logged and returns before the
            // callback, so the callback only runs after the file has been written.
            val out = FileOutputStream(imageFile)
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // Called with the path once the file is written.
        callback?.onSaved(imageFile.absolutePath)

        // With display set, the file is also inserted into the media store and a scan broadcast is
        // sent; a FileNotFoundException from the insert is only logged, and the broadcast is still
        // sent.
        if (display) {
            try {
                MediaStore.Images.Media.insertImage(context.contentResolver,
                    imageFile.absolutePath, fileName, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)))
        }
    }
}

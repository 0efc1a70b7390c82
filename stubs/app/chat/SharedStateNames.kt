// Stands in for the shrunk names that app/chat/SharedState.kt (a switch class holding copies of
// Glide's SafeKeyGenerator and ModelToResourceClassCache, Play services' pending-result tracker,
// the Cast notification service's artwork listener, the measurement interpreter's binder, ...)
// reads on library types:
//   d0_2 (Glide LruCache)          a get, f put
//   CacheKey (Glide Key)           updateDigest = updateDiskCacheKey
//   BasePendingResult              c = forceFailureUnlessReady
//   CompletionSource               fail = trySetException
//   MediaNotificationService       k = its artwork (private; set through its package-private static
//                                  zza from an l4_2 holding the image's Uri in b and the bitmap in c),
//                                  b() = its package-private static zzb, which rebuilds the notification
//   x_2 (the measurement interpreter's scope, not served)
//                                  D() a child scope (a = its parent, b = its variables),
//                                  E(name, value) binds a variable in it
package app.chat

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.camera2.internal.d0_2
import cache.CacheKey
import com.google.android.gms.cast.framework.media.MediaNotificationService
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.o_2
import com.xiaomi.mipush.sdk.x_2
import java.security.MessageDigest
import tasks.CompletionSource

fun d0_2.a(key: Any): Any? = get(key)

fun d0_2.f(key: Any, value: Any?): Any? = put(key, value)

fun CacheKey.updateDigest(digest: MessageDigest) = updateDiskCacheKey(digest)

fun BasePendingResult<*>.c(status: Status) = forceFailureUnlessReady(status)

fun CompletionSource.fail(e: Exception): Boolean = trySetException(e)

private const val ARTWORK = "com.google.android.gms.cast.framework.media.zzn"

var MediaNotificationService.k: Any?
    get() = MediaNotificationService::class.java.getDeclaredField("zzn").also { it.isAccessible = true }.get(this)
    set(value) {
        val holder = value as l4_2
        val artworkClass = Class.forName(ARTWORK)
        val artwork = artworkClass.getDeclaredConstructor(WebImage::class.java)
            .also { it.isAccessible = true }
            .newInstance(WebImage(holder.b as Uri))
        artworkClass.getDeclaredField("zzb").also { it.isAccessible = true }.set(artwork, holder.c as Bitmap?)
        MediaNotificationService::class.java.getDeclaredMethod("zza", MediaNotificationService::class.java, artworkClass)
            .also { it.isAccessible = true }
            .invoke(null, this, artwork)
    }

fun MediaNotificationService.b() {
    MediaNotificationService::class.java.getDeclaredMethod("zzb", MediaNotificationService::class.java)
        .also { it.isAccessible = true }
        .invoke(null, this)
}

fun x_2.D(): x_2 = x_2().also {
    it.a = this
    it.b = HashMap<String, Any?>()
}

@Suppress("UNCHECKED_CAST")
fun x_2.E(name: String, value: o_2) {
    (b as MutableMap<String, Any?>)[name] = value
}

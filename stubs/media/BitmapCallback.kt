// Stands in for media.BitmapCallback, the Cast framework's internal artwork callback
// (media.internal.zza, told the loaded bitmap as zza) under the name setArtwork that
// SharedState (MediaNotificationService's artwork listener) implements.
package media

import android.graphics.Bitmap
import com.google.android.gms.cast.framework.media.internal.zza

interface BitmapCallback : zza {
    fun setArtwork(bitmap: Bitmap?)

    override fun zza(bitmap: Bitmap?) = setArtwork(bitmap)
}

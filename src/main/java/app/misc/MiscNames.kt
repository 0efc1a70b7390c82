package app.misc

import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.ui.text.font.FontWeight
import com.google.common.util.concurrent.ListenableFuture

// Shrunk library members MiscUtils calls, as extensions beside it.

/** DeferrableSurface.getSurface under its shrunk name. */
internal fun DeferrableSurface.c(): ListenableFuture<Surface> = surface

/** FontWeight.compareTo under its shrunk name. */
internal fun FontWeight.a(other: FontWeight): Int = compareTo(other)

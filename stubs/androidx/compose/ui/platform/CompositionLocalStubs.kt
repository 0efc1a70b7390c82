// Stand-in for the facade AndroidCompositionLocals_androidKt as the callers use it (reached
// through an import alias, since a class of the facade's own name would clash with the
// library's): b = LocalContext.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object AndroidCompositionLocalStubs {
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}

package qd

import android.util.Log
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.processing.SurfaceProcessorInternal
import androidx.camera.lifecycle.d_2

/**
 * Holder of two values and a flag. As the callback of an output surface of the camera switch
 * holder's dual-camera node (a = the node, b = the output edge), a surface that arrives is handed
 * to the node's surface processor; a failure is logged. The MediatorLiveData plug in
 * compat/f.kt reads a.
 */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean) : FutureCallback<SurfaceOutput> {
    override fun onSuccess(result: SurfaceOutput?) {
        val output = result ?: return
        val node = a as d_2
        val processor = listOf(node.a, node.b, node.c, node.e).firstOrNull { it is SurfaceProcessorInternal }
        (processor as SurfaceProcessorInternal?)?.onOutputSurface(output) ?: output.close()
    }

    override fun onFailure(t: Throwable) {
        Log.w("DualSurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
    }
}

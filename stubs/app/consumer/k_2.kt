// Stands in for app.consumer.k_2, the step of CameraX's SurfaceEdge.createSurfaceOutputFuture that
// turns the edge's surface into a SurfaceOutput for two camera inputs: the output (package-private
// SurfaceOutputImpl) is made by reflection, the surface is held until the output closes, and the
// output is set as the surface's consumer.
package app.consumer

import android.graphics.Matrix
import android.util.Size
import android.view.Surface
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.SurfaceEdge
import com.google.common.util.concurrent.ListenableFuture

class k_2(
    private val edge: SurfaceEdge,
    private val settableSurface: DeferrableSurface,
    private val size: Size,
    private val primaryInfo: SurfaceOutput.CameraInputInfo,
    private val secondaryInfo: SurfaceOutput.CameraInputInfo
) : AsyncFunction<Surface, SurfaceOutput> {
    override fun apply(input: Surface?): ListenableFuture<SurfaceOutput> {
        val surface = checkNotNull(input)
        try {
            settableSurface.incrementUseCount()
        } catch (e: DeferrableSurface.SurfaceClosedException) {
            return Futures.immediateFailedFuture(e)
        }
        val implClass = Class.forName("androidx.camera.core.processing.SurfaceOutputImpl")
        val constructor = implClass.getDeclaredConstructor(
            Surface::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Size::class.java,
            SurfaceOutput.CameraInputInfo::class.java, SurfaceOutput.CameraInputInfo::class.java, Matrix::class.java
        )
        constructor.isAccessible = true
        val output = constructor.newInstance(
            surface, edge.targets, edge.format, size, primaryInfo, secondaryInfo, edge.sensorToBufferTransform
        ) as SurfaceOutput
        (implClass.getMethod("getCloseFuture").invoke(output) as ListenableFuture<*>).addListener(
            { settableSurface.decrementUseCount() }, CameraXExecutors.directExecutor()
        )
        val setConsumer = settableSurface.javaClass.getMethod("setConsumer", implClass)
        setConsumer.isAccessible = true
        setConsumer.invoke(settableSurface, output)
        return Futures.immediateFuture(output)
    }
}

/*
 * Turns callback-based calls on the platform MeasurementManager into suspend functions. The
 * manager is looked up once when the helper is built, and getMeasurementStatus, registerSource and
 * registerTrigger all share it. Each of those three suspends inside suspendCancellableCoroutine
 * and passes the platform an OutcomeReceiver made from the continuation. A result then resumes the
 * caller, and an error is thrown from the suspend call.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import androidx.media3.exoplayer.dash.offline.a_2
import com.bumptech.glide.load.resource.bitmap.v_2
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementHelper(
    context: Context
) {
    /**
     * getSystemService returns null where the service is not available, and the !! then makes
     * construction throw NullPointerException.
     */
    val manager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java
    )!!

    @DoNotInline
    suspend fun sendRequest(request: MeasurementRequest) {
        suspendCancellableCoroutine<Any> {
            // No platform call here: only the stub runs, then the call fails
            v_2.u()
            throw NullPointerException()
        }
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun getMeasurementStatus(): Int {
        // Resumes with the Int status the platform reports; cancelling the caller does not stop
        // the platform request, because no cancellation handler is registered.
        return suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(
                a_2(),
                cont.asOutcomeReceiver()
            )
        }
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ) {
        // inputEvent is passed through as given, null included; the result is discarded once the
        // receiver resumes.
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                attributionSource, inputEvent,
                a_2(),
                cont.asOutcomeReceiver()
            )
        }
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                trigger, a_2(),
                cont.asOutcomeReceiver()
            )
        }
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun registerSourceRequest(request: SourceRequest) {
        suspendCancellableCoroutine<Any> {
            // No platform call here: only the stub runs, then the call fails
            v_2.x()
            throw NullPointerException()
        }
    }

    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    suspend fun registerTriggerRequest(request: TriggerRequest) {
        suspendCancellableCoroutine<Any> {
            // No platform call here: only the stub runs, then the call fails
            v_2.y()
            throw NullPointerException()
        }
    }
}

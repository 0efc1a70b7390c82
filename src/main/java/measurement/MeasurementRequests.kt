package measurement

import android.net.Uri
import android.view.InputEvent

/**
 * The requests MeasurementHelper takes (the ad-services measurement API's request shapes): a
 * deletion of the registrations of some origins and domains, a source registration (the URIs an
 * ad click or view registers, with the click's input event, null for a view) and a trigger
 * registration (the URIs of a conversion).
 */
class MeasurementRequest(
    val origins: List<Uri>,
    val domains: List<Uri>,
)

class SourceRequest(
    val registrationUris: List<Uri>,
    val inputEvent: InputEvent?,
)

class TriggerRequest(
    val registrationUris: List<Uri>,
)

package popupconfig

/**
 * Options of a popup (its popupInfo): whether it is live ([enabled]; a popup whose options are gone
 * was destroyed and is not shown again) and the image loader it shows pictures with ([callback]).
 */
class PopupOptions {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var callback: Any? = null
}

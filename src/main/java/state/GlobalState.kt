package state

/**
 * An app-wide switch, on at start. PictureHelper.openPicker clears enabled when it opens the gallery
 * with the camera shown.
 */
object GlobalState {
    @JvmField
    @Volatile
    var enabled: Boolean = true
}

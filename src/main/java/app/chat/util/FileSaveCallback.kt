package app.chat.util

/** Told the path of a file once it was written (UiUtils2.saveBitmap, the QR and avatar saves). */
fun interface FileSaveCallback {
    fun onSaved(path: String)
}

package util

/** Receives the text an input step produced (e.g. the nickname typed in a dialog). */
fun interface SuccessCallback {
    fun onSuccess(name: String)
}

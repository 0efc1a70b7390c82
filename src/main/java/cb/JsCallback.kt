package cb

/** Hands an answer back to the script of the web page that asked for it. */
fun interface JsCallback {
    fun onCallback(data: String?)
}

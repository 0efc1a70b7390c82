package app.push

/** Told the result code of a push client call (0 = done; 101, 102, 1002 ... = why not). */
fun interface PushCallback {
    fun onResult(code: Int)
}

package api

/** Receives a request's result, or null when the request failed. */
fun interface ResultListener<T> {
    fun onResult(result: T?)
}

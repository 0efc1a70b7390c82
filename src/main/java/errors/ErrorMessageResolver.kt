package errors

/**
 * The text to show for a refused payment call: the server's [message] when it has one, else
 * [fallback] (with the error [code] left out, as it is not meant for users).
 */
fun resolveErrorMessage(code: String?, message: String?, fallback: String): String =
    message?.takeIf { it.isNotBlank() } ?: fallback

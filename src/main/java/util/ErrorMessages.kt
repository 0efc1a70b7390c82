package util

import errors.resolveErrorMessage

/** Error texts of the payment calls, under the name the wallet list callbacks use. */
object ErrorMessages {
    @JvmStatic
    fun format(code: String?, message: String?, fallback: String): String =
        resolveErrorMessage(code, message, fallback)
}

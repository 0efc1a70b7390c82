package request

import android.graphics.Typeface

/**
 * The outcome of a downloadable-font request: the [typeface] on success ([result] 0), else null
 * with the reason in [result] (-3 when no result came back at all, as ConsumerDispatcher reports
 * a missing one).
 */
class RequestResult(val typeface: Typeface?, val result: Int) {
    constructor(result: Int) : this(null, result)

    constructor(typeface: Typeface) : this(typeface, 0)

    val isSuccess: Boolean get() = result == 0
}

package app.push2

import okhttp3.Headers

/**
 * Small handlers told apart by kind. 15: the trailers source of a response whose body is read from
 * the exchange; it has no trailers of its own.
 */
class IndexedHandler(val kind: Int) : () -> Headers {
    override fun invoke(): Headers = Headers.headersOf()
}

// Stands in for Guava's package-private LazyLogger under its shrunk name: y_2.a = ClosingFuture's
// logger, a() = the java.util.logging Logger, made on first use.
package com.google.common.util.concurrent

import java.util.logging.Logger

class y_2(private val loggerName: String) {
    @Volatile
    private var logger: Logger? = null

    fun a(): Logger = logger ?: synchronized(this) {
        logger ?: Logger.getLogger(loggerName).also { logger = it }
    }

    companion object {
        @JvmField
        val a = y_2(ClosingFuture::class.java.name)
    }
}

/*
 * Rx Throwable consumer that discards every error; the companion shares one instance.
 */
package app.wallet

import io.reactivex.rxjava3.functions.Consumer

class ThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // 忽略错误
    }
    
    companion object {
        val instance = ThrowableConsumer()
    }
}

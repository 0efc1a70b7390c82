/*
 * Maps typed input to a launch Intent and parses the result code plus Intent into typed output.
 */
package app.contract

import android.content.Context
import android.content.Intent

abstract class IntentContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult? = null
}

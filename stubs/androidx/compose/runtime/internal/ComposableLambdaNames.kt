// Stands in for obfuscated names of the Compose runtime 1.7.6 in androidx.compose.runtime.internal:
// a_2 = ComposableLambdaImpl (its type and its constructor), g_2.b = rememberComposableLambda.
@file:Suppress("ClassName", "FunctionName")

package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** A composable lambda (ComposableLambdaImpl is internal; ComposableLambda is what it implements). */
typealias a_2 = ComposableLambda

/** ComposableLambdaImpl(key, tracked, block), as composableLambdaInstance builds it. */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

object g_2 {
    /** rememberComposableLambda(key, tracked = true, block) in the given composer. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

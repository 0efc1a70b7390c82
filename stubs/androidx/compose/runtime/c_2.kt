// Stands in for the obfuscated class androidx.compose.runtime.c_2 of the Compose runtime 1.7.6:
// the shrinker merged top-level runtime functions into it (Updater.set, updateChangedFlags,
// mutableStateOf and its Int/Float forms, DisposableEffect, LaunchedEffect, snapshotFlow,
// createCompositionCoroutineScope). Each member hands on to the real function.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

object c_2 {
    /** Updater.set(value, block): applies block to the current node when value is new. */
    @JvmStatic
    fun W(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** updateChangedFlags(flags). */
    @JvmStatic
    fun b0(flags: Int): Int = RuntimeBridge.updateChangedFlags(flags)

    /** mutableStateOf(value, policy); policy is a SnapshotMutationPolicy. */
    @JvmStatic
    fun <T> N(value: T, policy: Any?): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** mutableIntStateOf(value). */
    @JvmStatic
    fun M(value: Int): MutableIntState = mutableIntStateOf(value)

    /** mutableFloatStateOf(value). */
    @JvmStatic
    fun L(value: Float): MutableFloatState = mutableFloatStateOf(value)

    /** DisposableEffect(key, effect) run in the given composer. */
    @JvmStatic
    fun d(key: Any?, effect: Function1<*, *>, composer: Composer) {
        val body = effect as (DisposableEffectScope) -> DisposableEffectResult
        runIn(composer) { DisposableEffect(key, body) }
    }

    /** LaunchedEffect(key, block) run in the given composer; block is a suspend CoroutineScope lambda. */
    @JvmStatic
    fun f(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val task = (block as Any) as suspend CoroutineScope.() -> Unit
        runIn(composer) { LaunchedEffect(key, task) }
    }

    /** snapshotFlow(block). */
    @JvmStatic
    fun X(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

    /** createCompositionCoroutineScope(context, composer). */
    @JvmStatic
    fun y(context: CoroutineContext, composer: Composer): CoroutineScope =
        RuntimeBridge.createCompositionCoroutineScope(context, composer)

    /** Runs a composable in a composer the caller passes by hand, as the runtime calls composable lambdas. */
    private fun runIn(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Composer.Empty, the value rememberedValue() returns for a slot not yet written. */
object i_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** DisposableEffectResult, for classes that implement it by this name. */
interface h0 : DisposableEffectResult

/**
 * CompositionScopedCoroutineScopeCanceller (internal in the runtime): the remembered holder of a
 * rememberCoroutineScope() scope, cancelling it when it leaves the composition.
 */
class y_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel(LeftCompositionCancellation())
    }

    override fun onAbandoned() {
        a.cancel(LeftCompositionCancellation())
    }
}

private class LeftCompositionCancellation :
    java.util.concurrent.CancellationException("The coroutine scope left the composition")

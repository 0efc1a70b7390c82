// Stands in for obfuscated names of the Jetpack Compose runtime (androidx.compose.runtime 1.7.6)
// that the recovered code uses: the Composer / ComposerImpl types and their one- or two-letter
// members, and the state and composition-local types. Each hands on to the real runtime.
// The members are extensions, so a Kotlin caller outside this package needs
// `import androidx.compose.runtime.*`.
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

/** Composer. */
typealias j_2 = Composer

/**
 * ComposerImpl. Kotlin can't name the internal implementation; every Composer the runtime hands
 * out is one, so the Composer interface stands for it.
 */
typealias o_2 = Composer

/** The type of Composer.Empty, the "nothing remembered yet" sentinel. */
typealias t0_2 = Any

/** MutableState. */
typealias d1_2 = MutableState<Any?>

/** MutableIntState. */
typealias a1_2 = MutableIntState

/** MutableFloatState. */
typealias z0_2 = MutableFloatState

/** MutableLongState. */
typealias b1_2 = MutableLongState

/** State. */
typealias n2_2 = State<Any?>

/** CompositionLocalMap. */
typealias o1_2 = CompositionLocalMap

/** ScopeUpdateScope, what endRestartGroup() returns. */
typealias u1_2 = ScopeUpdateScope

/** StaticProvidableCompositionLocal(defaultFactory) (internal): staticCompositionLocalOf(defaultFactory). */
fun o2_2(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

// Composer members by their obfuscated names.

/** Composer.skipping. */
fun Composer.D(): Boolean = skipping

/** Composer.skipToGroupEnd(). */
fun Composer.R() = skipToGroupEnd()

/** Composer.rememberedValue(). */
fun Composer.N(): Any? = rememberedValue()

/** Composer.updateRememberedValue(value). */
fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** Composer.changedInstance(value). */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** Composer.changed(Any?). */
fun Composer.g(value: Any?): Boolean = changed(value)

/** Composer.changed(Byte). */
fun Composer.c(value: Byte): Boolean = changed(value)

/** Composer.changed(Int). */
fun Composer.e(value: Int): Boolean = changed(value)

/** Composer.changed(Long). */
fun Composer.f(value: Long): Boolean = changed(value)

/** Composer.changed(Float). */
fun Composer.f(value: Float): Boolean = changed(value)

/** Composer.changed(Boolean). */
fun Composer.h(value: Boolean): Boolean = changed(value)

/** Composer.startReplaceGroup(key). */
fun Composer.X(key: Int) = startReplaceGroup(key)

/** ComposerImpl.end(isNode): endNode() when true, endReplaceGroup() when false. */
fun Composer.q(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** Composer.startRestartGroup(key). */
fun Composer.Z(key: Int): Composer = startRestartGroup(key)

/** Composer.endRestartGroup(). */
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()

/** Composer.startMovableGroup(key, dataKey). */
fun Composer.V(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** Composer.startDefaults(). */
fun Composer.T() = startDefaults()

/** Composer.endDefaults(). */
fun Composer.r() = endDefaults()

/** Composer.defaultsInvalid. */
fun Composer.B(): Boolean = defaultsInvalid

/** Composer.startReusableNode(). */
fun Composer.b0() = startReusableNode()

/** Composer.createNode(factory). */
fun <T> Composer.m(factory: () -> T) = createNode(factory)

/** Composer.useNode(). */
fun Composer.k0() = useNode()

/** Composer.inserting. */
val Composer.O: Boolean
    get() = inserting

/** Composer.compoundKeyHash. */
val Composer.P: Int
    get() = compoundKeyHash

/** Composer.currentCompositionLocalMap. */
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.consume(local). */
@Suppress("UNCHECKED_CAST")
fun Composer.l(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

/** ComposerImpl.nextSlot(). */
fun Composer.G(): Any? = RuntimeBridge.nextSlot(this)

/** ComposerImpl.updateValue(value). */
fun Composer.i0(value: Any?) = RuntimeBridge.updateValue(this, value)

/**
 * The restart block of a ScopeUpdateScope: setting it is ScopeUpdateScope.updateScope(block),
 * with block called as (Composer, Int). The runtime does not read it back.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(value) {
        val block = value as Function2<Composer, Int, Any?>
        updateScope { composer, changed -> block(composer, changed) }
    }

/**
 * d_2: its one use is a null check with no caller that narrows the type, so any value stands
 * for it.
 */
typealias d_2 = Any

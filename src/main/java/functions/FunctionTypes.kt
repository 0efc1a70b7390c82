package functions

// Names the code uses for Kotlin function types. Java code names the kotlin.jvm.functions types
// directly.

/** A click or other action without arguments. */
typealias ActionLambda = () -> Unit

typealias Action = () -> Unit

typealias Lambda0 = () -> Any?

/** A value-change callback, e.g. onValueChange of a text field. */
typealias Function1 = (Any?) -> Unit

typealias Lambda1 = (Any?) -> Any?

typealias UnaryLambda = (Any?) -> Any?

/** Any two-argument function (only passed on, never called here). */
typealias Function2 = kotlin.Function2<*, *, *>

typealias Lambda2 = (Any?, Any?) -> Any?

/** A content lambda called as (composer, changed). */
typealias BinaryLambda = (Any?, Any?) -> Any?

/** A content lambda called as (scope, composer, changed). */
typealias ComposeLambda3 = (Any?, Any?, Any?) -> Any?

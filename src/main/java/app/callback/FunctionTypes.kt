package app.callback

// Names the code uses for Kotlin function types.

/** A function without arguments; it may return a value (node factories are held under it too). */
typealias ActionLambda = () -> Any?

typealias ValueLambda = (Any?) -> Unit

/** Any two-argument function (only passed on, never called here). */
typealias PairLambda = kotlin.Function2<*, *, *>

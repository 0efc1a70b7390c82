package lambdas

// Names the code uses for Kotlin function types (the same as those in package functions).

typealias ActionLambda = () -> Unit

typealias UnaryLambda = (Any?) -> Any?

typealias Function1<A, R> = (A) -> R

/** A callback that receives one value (a picked item, a device, a member). */
typealias ValueLambda = (Any?) -> Unit

typealias BinaryLambda = (Any?, Any?) -> Any?

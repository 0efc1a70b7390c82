package app.functions

// Names the code uses for Kotlin function types (the same as those in package functions).

typealias ActionLambda = () -> Unit

typealias BinaryLambda = (Any?, Any?) -> Any?

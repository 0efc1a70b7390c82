package pe

// Names the code uses for Kotlin function types (the same as those in package functions).

typealias ActionLambda = () -> Unit

typealias BinaryLambda = (Any?, Any?) -> Any?

typealias ComposeLambda3 = (Any?, Any?, Any?) -> Any?

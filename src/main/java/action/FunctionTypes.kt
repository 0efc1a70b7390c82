package action

/** An action without arguments. */
typealias ActionLambda = () -> Unit

// Stands in for the Kotlin function types under their shrunk names (pe.a_2 = Function0, l_2 = Function1,
// p_2 = Function2, q_2 = Function3, t_2 = Function6) and the names some files gave them.
package pe

typealias a_2<R> = () -> R
typealias l_2<P1, R> = (P1) -> R
typealias p_2<P1, P2, R> = (P1, P2) -> R
typealias q_2<P1, P2, P3, R> = (P1, P2, P3) -> R
typealias t_2<P1, P2, P3, P4, P5, P6, R> = (P1, P2, P3, P4, P5, P6) -> R

typealias ActionLambda = () -> Any?
typealias BinaryLambda = (Any?, Any?) -> Any?
typealias ComposeLambda3 = (Any?, Any?, Any?) -> Any?

/*
 * One-argument function object whose invoke discards its argument and returns null.
 */
package torrifen.groupui

object NullLambdaC : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

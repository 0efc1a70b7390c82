// Stands in for a shrunk library class whose deferred step a(true) the switch class compat.s runs
// (kind 17); which class it was cannot be told from that one use, so it is the step alone.
package w7

fun interface f {
    fun a(value: Boolean)
}

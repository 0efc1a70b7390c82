// Stands in for q3.j0_2, androidx.transition's Transition under its shrunk name. Its cancel() is
// protected in the library: callers reach it through androidx.transition.TransitionCancel.
package q3

typealias j0_2 = androidx.transition.Transition

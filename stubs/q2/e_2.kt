// Stands in for androidx.customview's ViewDragHelper under its shrunk name (g = continueSettling,
// in compat/SwitchNames.kt).
package q2

typealias e_2 = androidx.customview.widget.ViewDragHelper

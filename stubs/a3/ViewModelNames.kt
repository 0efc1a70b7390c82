// Stands in for a3.b_2, lifecycle's CreationExtras under its shrunk name.
package a3

typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras

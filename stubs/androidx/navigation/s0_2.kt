// Stands in for androidx.navigation.s0_2, NavigatorProvider's companion (its cache is private in the
// library): b = the Navigator classes' names read from their @Navigator.Name, by class.
package androidx.navigation

object s0_2 {
    @JvmField
    val b: MutableMap<Class<*>, String?> = HashMap()
}

// Stands in for androidx.collection's IntObjectMap under its shrunk name z (members in
// compat/SwitchNames.kt).
package androidx.collection

typealias z = IntObjectMap<Any?>

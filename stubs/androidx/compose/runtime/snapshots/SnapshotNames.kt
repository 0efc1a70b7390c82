// Stands in for obfuscated names of the Compose runtime 1.7.6 in androidx.compose.runtime.snapshots.
@file:Suppress("ClassName")

package androidx.compose.runtime.snapshots

/** SnapshotStateList. */
typealias o_2 = SnapshotStateList<Any>

/** SnapshotStateMap. */
typealias r_2 = SnapshotStateMap<Any?, Any?>

/*
 * Stores a SavedStateRegistryOwner as a view tag, and finds the nearest one by walking from a view
 * up through its parent views.
 */
@file:JvmName("ViewTreeSavedStateRegistryOwnerCopy")

package androidx.savedstate

import android.view.View
import com.cyrovio.droid.R

fun View.findSavedStateRegistryOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { view -> view.parent as? View }
        .mapNotNull { view -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()

fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

package composehelpers

import androidx.compose.runtime.Composer

/**
 * Outlined steps of a layout node in compiled form (the Box/Column nodes of the switch classes):
 * after the node is started, its measure policy and composition locals are set, then the
 * compound key hash when it changed.
 */
object ComposeNodeHelpers {
    /**
     * Sets the measure policy and the composition locals on the current node of composer (the
     * node setters of nodeCompanion, ComposeUiNode.Companion); returns the key-hash setter for
     * [updateCompositeKeyHash].
     */
    @JvmStatic
    fun setMeasurePolicyAndLocals(
        nodeCompanion: androidx.compose.ui.node.g_2,
        composer: Any?,
        measurePolicy: Any?,
        localsComposer: Any?,
        locals: Any?,
    ): Function2<Any?, Any?, Any?> {
        androidx.compose.runtime.c_2.W(composer as Composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.W(localsComposer as Composer, locals, androidx.compose.ui.node.g_2.e)
        return androidx.compose.ui.node.g_2.g
    }

    /** Remembers the new compound key hash and applies it to the node through setKeyHash. */
    @JvmStatic
    fun updateCompositeKeyHash(setKeyHash: Function2<*, *, *>, hash: Int, composer: Any?, value: Int) {
        androidx.camera.core.impl.a2_2.A(hash, composer as Composer, value, setKeyHash)
    }
}

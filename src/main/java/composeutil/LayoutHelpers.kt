package composeutil

import composehelpers.ComposeNodeHelpers

/** The outlined steps of a layout node ([ComposeNodeHelpers]) under the names the settings content uses. */
object LayoutHelpers {
    /** Sets the node's measure policy and locals; returns the key-hash setter. */
    @JvmStatic
    fun setMeasurePolicyAndLocals(
        nodeCompanion: androidx.compose.ui.node.g_2, composer: Any?, measurePolicy: Any?, localsComposer: Any?, locals: Any?,
    ): Function2<Any?, Any?, Any?> =
        ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, composer, measurePolicy, localsComposer, locals)

    /** Applies a changed compound key hash to the node. */
    @JvmStatic
    fun setCompositeKeyHash(setKeyHash: Function2<*, *, *>, hash: Int, composer: Any?, value: Int) =
        ComposeNodeHelpers.updateCompositeKeyHash(setKeyHash, hash, composer, value)
}

// Stands in for Compose's Kotlin-internal SemanticsNodeCopy (e2_2) and
// SemanticsNodeWithAdjustedBounds (f2_2): each holds the real object (maps keep the real ones;
// compat/SwitchNames.kt wraps and unwraps), a = its unmerged config / its node.
package androidx.compose.ui.platform

import androidx.collection.IntObjectMap
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

class e2_2(@JvmField val copy: Any) {
    constructor(node: SemanticsNode, currentNodes: IntObjectMap<Any?>) :
        this(SemanticsCopies.newCopy(node, currentNodes))

    val a: SemanticsConfiguration get() = SemanticsCopies.copyConfig(copy)
}

class f2_2(@JvmField val nodeWithBounds: Any) {
    val a: SemanticsNode get() = SemanticsCopies.boundsNode(nodeWithBounds)
}

// Reaches Compose's Kotlin-internal SemanticsNodeCopy, SemanticsNodeWithAdjustedBounds and
// SemanticsNode.unmergedConfig, and IntObjectMap's published arrays (all public in bytecode)
// for the stand-ins e2_2 and f2_2 and the map members in compat/SwitchNames.kt.
package androidx.compose.ui.platform;

import androidx.collection.IntObjectMap;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;

public final class SemanticsCopies {
    public static final Class<?> COPY_CLASS = SemanticsNodeCopy.class;

    private SemanticsCopies() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object newCopy(SemanticsNode node, IntObjectMap currentNodes) {
        return new SemanticsNodeCopy(node, currentNodes);
    }

    public static SemanticsConfiguration copyConfig(Object copy) {
        return ((SemanticsNodeCopy) copy).getUnmergedConfig();
    }

    public static SemanticsNode boundsNode(Object nodeWithBounds) {
        return ((SemanticsNodeWithAdjustedBounds) nodeWithBounds).getSemanticsNode();
    }

    public static SemanticsConfiguration unmergedConfig(SemanticsNode node) {
        return node.getUnmergedConfig$ui_release();
    }

    public static long[] metadata(IntObjectMap<?> map) {
        return map.metadata;
    }

    public static int[] keys(IntObjectMap<?> map) {
        return map.keys;
    }

    public static Object[] values(IntObjectMap<?> map) {
        return map.values;
    }

    /** A map value as the switch class reads it: a copy as e2_2, a node with bounds as f2_2. */
    public static Object wrap(Object value) {
        if (value instanceof SemanticsNodeCopy) {
            return new e2_2(value);
        }
        if (value instanceof SemanticsNodeWithAdjustedBounds) {
            return new f2_2(value);
        }
        return value;
    }

    /** The real object behind a wrapped value. */
    public static Object unwrap(Object value) {
        if (value instanceof e2_2) {
            return ((e2_2) value).copy;
        }
        if (value instanceof f2_2) {
            return ((f2_2) value).nodeWithBounds;
        }
        return value;
    }
}

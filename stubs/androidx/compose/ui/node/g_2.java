// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.node.g_2 =
// ComposeUiNode.Companion: the node factory and the setters the compiled layout code applies
// through Updater.set (b Constructor, d SetModifier, e SetResolvedCompositionLocals,
// f SetMeasurePolicy, g SetCompositeKeyHash). ComposeUiNode is internal to Kotlin, so this is Java.
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    static final g_2 INSTANCE = new g_2();

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> e =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> g =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private g_2() {
    }
}

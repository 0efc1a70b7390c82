// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.node.h_2: F0 is the
// ComposeUiNode.Companion instance (here the g_2 stand-in that carries its members).
package androidx.compose.ui.node;

public final class h_2 {
    public static final g_2 F0 = g_2.INSTANCE;

    private h_2() {
    }
}

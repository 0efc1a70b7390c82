// Stands in for Compose's LayoutNode under its shrunk name c0_2 (the class is internal to Kotlin,
// so it is reached from Java): d = its lookahead root, s() = its parent, A = its layout delegate
// with b = detachedFromParentLookaheadPass.
package androidx.compose.ui.node;

public final class c0_2 {
    public final LayoutNode node;
    public final LayoutNode d;
    public final Delegate A;

    public c0_2(LayoutNode node) {
        this.node = node;
        this.d = node.getLookaheadRoot$ui_release();
        this.A = new Delegate(node.getLayoutDelegate$ui_release().getDetachedFromParentLookaheadPass$ui_release());
    }

    /** The parent node, or null at the root. */
    public c0_2 s() {
        LayoutNode parent = node.getParent$ui_release();
        return parent == null ? null : new c0_2(parent);
    }

    public static final class Delegate {
        public final boolean b;

        Delegate(boolean detachedFromParentLookaheadPass) {
            this.b = detachedFromParentLookaheadPass;
        }
    }
}

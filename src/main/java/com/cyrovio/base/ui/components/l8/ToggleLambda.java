/*
 * Composable callback that holds a Function1 handler, a click action, an enabled state and two
 * flag ints. On invoke it renders BetPanelComponents.digitKeypad with them, taking the Composer
 * from its first argument.
 */
package com.cyrovio.base.ui.components.l8;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onToggle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final int changeFlags;
    public final int sizeFlags;

    public ToggleLambda(kotlin.jvm.functions.Function1 onToggle, kotlin.jvm.functions.Function0 onClick, boolean enabled, int changeFlags, int sizeFlags) {
        this.onToggle = onToggle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changeFlags = this.changeFlags;
        int sizeFlags = this.sizeFlags;
        // changeFlags is ORed with 1 before c_2.b0, so 10 becomes 11; sizeFlags is passed as
        // stored.
        BetPanelComponents.digitKeypad(this.onToggle, this.onClick, this.enabled, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}

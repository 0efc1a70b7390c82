package com.cyrovio.base.ui.components.l8;

/**
 * Holds the arguments of one digitKeypad call, with onToggle passed first and onClick second.
 */
public final class ToggleLambda implements functions.BinaryLambda {
    public final functions.Function1 onToggle;
    public final functions.ActionLambda onClick;
    public final boolean enabled;
    public final int changeFlags;
    public final int sizeFlags;

    public ToggleLambda(functions.Function1 onToggle, functions.ActionLambda onClick, boolean enabled, int changeFlags, int sizeFlags) {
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
        BetPanelComponents.digitKeypad(this.onToggle, this.onClick, this.enabled, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
        return kotlin.Unit.INSTANCE;
    }
}

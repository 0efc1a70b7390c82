/*
 * Composable callback with two forms, set by which constructor built it. Kind 0 renders
 * BetPanelComponents.BetActionBar from a bet position and three actions. Kind 1 renders
 * UserInfoComposables.SettingRow from two strings, an action and a content function. The shared
 * Object and kotlin.Function fields are cast back to the types their constructor stored, so kind
 * and field types always match. The Composer comes from the first invoke argument, and the second
 * argument is ignored in favour of the stored flags.
 */
package com.cyrovio.base.ui.components.l8;

public final class DualKindLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, 0 for the bet-position form and 1 for the string form; invoke
     * treats any value other than 0 as the string form.
     */
    public final int kind;
    public final Object primary;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Object secondary;
    /**
     * Holds onCancel for kind 0 and the Function2 content for kind 1, hence the common
     * kotlin.Function type.
     */
    public final kotlin.Function content;
    public final boolean enabled;
    public final int changeFlags;
    public final int sizeFlags;

    public DualKindLambda(L8BetPosition primary, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, boolean enabled, int changeFlags, int sizeFlags) {
        this.kind = 0;
        this.primary = primary;
        this.onClick = onClick;
        this.secondary = onConfirm;
        this.content = onCancel;
        this.enabled = enabled;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch(this.kind) {
            case 0: {
                L8BetPosition primary = (L8BetPosition) this.primary;
                kotlin.jvm.functions.Function0 secondary = (kotlin.jvm.functions.Function0) this.secondary;
                kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                int changeFlags = this.changeFlags;
                int sizeFlags = this.sizeFlags;
                // changeFlags gets its low bit set before c_2.b0, so 6 becomes 7, while sizeFlags
                // is passed unchanged.
                BetPanelComponents.BetActionBar(primary, this.onClick, secondary, content, this.enabled, composer, androidx.compose.runtime.c_2.b0(changeFlags | 1), sizeFlags);
                break;
            }
            default: {
                String primary = (String) this.primary;
                String secondary = (String) this.secondary;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                // Flags are handled as in the kind 0 branch, but the argument order differs:
                // enabled comes before onClick here.
                com.cyrovio.uikit.user.UserInfoComposables.SettingRow(primary, secondary, this.enabled, this.onClick, content, composer, androidx.compose.runtime.c_2.b0(this.changeFlags | 1), this.sizeFlags);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds the kind 1 form; primary and secondary hold the row's two strings.
     */
    public DualKindLambda(String primary, String secondary, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 content, int changeFlags, int sizeFlags) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changeFlags = changeFlags;
        this.sizeFlags = sizeFlags;
    }
}

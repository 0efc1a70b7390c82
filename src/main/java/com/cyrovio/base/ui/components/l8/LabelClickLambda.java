/*
 * Composable callback that renders either a balance row or a key button from one label, modifier
 * and click action. The constructor chosen fixes the kind: the (label, modifier, onClick) order
 * gives kind 1 and the (label, onClick, modifier) order gives kind 0.
 */
package com.cyrovio.base.ui.components.l8;

public final class LabelClickLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

    public LabelClickLambda(String label, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int i) {
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // Any kind other than 0 takes the key-button branch.
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        androidx.compose.ui.Modifier modifier1 = this.modifier;
        switch(i) {
            case 0: {
                // Kind 0 passes the fixed value 25015 to c_2.b0, while the key button below passes
                // 1; both branches ignore the second invoke argument.
                BetPanelComponents.BalanceRow(androidx.compose.runtime.c_2.b0(25015), composer, modifier1, this.label, this.onClick);
                break;
            }
            default: {
                ComposeComponents.drawKeyButton(androidx.compose.runtime.c_2.b0(1), composer, modifier1, this.label, this.onClick);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public LabelClickLambda(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }
}

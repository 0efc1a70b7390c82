/*
 * Composable callback with two forms, chosen by constructor. Kind 0 renders
 * BetPanelComponents.ChatInputBar from a text value, a change callback, four actions, a modifier
 * and a second string. Kind 1 renders RoomScreenKt.L8BottomPanel from a BetState, four Function1
 * handlers and four actions. The value and extra fields have loose types so one class can hold
 * either argument set, and invoke casts them back according to kind. The Composer is taken from
 * the first invoke argument and the second is ignored.
 */
package com.cyrovio.base.ui.components.l8;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1.
     */
    public final Object extra1;
    /**
     * Holds a Function0 for kind 0 and a Function1 for kind 1, hence the common kotlin.Function
     * type.
     */
    public final kotlin.Function extra2;
    /**
     * Holds a Modifier for kind 0 and a Function1 for kind 1.
     */
    public final Object extra3;
    public final kotlin.jvm.functions.Function0 action1;
    public final kotlin.jvm.functions.Function0 action2;
    public final kotlin.jvm.functions.Function0 action3;
    public final kotlin.jvm.functions.Function0 action4;
    /**
     * Kind 0 passes it straight through as ChatInputBar's last argument; kind 1 ORs it with 1 and
     * passes the result through c_2.b0.
     */
    public final int changed;

    /**
     * Builds kind 0. The argument order differs from the field order: the modifier goes into
     * extra3 and the trailing Function0 into extra2.
     */
    public ScreenLambda(String value, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action1, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, androidx.compose.ui.Modifier extra3, String extra1, kotlin.jvm.functions.Function0 action4, kotlin.jvm.functions.Function0 extra2, int i, int changed) {
        this.kind = 0;
        this.value = value;
        this.callback = callback;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.extra3 = extra3;
        this.extra1 = extra1;
        this.action4 = action4;
        this.extra2 = extra2;
        this.changed = changed;
    }

    public ScreenLambda(com.cyrovio.live.viewmodel.BetState value, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 extra1, kotlin.jvm.functions.Function1 extra2, kotlin.jvm.functions.Function1 extra3, kotlin.jvm.functions.Function0 action1, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, kotlin.jvm.functions.Function0 action4, int changed) {
        this.kind = 1;
        this.value = value;
        this.callback = callback;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // Any kind other than 0 goes to the room's bottom input area (L8BottomPanel).
        switch(this.kind) {
            case 0: {
                String value = (String) this.value;
                androidx.compose.ui.Modifier extra3 = (androidx.compose.ui.Modifier) this.extra3;
                String extra1 = (String) this.extra1;
                kotlin.jvm.functions.Function0 extra2 = (kotlin.jvm.functions.Function0) this.extra2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                int changed2 = this.changed;
                // The value given to c_2.b0 here is the fixed 28081, not the stored changed field.
                BetPanelComponents.ChatInputBar(value, this.callback, this.action1, this.action2, this.action3, extra3, extra1, this.action4, extra2, composer, androidx.compose.runtime.c_2.b0(28081), changed2);
                break;
            }
            default: {
                com.cyrovio.live.viewmodel.BetState value = (com.cyrovio.live.viewmodel.BetState) this.value;
                kotlin.jvm.functions.Function1 extra1 = (kotlin.jvm.functions.Function1) this.extra1;
                kotlin.jvm.functions.Function1 extra2 = (kotlin.jvm.functions.Function1) this.extra2;
                kotlin.jvm.functions.Function1 extra3 = (kotlin.jvm.functions.Function1) this.extra3;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                com.cyrovio.live.ui.RoomScreenKt.L8BottomPanel(value, this.callback, extra1, extra2, extra3, this.action1, this.action2, this.action3, this.action4, composer, androidx.compose.runtime.c_2.b0(this.changed | 1));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

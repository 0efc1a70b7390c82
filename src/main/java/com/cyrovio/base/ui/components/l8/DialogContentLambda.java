/*
 * Composable content callback whose invoke renders one of three dialog pieces chosen by kind. Kind
 * 0 is set by the six-argument constructor and forwards the stored string and actions to
 * BetPanelComponents.PaymentSummary. The other kinds come from the seven-argument constructor.
 * They remember a click action, SaveNameAction for kind 1 and UpdateUserFieldAction otherwise, and
 * pass it with a SearchActionCallback content lambda to e_2.m. Fields are typed Object and cast
 * inside each branch, so the constructor used must match the kind or invoke throws
 * ClassCastException.
 */
package com.cyrovio.base.ui.components.l8;

import android.content.Context;
import androidx.compose.material3.e_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.g_2;
import app.theme.ThemeColors;
import com.cyrovio.advanced.ui.SearchActionCallback;
import com.cyrovio.uikit.group.SaveNameAction;
import com.cyrovio.uikit.user.UpdateUserFieldAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogContentLambda implements Function2 {
    /**
     * Selects the branch. It is 0 from the first constructor and the caller's last argument from
     * the second; any value other than 0 or 1 takes the UpdateUserFieldAction branch.
     */
    public final int kind;
    /**
     * A String for kinds 0 and 1, and an android Context for every other kind.
     */
    public final Object content;
    public final Function0 onAction;
    /**
     * A Function0 for kind 0; in the other kinds, a MutableState handed to the remembered action.
     */
    public final Object state;
    /**
     * A Function0 for kind 0; otherwise ThemeColors passed on to SearchActionCallback.
     */
    public final Object callback;
    public final boolean enabled;
    /**
     * For kind 0 these are the caller's changed bits. For the other kinds it holds the copy
     * argument, which is both a remember key and a constructor argument of the action.
     */
    public final int changedBits;

    public DialogContentLambda(String content, Function0 onAction, Function0 state, Function0 callback, boolean enabled, int changedBits) {
        this.kind = 0;
        this.content = content;
        this.onAction = onAction;
        this.state = state;
        this.callback = callback;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    /**
     * The assignments run in a different order from the parameters, but each field is set exactly
     * once, with copy going into changedBits.
     */
    public DialogContentLambda(boolean enabled, Object content, int copy, Function0 onAction, MutableState state, ThemeColors callback, int i) {
        this.kind = i;
        this.enabled = enabled;
        this.content = content;
        this.changedBits = copy;
        this.onAction = onAction;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        boolean z;
        Unit unit;
        switch (this.kind) {
            case 0:
                String str = (String) this.content;
                Function0 action = (Function0) this.state;
                Function0 action2 = (Function0) this.callback;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 1 is set before c_2.b0, so changedBits 6 gives 7; the incoming changed value
                // is only unboxed, which throws on null.
                int updateChangedFlags = c_2.b0(1 | this.changedBits);
                BetPanelComponents.PaymentSummary(str, this.onAction, action, action2, this.enabled, composer2, updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
            case 1:
                String str2 = (String) this.content;
                MutableState mutableState = (MutableState) this.state;
                ThemeColors themeColors = (ThemeColors) this.callback;
                Composer composer3 = (Composer) composer;
                // When the low two bits of changed are 2 and the composer is skipping, the earlier
                // output is kept and nothing new is emitted.
                if ((((Integer) changed).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        unit = Unit.INSTANCE;
                        break;
                    }
                }
                Composer composerImpl2 = (Composer) composer3;
                // The bitwise or does not short-circuit, so changed is called for every key on
                // each pass, even after one has already reported a change.
                boolean changed2 = composerImpl2.changed(this.enabled) | composerImpl2.changed(str2);
                int i = this.changedBits;
                boolean changed3 = changed2 | composerImpl2.changed(i);
                Function0 action3 = this.onAction;
                boolean changed4 = changed3 | composerImpl2.changed(action3);
                Object rememberedValue = composerImpl2.rememberedValue();
                // A new SaveNameAction is built only when a key changed or the remembered value is
                // i_2.a; otherwise the object from the last pass is reused.
                if (changed4 || rememberedValue == i_2.a) {
                    boolean z2 = this.enabled;
                    SaveNameAction saveNameAction = new SaveNameAction(z2, str2, i, action3, mutableState);
                    composerImpl2.updateRememberedValue(saveNameAction);
                    rememberedValue = saveNameAction;
                    z = z2;
                } else {
                    z = this.enabled;
                }
                // The remembered action goes in as the first argument and enabled as the third.
                // The content lambda is keyed by -381456732 and closes over enabled and
                // themeColors with variant 2.
                e_2.m((Function0) rememberedValue, null, z, null, null, null, null, null, null, g_2.b(-381456732, new SearchActionCallback(this.enabled, themeColors, 2), composerImpl2), composerImpl2, 805306368, 506);
                unit = Unit.INSTANCE;
                break;
            default:
                Context context = (Context) this.content;
                MutableState mutableState2 = (MutableState) this.state;
                ThemeColors themeColors2 = (ThemeColors) this.callback;
                Composer composer4 = (Composer) composer;
                if ((((Integer) changed).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer4;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        unit = Unit.INSTANCE;
                        break;
                    }
                }
                Composer composerImpl4 = (Composer) composer4;
                boolean changed5 = composerImpl4.changed(this.enabled) | composerImpl4.changedInstance(context);
                int i2 = this.changedBits;
                boolean changed6 = changed5 | composerImpl4.changed(i2);
                Function0 action4 = this.onAction;
                boolean changed7 = changed6 | composerImpl4.changed(action4);
                Object rememberedValue2 = composerImpl4.rememberedValue();
                // This uses the same remember rule as kind 1, except that the Context key is
                // compared by instance and the rebuilt action is an UpdateUserFieldAction.
                if (changed7 || rememberedValue2 == i_2.a) {
                    boolean z3 = this.enabled;
                    UpdateUserFieldAction updateUserFieldAction = new UpdateUserFieldAction(z3, context, i2, action4, mutableState2);
                    composerImpl4.updateRememberedValue(updateUserFieldAction);
                    rememberedValue2 = updateUserFieldAction;
                    z = z3;
                } else {
                    z = this.enabled;
                }
                // Differs from kind 1 only in the action, the lambda key 343614812 and
                // SearchActionCallback variant 4.
                e_2.m((Function0) rememberedValue2, null, z, null, null, null, null, null, null, g_2.b(343614812, new SearchActionCallback(this.enabled, themeColors2, 4), composerImpl4), composerImpl4, 805306368, 506);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}

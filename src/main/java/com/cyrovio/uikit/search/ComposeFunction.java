/*
 * Renders SearchUserScreen with a stored text, in one of two roles picked by the constructor. Kind
 * 0, built from a text and a SearchUserComposeActivity, is the content: it may skip, and otherwise
 * remembers a back callback bound to the activity. Kind 1, built with a ready back function,
 * recomposes the screen directly. Because each constructor sets kind itself, the cast of target in
 * invoke always matches what that constructor stored.
 */
package com.cyrovio.uikit.search;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Content and restart lambda of the search user screen; {@code kind} selects which one runs. */
public final class ComposeFunction implements Function2 {
    public final int kind;
    public final String text;
    public final Object target;

    public ComposeFunction(int unused, String text, Function0 target) {
        kind = 1;
        this.text = text;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        String text = this.text;
        switch (kind) {
            case 0:
                {
                    SearchUserComposeActivity activity = (SearchUserComposeActivity) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = (Integer) o1;
                    // When the low two bits equal 2 and the composer is skipping, the whole group
                    // is skipped and Unit returned without drawing.
                    if ((changed & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Composer impl = (Composer) composer;
                    boolean changedActivity = impl.changedInstance(activity);
                    Object onBack = impl.rememberedValue();
                    // The callback is rebuilt only when the activity instance changed or the slot
                    // holds the i_2.a value. Otherwise the remembered one is reused, so the screen
                    // gets the same back function across recompositions.
                    if (changedActivity || onBack == androidx.compose.runtime.i_2.a) {
                        onBack = new SearchUserComposeActivity$onCreate$1$1$1(activity);
                        impl.updateRememberedValue(onBack);
                    }
                    SearchScreens.SearchUserScreen(text, (Function0) onBack, impl, 0);
                    return unit;
                }
            default:
                {
                    Function0 onBack = (Function0) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    SearchScreens.SearchUserScreen(text, onBack, composer, androidx.compose.runtime.c_2.b0(1));
                    return unit;
                }
        }
    }

    public ComposeFunction(String text, SearchUserComposeActivity target) {
        kind = 0;
        this.text = text;
        this.target = target;
    }
}

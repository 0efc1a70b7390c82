/*
 * Supplies composable content for the add-friends and mail-list screens and a search hint label,
 * switching on kind. The Object constructor accepts any kind, so the caller must pass a target of
 * the type that kind casts to, or invoke throws ClassCastException. The Function0 constructor
 * always yields kind 2. Kinds 0, 1 and the default may skip when Compose reports nothing changed;
 * kind 2 never checks and always calls the screen.
 */
package com.cyrovio.uikit.search;

import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;


import java.util.List;

import colors.AppPalette;
import dimens.TextSizes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Composable content lambdas of the search screens; {@code kind} selects which one runs. */
public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object target;

    public ComposeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // This value is read once and compared by reference against remembered values in kinds 0
        // and 1.
        Object empty = androidx.compose.runtime.i_2.a;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AddFriendsComposeActivity activity = (AddFriendsComposeActivity) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = (Integer) o1;
                    // Skipping happens only when the low two bits are 2 and the composer is
                    // currently skipping; otherwise the screen is composed again.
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
                    // A new AddFriendsFinishReference is created and stored only when the activity
                    // changed or the slot holds the marker value. This gives AddFriendsScreen the
                    // same back callback between recompositions.
                    if (changedActivity || onBack == empty) {
                        onBack = new AddFriendsFinishReference(activity);
                        impl.updateRememberedValue(onBack);
                    }
                    SearchScreens.AddFriendsScreen((Function0) onBack, impl, 0);
                    return unit;
                }
            case 1:
                {
                    MailListComposeActivity activity = (MailListComposeActivity) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    if ((((Integer) o1).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The screen receives the current hasPermission value and mail list, both read
                    // from the activity at composition time.
                    boolean loading = (Boolean) activity.hasPermission.getValue();
                    List items = (List) activity.mailList.getValue();
                    Composer impl = (Composer) composer;
                    // Each rememberedValue call reads the next slot in order, so the three
                    // callbacks must stay in this sequence. Reordering them would pair stored
                    // callbacks with the wrong screen parameter.
                    boolean changedFirst = impl.changedInstance(activity);
                    Object first = impl.rememberedValue();
                    if (changedFirst || first == empty) {
                        first = new MailListAddDialogReference(activity);
                        impl.updateRememberedValue(first);
                    }
                    Function1 firstAction = (Function1) first;
                    boolean changedSecond = impl.changedInstance(activity);
                    Object second = impl.rememberedValue();
                    if (changedSecond || second == empty) {
                        second = new MailListInviteReference(activity);
                        impl.updateRememberedValue(second);
                    }
                    Function1 secondAction = (Function1) second;
                    boolean changedThird = impl.changedInstance(activity);
                    Object third = impl.rememberedValue();
                    if (changedThird || third == empty) {
                        third = new MailListFinishReference(activity);
                        impl.updateRememberedValue(third);
                    }
                    // Arguments go in a fixed order: the hasPermission value, the list, the
                    // add-dialog, invite and finish callbacks, and 0 as the changed mask.
                    SearchScreens.MailListScreen(loading, items, firstAction, secondAction, (Function0) third, impl, 0);
                    return unit;
                }
            case 2:
                {
                    Function0 onBack = (Function0) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // Kind 2 passes the mask derived from 1 and always recomposes, with no skip
                    // check.
                    SearchScreens.AddFriendsScreen(onBack, composer, androidx.compose.runtime.c_2.b0(1));
                    return unit;
                }
            default:
                {
                    AppPalette palette = (AppPalette) target;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    if ((((Integer) o1).intValue() & 3) == 2) {
                        Composer impl = (Composer) composer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Passes a fixed label string with palette.hint and TextSizes.body to o7_2.b;
                    // all other arguments are literals.
                    o7_2.b("\u804a\u5427\u53f7 / \u624b\u673a\u53f7", null, palette.hint, TextSizes.body, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);
                    return unit;
                }
        }
    }

    public ComposeLambda(Function0 target, int unused) {
        kind = 2;
        this.target = target;
    }
}

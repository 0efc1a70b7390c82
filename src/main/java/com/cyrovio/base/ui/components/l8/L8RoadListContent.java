/*
 * Two deferred composable bodies share this class, and $r8$classId picks between them. Id 0
 * replays a BetPanelComponents.LiveRoomTopBar call built from two strings, three actions, a
 * modifier and a flag. Id 1 is list content: unless the composer may skip, it builds a modifier,
 * keeps a com.cyrovio.uikit.user.UserListContent in composer memory and hands it to
 * androidx.compose.foundation.lazy.b_2.a as the Function1 argument. The Object slots f$1 to f$5
 * change meaning by id, so each constructor must fill them the way its branch casts them.
 */
package com.cyrovio.base.ui.components.l8;

import android.content.Context;
import app.theme.ThemeColors;

public final /* synthetic */ class L8RoadListContent implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * For id 0 this is the changed mask for LiveRoomTopBar. For id 1 it holds the key passed to
     * UserListContent, and a change in it forces a new instance.
     */
    public final /* synthetic */ int $$changed;
    /**
     * Both ids use this flag. For id 1 it is also one of the compared values that force a new
     * UserListContent.
     */
    public final /* synthetic */ boolean f$10;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;

    /**
     * Sets id 1. Theme colors go to f$1, the context to f$2 and the three states to f$3 to f$5,
     * which is the layout the id 1 branch casts.
     */
    public L8RoadListContent(int key, Context context, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, String str, ThemeColors themeColors, boolean flag) {
        this.$r8$classId = 1;
        this.f$1 = themeColors;
        this.f$2 = context;
        this.$$changed = key;
        this.f$10 = flag;
        this.f$0 = str;
        this.f$3 = firstState;
        this.f$4 = secondState;
        this.f$5 = thirdState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.f$1;
                kotlin.jvm.functions.Function0 actionLambda = (kotlin.jvm.functions.Function0) this.f$2;
                kotlin.jvm.functions.Function0 actionLambda2 = (kotlin.jvm.functions.Function0) this.f$3;
                kotlin.jvm.functions.Function0 actionLambda3 = (kotlin.jvm.functions.Function0) this.f$4;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.f$5;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                boolean flag = this.f$10;
                // The lowest bit of the stored mask is forced on; for example, a changed of 0
                // becomes 1 before it goes through b0.
                int changedFlags = androidx.compose.runtime.c_2.b0(this.$$changed | 1);
                BetPanelComponents.LiveRoomTopBar(this.f$0, str, actionLambda, actionLambda2, actionLambda3, modifier, flag, composer, changedFlags);
                return kotlin.r_2.a;
            default:
                ThemeColors themeColors = (ThemeColors) this.f$1;
                Context context = (Context) this.f$2;
                androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) this.f$3;
                androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.f$4;
                androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) this.f$5;
                // Only the low two bits of the int argument are tested. For example, 6 & 3 is 2,
                // so with a skipping composer the whole body is passed over: no remembered value
                // is read, and no list is emitted on that pass.
                androidx.compose.runtime.Composer listComposer = (androidx.compose.runtime.Composer) obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.Composer) listComposer).getSkipping()) {
                    ((androidx.compose.runtime.Composer) listComposer).skipToGroupEnd();
                } else {
                    // Dimens.spacing is the only non-zero float given to b_2.w. The base x1_2.c
                    // and the trailing 13 are passed as they stand.
                    androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.b_2.w(androidx.compose.foundation.layout.x1_2.c, 0.0f, dimens.Dimens.spacing, 0.0f, 0.0f, 13);
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) listComposer;
                    // Using | rather than || makes every changed check run on each pass. Compose
                    // compares each checked value against the one recorded at the same position,
                    // so skipping a check would misalign the later ones.
                    boolean changed = composerImpl.changedInstance(themeColors) | composerImpl.changedInstance(context);
                    int key = this.$$changed;
                    boolean changed2 = changed | composerImpl.changed(key) | composerImpl.changed(this.f$0) | composerImpl.changed(this.f$10);
                    Object remembered = composerImpl.rememberedValue();
                    // themeColors, context, key, text and flag decide a rebuild. New states with
                    // those unchanged keep the earlier instance.
                    if (changed2 || remembered == androidx.compose.runtime.i_2.a) {
                        // The new instance is both stored with updateRememberedValue and used at
                        // once. As a result, the pass that creates it and the later unchanged
                        // passes give the list the same object.
                        com.cyrovio.uikit.user.UserListContent userListContent = new com.cyrovio.uikit.user.UserListContent(key, context, firstState, secondState, thirdState, this.f$0, themeColors, this.f$10);
                        composerImpl.updateRememberedValue(userListContent);
                        remembered = userListContent;
                    }
                    // The remembered object is cast to Function1, so UserListContent must
                    // implement Function1 or this cast throws. The trailing 0 and 254 are passed
                    // as they stand.
                    androidx.compose.foundation.lazy.b_2.a(listModifier, null, null, false, null, null, null, false, (kotlin.jvm.functions.Function1) remembered, composerImpl, 0, 254);
                }
                return kotlin.r_2.a;
        }
    }

    /**
     * Sets id 0 and fills f$0 to f$5 in the order LiveRoomTopBar takes them, so the branch passes
     * the two strings, three actions and modifier straight through.
     */
    public L8RoadListContent(String str, String str2, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function0 actionLambda2, kotlin.jvm.functions.Function0 actionLambda3, androidx.compose.ui.Modifier modifier, boolean flag, int changed) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = actionLambda;
        this.f$3 = actionLambda2;
        this.f$4 = actionLambda3;
        this.f$5 = modifier;
        this.f$10 = flag;
        this.$$changed = changed;
    }
}

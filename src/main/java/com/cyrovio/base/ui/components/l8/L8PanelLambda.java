/*
 * Packs five deferred composable calls into one class, and $r8$classId picks the target: 0 is
 * showWeightedRow, 1 is drawNumKey, 2 is drawSearchField, 3 is drawHeaderRow, and any other id is
 * TradeUiHelpers.INSTANCE.InfoRow. Four Object slots hold the call arguments, and invoke casts
 * them back for the chosen id. So the constructor and id used together fix what each slot must
 * contain. Every branch passes $$changed through b0 with its lowest bit set, and passes $$changed1
 * unchanged as the last argument.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8PanelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The four-argument String constructor always sets 3. The other two constructors take the id
     * as a parameter, so they can select any branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    /**
     * What the slots mean differs by id. For 0 they hold a modifier, two Function2 values and a
     * ComposableLambda. For 1 to 3, f$0 is the modifier. For the default id, f$0 is a String.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    /**
     * Stores its arguments in slot order f$0 to f$3. With id 0 this gives the modifier, Function2,
     * Function2 and ComposableLambda order that showWeightedRow is cast from. With the default id
     * it gives two strings, an ImageVector and a Function0 for InfoRow.
     */
    public /* synthetic */ L8PanelLambda(Object obj, Object obj2, Object obj3, kotlin.Function function, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = function;
        this.$$changed = changed;
        this.$$changed1 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = androidx.compose.runtime.c_2.b0(this.$$changed | 1);
                BetPanelComponents.showWeightedRow((androidx.compose.ui.Modifier) this.f$0, (kotlin.jvm.functions.Function2) this.f$1, (kotlin.jvm.functions.Function2) this.f$2, (androidx.compose.runtime.internal.ComposableLambda) this.f$3, composer, changedFlags, this.$$changed1);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.c_2.b0(this.$$changed | 1);
                // drawNumKey gets the string and action before the modifier, so the slots are read
                // as f$1, f$2, f$0, and then f$3 cast to L8NumKeyVariant.
                ComposeComponents.drawNumKey((String) this.f$1, (kotlin.jvm.functions.Function0) this.f$2, (androidx.compose.ui.Modifier) this.f$0, (L8NumKeyVariant) this.f$3, composer2, changedFlags2, this.$$changed1);
                break;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = androidx.compose.runtime.c_2.b0(this.$$changed | 1);
                // drawSearchField takes the flags and defaults first and the Composer before its
                // object arguments. f$3 is read as the second string and f$2 as the Function1.
                ComposeComponents.drawSearchField(changedFlags3, this.$$changed1, composer3, (androidx.compose.ui.Modifier) this.f$0, (String) this.f$1, (String) this.f$3, (kotlin.jvm.functions.Function1) this.f$2);
                break;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags4 = androidx.compose.runtime.c_2.b0(this.$$changed | 1);
                ComposeComponents.drawHeaderRow((String) this.f$2, (androidx.compose.ui.Modifier) this.f$0, (kotlin.jvm.functions.Function0) this.f$3, (kotlin.jvm.functions.Function2) this.f$1, composer4, changedFlags4, this.$$changed1);
                break;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags5 = androidx.compose.runtime.c_2.b0(this.$$changed | 1);
                com.cyrovio.wallet.ui.TradeUiHelpers.INSTANCE.InfoRow((String) this.f$0, (String) this.f$1, (androidx.compose.ui.graphics.vector.ImageVector) this.f$2, (kotlin.jvm.functions.Function0) this.f$3, composer5, changedFlags5, this.$$changed1);
                break;
        }
        return kotlin.r_2.a;
    }

    /**
     * Fixes id 3 and puts the text in f$2, the action in f$3 and the Function2 in f$1, which
     * matches the casts in the drawHeaderRow branch.
     */
    public L8PanelLambda(String str, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function2 binaryLambda, int changed, int defaults) {
        this.$r8$classId = 3;
        this.f$2 = str;
        this.f$0 = modifier;
        this.f$3 = actionLambda;
        this.f$1 = binaryLambda;
        this.$$changed = changed;
        this.$$changed1 = defaults;
    }

    /**
     * Puts the string in f$1, the function in f$2 and the modifier in f$0, the layout that ids 1
     * and 2 read. f$3 then holds the key variant for id 1 or the second string for id 2.
     */
    public /* synthetic */ L8PanelLambda(String str, kotlin.Function function, androidx.compose.ui.Modifier modifier, Object obj, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$1 = str;
        this.f$2 = function;
        this.f$0 = modifier;
        this.f$3 = obj;
        this.$$changed = changed;
        this.$$changed1 = defaults;
    }
}

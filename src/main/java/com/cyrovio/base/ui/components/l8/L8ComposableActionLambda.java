/*
 * One class backs two deferred composable calls, and $r8$classId picks between them: 0 calls
 * BetPanelComponents.walletSummary and 1 calls BetPanelComponents.showRoomInfo. Each constructor
 * fixes the id and fills the same four fields with the same meaning. Because of that, both
 * branches pass the flags, the Composer, f$2, f$0, f$1 and f$3 in one shared order.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8ComposableActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this field, to 0 or 1. invoke treats any value other than 0 as the
     * showRoomInfo case.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ kotlin.jvm.functions.Function0 f$1;
    public final /* synthetic */ androidx.compose.ui.Modifier f$2;
    public final /* synthetic */ kotlin.jvm.functions.Function0 f$3;

    /**
     * Sets id 0. The changed argument is not kept, so walletSummary always gets flags built from
     * the constant 439.
     */
    public /* synthetic */ L8ComposableActionLambda(String str, kotlin.jvm.functions.Function0 actionLambda, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 actionLambda2, int changed) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = actionLambda;
        this.f$2 = modifier;
        this.f$3 = actionLambda2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                BetPanelComponents.walletSummary(androidx.compose.runtime.c_2.b0(439), composer, this.f$2, this.f$0, this.f$1, this.f$3);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                BetPanelComponents.showRoomInfo(androidx.compose.runtime.c_2.b0(221239), composer2, this.f$2, this.f$0, this.f$1, this.f$3);
                break;
        }
        return kotlin.r_2.a;
    }

    /**
     * Sets id 1 and takes the two actions before the modifier, unlike the id 0 constructor. The
     * fields still end up with the same meanings, so invoke needs no reordering per case. The
     * changed value is dropped here too, and showRoomInfo gets flags from 221239.
     */
    public /* synthetic */ L8ComposableActionLambda(String str, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function0 actionLambda2, androidx.compose.ui.Modifier modifier, int changed) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$1 = actionLambda;
        this.f$3 = actionLambda2;
        this.f$2 = modifier;
    }
}

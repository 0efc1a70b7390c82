/*
 * Binds an L8RoadType to a Function1 so that a no-argument handler can report that type. Each call
 * to invoke passes f$1 to f$0.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8RoadTypeClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ kotlin.jvm.functions.Function1<Object, Object> f$0;
    public final /* synthetic */ L8RoadType f$1;

    public /* synthetic */ L8RoadTypeClickAction(kotlin.jvm.functions.Function1<Object, Object> onSelect, L8RoadType l8RoadType, int classId) {
        this.$r8$classId = classId;
        this.f$0 = onSelect;
        this.f$1 = l8RoadType;
    }

    @Override // functions.ActionLambda (() -> Unit)
    public final kotlin.Unit invoke() {
        // Both branches make the same call, so the class id given to the constructor does not
        // change what invoke does.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(this.f$1);
                break;
            default:
                this.f$0.invoke(this.f$1);
                break;
        }
        return kotlin.r_2.a;
    }
}

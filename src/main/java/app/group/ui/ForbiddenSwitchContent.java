/*
 * Restart lambda with two constructors that differ only in parameter order, and the constructor
 * used fixes variant to 0 or 1. On invoke, variant 0 calls GroupMemberScreens.GroupCommonTopBar
 * and variant 1 calls GroupSettingItem. Both receive textRes, the forced changed flags, the
 * composer, title, action and picker, in that order. The integer argument passed in is unboxed but
 * ignored.
 */
package app.group.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import account.presenter.MemberPickerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForbiddenSwitchContent implements Function2 {

    public final int variant;

    public final String title;

    public final int textRes;

    public final MemberPickerFactory picker;

    public final Function0 action;

    public final int changed;

    /**
     * This constructor takes the int before the picker and sets variant 0, so callers choose the
     * top-bar path by argument order alone.
     */
    public ForbiddenSwitchContent(String str, int i, MemberPickerFactory memberPickerFactory, Function0 actionLambda, int i2) {
        this.variant = 0;
        this.title = str;
        this.textRes = i;
        this.picker = memberPickerFactory;
        this.action = actionLambda;
        this.changed = i2;
    }

    public ForbiddenSwitchContent(String str, MemberPickerFactory memberPickerFactory, int i, Function0 actionLambda, int i2) {
        this.variant = 1;
        this.title = str;
        this.picker = memberPickerFactory;
        this.textRes = i;
        this.action = actionLambda;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR with 1 sets the force bit before updateChangedFlags normalises the stored
                // flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupMemberScreens.GroupCommonTopBar(this.textRes, flags, composer, this.title, this.action, this.picker);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupMemberScreens.GroupSettingItem(this.textRes, flags, composer, this.title, this.action, this.picker);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

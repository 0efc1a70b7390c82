/*
 * Change handler for group setting switches. Given the new Boolean, it writes the bound
 * MutableState and then sends the same setting as 1 or 0 to GroupMemberScreens.setChannelOption
 * and to picker.updateSetting for the stored groupNo. The variant picks the key: 0 is invite, 1 is
 * forbidden, 2 is forbidden_add_friend, and any other value is allow_view_history_msg.
 */
package app.group.ui;

import androidx.compose.runtime.MutableState;

import account.presenter.MemberPickerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteSettingToggle implements Function1 {

    public final int variant;

    public final String groupNo;

    public final MemberPickerFactory picker;

    public final MutableState state;

    public InviteSettingToggle(String str, MemberPickerFactory memberPickerFactory, MutableState state, int variant) {
        this.variant = variant;
        this.groupNo = str;
        this.picker = memberPickerFactory;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // The branches differ only in the key string, and within a branch both calls use the same
        // key.
        switch (variant) {
            case 0: {
                // For example, true becomes 1 and false becomes 0; a null value fails at this
                // unboxing before anything is written.
                int enabled = value.booleanValue() ? 1 : 0;
                // The state is written first, so the switch reflects the new value before either
                // update call runs.
                this.state.setValue(value);
                GroupMemberScreens.setChannelOption(this.groupNo, "invite", enabled);
                this.picker.updateSetting(this.groupNo, "invite", enabled);
                break;
            }
            case 1: {
                int enabled = value.booleanValue() ? 1 : 0;
                this.state.setValue(value);
                GroupMemberScreens.setChannelOption(this.groupNo, "forbidden", enabled);
                this.picker.updateSetting(this.groupNo, "forbidden", enabled);
                break;
            }
            case 2: {
                int enabled = value.booleanValue() ? 1 : 0;
                this.state.setValue(value);
                GroupMemberScreens.setChannelOption(this.groupNo, "forbidden_add_friend", enabled);
                this.picker.updateSetting(this.groupNo, "forbidden_add_friend", enabled);
                break;
            }
            default: {
                int enabled = value.booleanValue() ? 1 : 0;
                this.state.setValue(value);
                GroupMemberScreens.setChannelOption(this.groupNo, "allow_view_history_msg", enabled);
                this.picker.updateSetting(this.groupNo, "allow_view_history_msg", enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

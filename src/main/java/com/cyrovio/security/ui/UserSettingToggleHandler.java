/*
 * Toggle handler for one user setting switch, where caseIndex picks the setting. Each case
 * converts the Boolean argument to 1 or 0, writes it to the MutableState, copies it into the
 * matching UserInfoSetting field when setting is not null, and then sends it on. Indexes 0 to 2
 * (offline_protection, search_by_phone, search_by_short) go through
 * SecurityScreens.requestVerifyCode with a ServiceFactory(22) action. Indexes 3 to 5
 * (new_msg_notice, voice_on, shock_on) and any other index (msg_show_detail) are saved through
 * SettingStore.saveInt with a SecurityCallback(2).
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.MutableState;

import com.cyrovio.base.entity.UserInfoSetting;

import redpacket.ServiceFactory;

import usersettings.SettingStore;

public final class UserSettingToggleHandler implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;

    /**
     * May be null, in which case only the state and the outgoing call see the new value.
     */
    public final UserInfoSetting setting;

    public final MutableState state;

    public UserSettingToggleHandler(UserInfoSetting setting, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.setting = setting;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // A null argument throws here, before any state changes.
                boolean booleanValue = bool.booleanValue();
                // true becomes 1 and false becomes 0, the integer form stored in the setting field
                // and sent under the key.
                int value = booleanValue ? 1 : 0;
                // The state is updated before the value is sent, so the switch shows the new value
                // immediately.
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.offline_protection = value;
                }
                // The key string must match the field updated above; the same value, 1 or 0, is
                // sent with it.
                SecurityScreens.requestVerifyCode(value, "offline_protection", (kotlin.jvm.functions.Function0) new ServiceFactory(22));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                int value = booleanValue ? 1 : 0;
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.search_by_phone = value;
                }
                SecurityScreens.requestVerifyCode(value, "search_by_phone", (kotlin.jvm.functions.Function0) new ServiceFactory(22));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                int value = booleanValue ? 1 : 0;
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.search_by_short = value;
                }
                SecurityScreens.requestVerifyCode(value, "search_by_short", (kotlin.jvm.functions.Function0) new ServiceFactory(22));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                int value = booleanValue ? 1 : 0;
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.new_msg_notice = value;
                }
                // From this case on, the value is saved through SettingStore.saveInt under the
                // setting's key instead of through requestVerifyCode.
                SettingStore.INSTANCE.saveInt("new_msg_notice", value, new SecurityCallback(2));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                int value = booleanValue ? 1 : 0;
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.voice_on = value;
                }
                SettingStore.INSTANCE.saveInt("voice_on", value, new SecurityCallback(2));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                int value = booleanValue ? 1 : 0;
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.shock_on = value;
                }
                SettingStore.INSTANCE.saveInt("shock_on", value, new SecurityCallback(2));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                int value = booleanValue ? 1 : 0;
                state.setValue(bool);
                UserInfoSetting userInfoSetting = setting;
                if (userInfoSetting != null) {
                    userInfoSetting.msg_show_detail = value;
                }
                // Any caseIndex above 5 lands here and saves msg_show_detail.
                SettingStore.INSTANCE.saveInt("msg_show_detail", value, new SecurityCallback(2));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

package com.cyrovio.base.ui.components.l8;

import com.cyrovio.base.entity.UserInfoSetting;
import com.cyrovio.uikit.chat.ChatScreenContent;
import dimen.Dimens;
import app.group.ui.GroupMemberScreens;
import app.group.ui.InviteSettingToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import account.presenter.MemberPickerFactory;
import app.theme.ThemeColors;

import java.util.List;

/**
 * Composable content shared by the orders panel (variant 0), the user setting list (variant 1)
 * and the group settings switches (any other variant).
 */
public final class GroupSettingsContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the orders panel, 1 the setting list, and any other value
     * the four group switches. The meaning of the six slots below changes with it.
     */
    public final int $variant;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    public final Object $sixth;

    /**
     * Stores the six slots as given, so the variant passed must match what invoke casts them to.
     * Variant 0 reads a tab, a Function1, two Lists, a Function0 and a q_2, which the second
     * constructor supplies.
     */
    public GroupSettingsContent(Object first, Object second, androidx.compose.runtime.MutableState state1,
            androidx.compose.runtime.MutableState state2, androidx.compose.runtime.MutableState state3,
            androidx.compose.runtime.MutableState state4, int variant) {
        this.$variant = variant;
        this.$first = first;
        this.$second = second;
        this.$third = state1;
        this.$fourth = state2;
        this.$fifth = state3;
        this.$sixth = state4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                L8OrdersTab tab = (L8OrdersTab) this.$first;
                Function1 onTabSelect = (Function1) this.$second;
                List orders = (List) this.$third;
                List groups = (List) this.$fourth;
                Function0 onClose = (Function0) this.$fifth;
                androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) this.$sixth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                BetPanelComponents.ordersPanel(tab, onTabSelect, orders, groups, onClose, modifier, composer,
                        androidx.compose.runtime.c_2.b0(49));
                return Unit.INSTANCE;
            }
            case 1: {
                ThemeColors colors = (ThemeColors) this.$first;
                UserInfoSetting setting = (UserInfoSetting) this.$second;
                androidx.compose.runtime.MutableState state1 = (androidx.compose.runtime.MutableState) this.$third;
                androidx.compose.runtime.MutableState state2 = (androidx.compose.runtime.MutableState) this.$fourth;
                androidx.compose.runtime.MutableState state3 = (androidx.compose.runtime.MutableState) this.$fifth;
                androidx.compose.runtime.MutableState state4 = (androidx.compose.runtime.MutableState) this.$sixth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                // When the low two bits of obj2 are 2 and D() returns true, only R() runs and no
                // list is emitted.
                if ((((Integer) obj2).intValue() & 3) == 2
                        && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.ui.q_2 modifier = androidx.compose.foundation.layout.b_2.w(
                            androidx.compose.foundation.layout.x1_2.c, 0.0F, Dimens.listTopPadding, 0.0F, 0.0F, 13);
                    androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                    // Only colors and setting decide whether the ChatScreenContent is rebuilt, so
                    // new state1 to state4 objects alone reuse the one from N(). The single |
                    // makes both checks run on every pass.
                    boolean changed = composerImpl2.changedInstance(colors) | composerImpl2.changedInstance(setting);
                    Object content = composerImpl2.rememberedValue();
                    // Also rebuilt when N() returns the i_2.a marker.
                    if (changed || content == androidx.compose.runtime.i_2.a) {
                        ChatScreenContent newContent = new ChatScreenContent(colors, setting, state1, state2, state3,
                                state4, 2);
                        composerImpl2.updateRememberedValue(newContent);
                        content = newContent;
                    }
                    androidx.compose.foundation.lazy.b_2.a(modifier, null, null, false, null, null, null, false,
                            (Function1) content, composerImpl2, 0, 254);
                }
                return Unit.INSTANCE;
            }
            default: {
                String groupNo = (String) this.$first;
                MemberPickerFactory memberPickerViewModel = (MemberPickerFactory) this.$second;
                androidx.compose.runtime.MutableState showInviteSettings = (androidx.compose.runtime.MutableState) this.$third;
                androidx.compose.runtime.MutableState muteAll = (androidx.compose.runtime.MutableState) this.$fourth;
                androidx.compose.runtime.MutableState noMutualFriends = (androidx.compose.runtime.MutableState) this.$fifth;
                androidx.compose.runtime.MutableState memberViewHistory = (androidx.compose.runtime.MutableState) this.$sixth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2
                        && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Each switch reads its state's current value before its toggle is resolved. A
                    // null value fails the unboxing.
                    boolean inviteValue = (Boolean) showInviteSettings.getValue();
                    androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                    // The non-short-circuit | keeps both g() and i() running on every pass, so
                    // each block makes the same calls whichever input changed.
                    boolean changed = composerImpl2.changed(groupNo) | composerImpl2.changedInstance(memberPickerViewModel);
                    Object value = composerImpl2.rememberedValue();
                    java.lang.Object empty = androidx.compose.runtime.i_2.a;
                    if (changed || value == empty) {
                        // The trailing index (0 to 3) differs per switch and travels with the
                        // state that the same switch displays. Keep index and state paired: invite
                        // confirmation, mute all, no adding friends through the group, history for
                        // new members.
                        value = new InviteSettingToggle(groupNo, memberPickerViewModel, showInviteSettings, 0);
                        composerImpl2.updateRememberedValue(value);
                    }
                    GroupMemberScreens.SwitchSettingItem(390, composerImpl2, "群聊邀请确认", "启用后群成员需群主或管理员确认才能邀请朋友进群。", (Function1) value, inviteValue);
                    // A SpacerBar separates consecutive switches; none follows the last one.
                    GroupMemberScreens.SpacerBar(composerImpl2, 0);
                    boolean muteAllValue = (Boolean) muteAll.getValue();
                    boolean changed2 = composerImpl2.changed(groupNo) | composerImpl2.changedInstance(memberPickerViewModel);
                    Object value2 = composerImpl2.rememberedValue();
                    if (changed2 || value2 == empty) {
                        value2 = new InviteSettingToggle(groupNo, memberPickerViewModel, muteAll, 1);
                        composerImpl2.updateRememberedValue(value2);
                    }
                    GroupMemberScreens.SwitchSettingItem(390, composerImpl2, "全员禁言", "启用后只允许群主和管理员发言。", (Function1) value2, muteAllValue);
                    GroupMemberScreens.SpacerBar(composerImpl2, 0);
                    boolean noMutualFriendsValue = (Boolean) noMutualFriends.getValue();
                    boolean changed3 = composerImpl2.changed(groupNo) | composerImpl2.changedInstance(memberPickerViewModel);
                    Object value3 = composerImpl2.rememberedValue();
                    if (changed3 || value3 == empty) {
                        value3 = new InviteSettingToggle(groupNo, memberPickerViewModel, noMutualFriends, 2);
                        composerImpl2.updateRememberedValue(value3);
                    }
                    GroupMemberScreens.SwitchSettingItem(390, composerImpl2, "禁止群成员互加好友", "开启后群成员无法通过该群添加好友。", (Function1) value3, noMutualFriendsValue);
                    GroupMemberScreens.SpacerBar(composerImpl2, 0);
                    boolean memberViewHistoryValue = (Boolean) memberViewHistory.getValue();
                    boolean changed4 = composerImpl2.changed(groupNo) | composerImpl2.changedInstance(memberPickerViewModel);
                    Object value4 = composerImpl2.rememberedValue();
                    if (changed4 || value4 == empty) {
                        value4 = new InviteSettingToggle(groupNo, memberPickerViewModel, memberViewHistory, 3);
                        composerImpl2.updateRememberedValue(value4);
                    }
                    // This switch has no description line, so null is passed in its place.
                    GroupMemberScreens.SwitchSettingItem(390, composerImpl2, "新成员可查看历史消息", null, (Function1) value4, memberViewHistoryValue);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets variant 0; the trailing int is not stored.
     */
    public GroupSettingsContent(L8OrdersTab l8OrdersTab, Function1 function1, List list, List list2,
            Function0 function0, androidx.compose.ui.q_2 modifier, int changed) {
        this.$variant = 0;
        this.$first = l8OrdersTab;
        this.$second = function1;
        this.$third = list;
        this.$fourth = list2;
        this.$fifth = function0;
        this.$sixth = modifier;
    }
}

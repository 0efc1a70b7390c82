/*
 * Wraps eight composable calls as two-argument functions that Compose invokes with a Composer and
 * boxed change flags. Each instance captures three objects and a boolean, and kind selects which
 * composable receives them after casting. Four constructors fix kind themselves (2, 4, 1 and 6),
 * while two take it from the caller, so the argument types must match the branch that kind picks.
 * Kinds 3, 4 and 5 do their work inline: they follow Compose's skip rule and remember the handlers
 * they create. The other kinds forward straight to a composable with a fixed changed value.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.l7_2;
import androidx.compose.material3.m7_2;
import androidx.compose.material3.o7_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.cyrovio.base.entity.UserInfoSetting;
import com.cyrovio.uikit.chat.ListOrLengthLambda;

import design.AppColors;
import design.Dimens;
import app.theme.ThemeColors;

import java.util.List;

/**
 * Compose content lambdas; {@code kind} selects the content that {@link #invoke} emits.
 */
public final class SettingsComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 7 each select a branch; anything else runs the default branch, which expects two
     * Strings and a Function0.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * Fixes kind 2, the labeled value row; marker is unused.
     */
    public SettingsComposeLambda(int marker, Modifier second, String first, kotlin.jvm.functions.Function0 third, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int kind = this.kind;
        // i_2.a is the composer's empty marker: a rememberedValue equal to it means no handler has
        // been stored in this slot yet.
        Object empty = androidx.compose.runtime.i_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                String str = (String) this.second;
                kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                // The flags argument is unboxed and dropped. SettingRow gets a fixed value from
                // c_2.b0 and takes it, along with the composer, before its other arguments.
                ChatUiScreensKt.SettingRow(c_2.b0(1), composer, title, str, onChange, this.flag);
                return unit;
            }
            case 1: {
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.second;
                String label = (String) this.first;
                kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                com.cyrovio.base.ui.components.l8.BetPanelComponents.drawIconLabelRow(icon, label, this.flag, onClick, composer, c_2.b0(49));
                return unit;
            }
            case 2: {
                String label = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                int changed = c_2.b0(3073);
                boolean flag = this.flag;
                com.cyrovio.login.ui.LoginComposablesKt.LabeledValueRow(changed, composer, modifier, label, onClick, flag);
                return unit;
            }
            case 3: {
                MutableState phoneSearchState = (MutableState) this.first;
                UserInfoSetting userInfoSetting = (UserInfoSetting) this.second;
                MutableState idSearchState = (MutableState) this.third;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) flags).intValue();
                // Low two bits of 2 together with a skipping composer mean nothing changed, so
                // both switch rows are skipped; any other combination redraws them.
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    if (this.flag) {
                        Composer phoneRowComposer = (Composer) composer;
                        // The phone row is optional, so the two outcomes of flag open replace
                        // groups with different keys. That lets Compose tell the layout with the
                        // row apart from the one without it, and the single endReplaceGroup after
                        // the if closes whichever group was opened.
                        phoneRowComposer.startReplaceGroup(-1639923636);
                        boolean phoneSearchEnabled = (Boolean) phoneSearchState.getValue();
                        // The handler is rebuilt when either the state object or the settings
                        // instance differs from the last composition. Using | rather than || makes
                        // both changed calls run, so each records its slot.
                        boolean invalid = phoneRowComposer.changed(phoneSearchState) | phoneRowComposer.changedInstance(userInfoSetting);
                        Object onPhoneSearchChange = phoneRowComposer.rememberedValue();
                        if (invalid || onPhoneSearchChange == empty) {
                            // Both rows use the same handler class, told apart by the last
                            // argument: 1 here and 2 for the ID row below.
                            onPhoneSearchChange = new com.cyrovio.security.ui.UserSettingToggleHandler(userInfoSetting, phoneSearchState, 1);
                            phoneRowComposer.updateRememberedValue(onPhoneSearchChange);
                        }
                        com.cyrovio.security.ui.SecurityScreens.switchRow("允许手机号搜索", phoneSearchEnabled, (kotlin.jvm.functions.Function1) onPhoneSearchChange, phoneRowComposer, 6);
                        com.cyrovio.security.ui.SecurityScreens.horizontalDivider(phoneRowComposer, 0);
                    } else {
                        ((Composer) composer).startReplaceGroup(-1644682291);
                    }
                    ((Composer) composer).endReplaceGroup();
                    // The ID search row is always shown, whatever flag is.
                    boolean idSearchEnabled = (Boolean) idSearchState.getValue();
                    Composer idRowComposer = (Composer) composer;
                    boolean invalid = idRowComposer.changed(idSearchState) | idRowComposer.changedInstance(userInfoSetting);
                    Object onIdSearchChange = idRowComposer.rememberedValue();
                    if (invalid || onIdSearchChange == empty) {
                        onIdSearchChange = new com.cyrovio.security.ui.UserSettingToggleHandler(userInfoSetting, idSearchState, 2);
                        idRowComposer.updateRememberedValue(onIdSearchChange);
                    }
                    com.cyrovio.security.ui.SecurityScreens.switchRow("允许聊吧号搜索", idSearchEnabled, (kotlin.jvm.functions.Function1) onIdSearchChange, idRowComposer, 6);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;
            }
            case 4: {
                androidx.compose.runtime.snapshots.SnapshotStateList selected = (androidx.compose.runtime.snapshots.SnapshotStateList) this.first;
                ThemeColors colors = (ThemeColors) this.second;
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) composerObject;
                if ((((Integer) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return unit;
                }
                // With no selection the label is the plain confirm text; with three selected items
                // it becomes that text followed by (3).
                String label = selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")";
                // flag both colors the label (accent when true, secondary when false) and decides
                // below whether the label is clickable.
                long textColor = this.flag ? colors.accentColor : colors.secondaryTextColor;
                long textSize = AppColors.textSize;
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.t_2.d;
                androidx.compose.foundation.shape.RoundedCornerShape shape = n0.f.a(Dimens.controlSize);
                // Starts as the base Modifier and serves two roles: it is the base that gets
                // clipped to the rounded shape, and it is the start of the click chain. When flag
                // is false the chain stays bare, so then() adds no click handling.
                Modifier clickModifier = androidx.compose.ui.n_2.a;
                Modifier clipped = androidx.compose.ui.draw.f.a(clickModifier, shape);
                if (this.flag) {
                    ((Composer) composer).startReplaceGroup(-1811197998);
                    // The click wrapper is rebuilt only when onConfirm changes, so a new onConfirm
                    // from the caller replaces the remembered ContactSelectionAction.
                    boolean changed = ((Composer) composer).changed(onConfirm);
                    Object onClick = ((Composer) composer).rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new com.cyrovio.uikit.contacts.ContactSelectionAction(onConfirm, 0);
                        ((Composer) composer).updateRememberedValue(onClick);
                    }
                    // Only this branch attaches a click handler; the empty replace group in the
                    // else branch keeps the group structure distinct for the case without a click.
                    clickModifier = androidx.compose.foundation.f.k(7, clickModifier, null, (kotlin.jvm.functions.Function0) onClick, false);
                    ((Composer) composer).endReplaceGroup();
                } else {
                    ((Composer) composer).startReplaceGroup(-1811197023);
                    ((Composer) composer).endReplaceGroup();
                }
                // The clipped modifier is combined with the click chain and padded by
                // Dimens.paddingHorizontal and Dimens.paddingVertical, then passed along with the
                // label, color, size and weight.
                o7_2.b(label, androidx.compose.foundation.layout.b_2.t(clipped.then(clickModifier), Dimens.paddingHorizontal, Dimens.paddingVertical), textColor, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
                return unit;
            }
            case 5: {
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.first;
                ThemeColors colors = (ThemeColors) this.second;
                MutableState textState = (MutableState) this.third;
                Composer composer = (Composer) composerObject;
                if ((((Integer) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return unit;
                }
                androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) textState.getValue();
                // The field is editable only when flag is false; the same flag is also captured by
                // the change handler below.
                boolean enabled = !this.flag;
                Modifier modifier = androidx.compose.ui.focus.a_2.k(androidx.compose.foundation.layout.b_2.s(x1_2.c, Dimens.controlSize), focusRequester);
                l7_2 defaults = l7_2.a;
                long background = colors.backgroundColor;
                long accent = colors.accentColor;
                long text = colors.primaryTextColor;
                // Only the theme's text, background and accent colors are passed; every other
                // color slot is given 0L.
                TextFieldColors fieldColors = l7_2.d(text, text, 0L, background, background, accent, null, background, background, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477196);
                Composer composerImpl = (Composer) composer;
                Object onValueChange = composerImpl.rememberedValue();
                // The change handler is created only on the first composition of this slot, with
                // no key check, so it keeps the textState and flag it captured at that time.
                if (onValueChange == empty) {
                    onValueChange = new ListOrLengthLambda(textState, this.flag);
                    composerImpl.updateRememberedValue(onValueChange);
                }
                // Alongside the value, the handler, the focus-linked modifier, the enabled flag
                // and the colors, the field receives a composable lambda keyed -1921813996 that
                // wraps GroupSettingsContent with the theme colors and mode 2.
                m7_2.a(value, (kotlin.jvm.functions.Function1) onValueChange, modifier, false, enabled, null, null,
                        androidx.compose.runtime.internal.g_2.b(-1921813996, new com.cyrovio.uikit.group.GroupSettingsContent(colors, 2), composerImpl),
                        null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, fieldColors,
                        composerImpl, 12582960, 0, 0, 4194152);
                return unit;
            }
            case 6: {
                List list = (List) this.first;
                kotlin.jvm.functions.Function1 onItem = (kotlin.jvm.functions.Function1) this.third;
                // WalletHistoryContent takes the changed value and the composer first, then the
                // list, the Function0 from second, the Function1 from third, and flag last.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                boolean flag = this.flag;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                com.cyrovio.wallet.ui.WalletScreensKt.WalletHistoryContent(c_2.b0(1), composer, list, action, onItem, flag);
                return unit;
            }
            case 7: {
                String label = (String) this.first;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.second;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                // The incoming flags are dropped in favour of a fixed value from c_2.b0.
                com.cyrovio.wallet.ui.WalletScreensKt.WalletTab(label, icon, this.flag, onClick, composer, c_2.b0(7));
                return unit;
            }
            // Reached for any kind outside 0 to 7, which only the two constructors that take kind
            // can produce.
            default: {
                String title = (String) this.first;
                String subtitle = (String) this.second;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                com.bumptech.glide.d_2.f(title, subtitle, this.flag, onClick, composer, c_2.b0(3127));
                return unit;
            }
        }
    }

    /**
     * Fixes kind 4; flag both enables the click and picks the accent color.
     */
    public SettingsComposeLambda(androidx.compose.runtime.snapshots.SnapshotStateList first, boolean flag, ThemeColors second, kotlin.jvm.functions.Function0 third) {
        this.kind = 4;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 1. third must be an l_2, because that branch casts it to kotlin.jvm.functions.Function1 as
     * onClick.
     */
    public SettingsComposeLambda(androidx.compose.ui.graphics.vector.ImageVector second, String first, boolean flag, kotlin.jvm.functions.Function1 third, int marker) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Takes kind from the caller. first must be a String, which fits kinds 0, 1, 2, 7 and the
     * default; third must then be a Function1 for kinds 0 and 1 and a Function0 for the rest.
     * marker is discarded.
     */
    public SettingsComposeLambda(String first, Object second, boolean flag, kotlin.Function third, int marker, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Fixes kind 6; second holds the Function0 and third holds the Function1.
     */
    public SettingsComposeLambda(List first, boolean flag, kotlin.jvm.functions.Function1 third, kotlin.jvm.functions.Function0 second, int marker) {
        this.kind = 6;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
    }

    /**
     * The caller chooses kind, normally 3 or 5, whose branches read a MutableState from third.
     */
    public SettingsComposeLambda(boolean flag, Object first, Object second, MutableState third, int kind) {
        // Kind 3 also needs a MutableState in first, and kind 5 needs a FocusRequester there.
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

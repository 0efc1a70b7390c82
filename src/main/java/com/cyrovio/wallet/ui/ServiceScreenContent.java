/*
 * Composable content lambda with three modes, chosen by constructor, that share three untyped
 * slots which each branch casts back. Mode 0 builds the service selection panel for the activity,
 * with a title and an optional record link chosen by the service type string. Mode 1 draws a
 * contact selection list, and mode 2 draws a confirmation sheet.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import com.cyrovio.droid.R;

import java.util.List;

import kotlin.Unit;

public final class ServiceScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Object serviceType;
    public final Object list;
    public final Object activity;

    /**
     * Sets mode 1 and ignores the int. The list goes in list, the selection callback in
     * serviceType and the refresh action in activity, so here the slot names do not match their
     * contents.
     */
    public ServiceScreenContent(List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 actionLambda, int i) {
        this.kind = 1;
        this.list = list;
        this.serviceType = function1;
        this.activity = actionLambda;
    }

    /**
     * Sets mode 2, keeping the service string, with the confirm action in list and the dismiss
     * action in activity.
     */
    public ServiceScreenContent(String serviceType, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function0 actionLambda2, int i) {
        this.kind = 2;
        this.serviceType = serviceType;
        this.list = actionLambda;
        this.activity = actionLambda2;
    }

    /**
     * Sets mode 0, the only mode that reads the slots as a String, a List and a
     * SelectServiceComposeActivity.
     */
    public ServiceScreenContent(String serviceType, List list, SelectServiceComposeActivity selectServiceComposeActivity) {
        this.kind = 0;
        this.serviceType = serviceType;
        this.list = list;
        this.activity = selectServiceComposeActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String serviceType;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String str = (String) this.serviceType;
                List list = (List) this.list;
                SelectServiceComposeActivity activity = (SelectServiceComposeActivity) this.activity;
                Composer composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                int i = SelectServiceComposeActivity.initialIndex;
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((($changed & 3) != 2 || !((androidx.compose.runtime.Composer) composer).getSkipping())) {
                    // The title resource follows the service type. recharge and withdraw get their
                    // own titles, and any other string, such as forget_password, falls back to the
                    // forgotten password title.
                    serviceType = androidx.camera.core.c_2.L(composer,
                            str.equals("recharge") ? R.string.service_recharge_title
                            : str.equals("withdraw") ? R.string.service_withdraw_title
                            : R.string.service_forget_password_title);
                    // The selected index is read from the activity on every pass that is not
                    // skipped, and it goes straight to OptionPanel.
                    int selectedIndex = activity.getSelectedIndex();
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    kotlin.jvm.functions.Function0 extraContent = null;
                    // For recharge and withdraw, a RecordNavigator is remembered in the composer.
                    // It is rebuilt when changedInstance reports a different activity or the
                    // remembered slot holds i_2.a. Each branch opens a replace group with its own
                    // key.
                    if (str.equals("recharge")) {
                        composerImpl.startReplaceGroup(-1724102275);
                        boolean invalid = composerImpl.changedInstance(activity);
                        Object it2 = composerImpl.rememberedValue();
                        if (invalid || it2 == androidx.compose.runtime.i_2.a) {
                            it2 = new RecordNavigator(activity, 0);
                            composerImpl.updateRememberedValue(it2);
                        }
                        Object value = it2;
                        extraContent = (kotlin.jvm.functions.Function0) value;
                        composerImpl.endReplaceGroup();
                    } else {
                        String it3 = str;
                        if (it3.equals("withdraw")) {
                            composerImpl.startReplaceGroup(-1724010019);
                            boolean invalid = composerImpl.changedInstance(activity);
                            Object it4 = composerImpl.rememberedValue();
                            if (invalid || it4 == androidx.compose.runtime.i_2.a) {
                                it4 = new RecordNavigator(activity, 1);
                                composerImpl.updateRememberedValue(it4);
                            }
                            Object value = it4;
                            extraContent = (kotlin.jvm.functions.Function0) value;
                            composerImpl.endReplaceGroup();
                        } else {
                            // Any other service type opens and closes an empty group with its own
                            // key and passes null, so OptionPanel gets no record action.
                            composerImpl.startReplaceGroup(-1723936891);
                            composerImpl.endReplaceGroup();
                            extraContent = null;
                        }
                    }
                    // The two callbacks are remembered the same way, each in the next slot in call
                    // order. Reordering these blocks would pair stored values with the wrong reads
                    // on later passes.
                    boolean it5 = composerImpl.changedInstance(activity);
                    Object it6 = composerImpl.rememberedValue();
                    if (it5 || it6 == androidx.compose.runtime.i_2.a) {
                        it6 = new SelectServiceComposeActivity$onCreate$3$3$1(activity);
                        composerImpl.updateRememberedValue(it6);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) it6;
                    boolean it7 = composerImpl.changedInstance(activity);
                    Object it8 = composerImpl.rememberedValue();
                    if (it7 || it8 == androidx.compose.runtime.i_2.a) {
                        it8 = new SelectServiceComposeActivity$onCreate$3$4$1(activity);
                        composerImpl.updateRememberedValue(it8);
                    }
                    // OptionPanel gets, in this order, the title, the list, the selected index,
                    // the optional record action and the two remembered callbacks.
                    WalletScreens.OptionPanel(serviceType, list, selectedIndex, extraContent, function1, (kotlin.jvm.functions.Function0) it8, composer, 0);
                    break;
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                    return unit;
                }
            case 1:
                List contacts = (List) this.list;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.serviceType;
                kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) this.activity;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Modes 1 and 2 do not check for skipping; they pass the composer and c_2.b0(1)
                // straight to the target composable.
                WalletScreens.ContactSelectList(contacts, onSelect, onRefresh, composer2, androidx.compose.runtime.c_2.b0(1));
                break;
            default:
                String selectedService = (String) this.serviceType;
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) this.list;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.activity;
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                WalletScreens.ConfirmSheet(selectedService, onConfirm, onDismiss, composer3, androidx.compose.runtime.c_2.b0(1));
                break;
        }
        return unit;
    }
}

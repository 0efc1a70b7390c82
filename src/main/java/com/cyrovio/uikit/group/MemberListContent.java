/*
 * Composable entry that shows GroupComposables.AllMembersScreen for one channel, in two forms
 * chosen by constructor. Variant 0 holds an AllMembersComposeActivity and builds the Function0
 * action itself. Variant 1 holds a ready Function0 and forwards it. Both pass along the channel
 * ID, channel type and searchMessage flag captured at construction.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MemberListContent implements Function2 {

    public final int variant;
    public final String channelId;
    public final byte channelType;
    public final boolean searchMessage;
    public final Object target;

    /**
     * The trailing int is ignored; this constructor always selects variant 1.
     */
    public MemberListContent(String channelId, byte channelType, boolean searchMessage, Function0 actionLambda, int unused) {
        this.variant = 1;
        this.channelId = channelId;
        this.channelType = channelType;
        this.searchMessage = searchMessage;
        this.target = actionLambda;
    }

    public MemberListContent(String channelId, byte channelType, boolean searchMessage, AllMembersComposeActivity allMembersComposeActivity) {
        this.variant = 0;
        this.channelId = channelId;
        this.channelType = channelType;
        this.searchMessage = searchMessage;
        this.target = allMembersComposeActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant) {
            case 0:
                AllMembersComposeActivity allMembersComposeActivity = (AllMembersComposeActivity) target;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // reads the class's static field; the value is not used
                int stable = AllMembersComposeActivity.$stable;
                // The branch skips only when changed & 3 equals 2 and the composer is skipping;
                // otherwise the screen is composed again.
                if ((changed & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // changedInstance compares the activity with the one seen in the last composition.
                // The stored action is rebuilt when that instance differs or when the slot holds
                // i_2.a; otherwise the same object reaches AllMembersScreen.
                boolean activityChanged = composerImpl.changedInstance(allMembersComposeActivity);
                Object remembered = composerImpl.rememberedValue();
                // builds the back action once and keeps it until the activity changes
                if (activityChanged || remembered == i_2.a) {
                    remembered = new AllMembersComposeActivity$onCreate$1$1$1(allMembersComposeActivity);
                    composerImpl.updateRememberedValue(remembered);
                }
                GroupComposables.AllMembersScreen(this.channelId, this.channelType, this.searchMessage, (Function0) remembered, composerImpl, 0);
                return unit;
            default:
                Function0 actionLambda = (Function0) target;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                GroupComposables.AllMembersScreen(this.channelId, this.channelType, this.searchMessage, actionLambda, composer2, androidx.compose.runtime.c_2.b0(1));
                return unit;
        }
    }
}

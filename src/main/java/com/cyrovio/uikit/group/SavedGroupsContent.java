/*
 * Compose content that shows GroupComposables.SavedGroupsScreen for the held
 * SavedGroupsComposeActivity. The one-argument constructor selects variant 0, and the two-argument
 * one selects variant 1 and ignores its int.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SavedGroupsContent implements Function2 {
    public final int variant;
    public final SavedGroupsComposeActivity activity;

    public SavedGroupsContent(SavedGroupsComposeActivity savedGroupsComposeActivity) {
        this.variant = 0;
        this.activity = savedGroupsComposeActivity;
    }

    public SavedGroupsContent(SavedGroupsComposeActivity savedGroupsComposeActivity, int unused) {
        this.variant = 1;
        this.activity = savedGroupsComposeActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SavedGroupsComposeActivity savedGroupsComposeActivity = this.activity;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                int changed = ((Integer) changedArg).intValue();
                // reads the class's static field; the value is not used
                int stable = SavedGroupsComposeActivity.$stable;
                // Example: with changed = 2, 2 & 3 equals 2, so a skipping composer ends the group
                // without calling the screen; any other low bits always recompose.
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                GroupComposables.SavedGroupsScreen(savedGroupsComposeActivity, composer, 0);
                return unit;
            default:
                ((Integer) changedArg).getClass();
                GroupComposables.SavedGroupsScreen(savedGroupsComposeActivity, composer, androidx.compose.runtime.c_2.b0(1));
                return unit;
        }
    }
}

/*
 * Hands a remembered UserInfoContent, built from thirteen captured inputs, as a Function1 to
 * androidx.compose.foundation.lazy.b_2.a. The inputs are seven texts, a theme, a Context, a
 * WKChannel, two flags and an action. invoke skips when the composer allows it. Otherwise it
 * compares every input with the previous composition and rebuilds the UserInfoContent only when
 * one of them differs or nothing is remembered yet.
 */
package com.cyrovio.uikit.user;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import com.cyrovio.imsdk.entity.WKChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.theme.ThemeColors;

public final class UserInfoItemContent implements Function2 {
    public final ThemeColors theme;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final Context context;
    public final WKChannel channel;
    public final boolean firstFlag;
    public final Function0 action;
    public final boolean secondFlag;
    public final String sixthText;
    public final String seventhText;

    public UserInfoItemContent(Context context, WKChannel channel, String firstText, String secondText,
            String thirdText, String fourthText, String fifthText, String sixthText, String seventhText,
            ThemeColors theme, Function0 action, boolean firstFlag, boolean secondFlag) {
        this.theme = theme;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.context = context;
        this.channel = channel;
        this.firstFlag = firstFlag;
        this.action = action;
        this.secondFlag = secondFlag;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Composer skippingComposer;
        // When the low two bits of the flags equal 2 and the composer is skipping, nothing runs
        // and the remembered content is left as it is.
        if ((((Integer) arg2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier modifier = x1_2.c;
            Composer composerImpl = (Composer) composer;
            ThemeColors theme = this.theme;
            // every input is checked so the remembered list content is rebuilt when any of them changes
            boolean changed = composerImpl.changedInstance(theme);
            String firstText = this.firstText;
            changed |= composerImpl.changed(firstText);
            String secondText = this.secondText;
            changed |= composerImpl.changed(secondText);
            String thirdText = this.thirdText;
            changed |= composerImpl.changed(thirdText);
            String fourthText = this.fourthText;
            changed |= composerImpl.changed(fourthText);
            String fifthText = this.fifthText;
            changed |= composerImpl.changed(fifthText);
            Context context = this.context;
            // changedInstance, used for theme, context and channel, compares by identity; changed,
            // used for the other inputs, compares by equality, so a new but equal text does not
            // force a rebuild.
            changed |= composerImpl.changedInstance(context);
            WKChannel channel = this.channel;
            changed |= composerImpl.changedInstance(channel);
            boolean firstFlag = this.firstFlag;
            changed |= composerImpl.changed(firstFlag);
            Function0 action = this.action;
            changed |= composerImpl.changed(action);
            boolean secondFlag = this.secondFlag;
            changed |= composerImpl.changed(secondFlag);
            String sixthText = this.sixthText;
            changed |= composerImpl.changed(sixthText);
            String seventhText = this.seventhText;
            changed |= composerImpl.changed(seventhText);
            Object content = composerImpl.rememberedValue();
            // For example, if only seventhText differs from the last composition, changed is true
            // and a new UserInfoContent replaces the remembered one; with every input unchanged,
            // the stored instance is reused.
            if (changed || content == androidx.compose.runtime.i_2.a) {
                // UserInfoContent takes its arguments in its own order, which differs from this
                // class's: fifthText and sixthText come right after the channel, seventhText
                // follows fourthText, and secondFlag comes before firstFlag. Keep this order when
                // either constructor changes.
                UserInfoContent listContent = new UserInfoContent(context, channel, fifthText, sixthText, // the list content is UserInfoContent
                        firstText, secondText, thirdText, fourthText, seventhText, theme, action, secondFlag, firstFlag);
                composerImpl.updateRememberedValue(listContent);
                content = listContent;
            }
            // Only the modifier x1_2.c, the remembered content and the constants 6 and 254 are
            // supplied; every other argument is null or false.
            androidx.compose.foundation.lazy.b_2.a(modifier, null, null, false, null, null, null, false,
                    (Function1) content, composerImpl, 6, 254);
        }
        return kotlin.r_2.a;
    }
}

/*
 * Composable content for eight settings-area activities, chosen by kind; each branch casts the
 * captured activity to its own type, so the kind and the activity must match. Every branch first
 * checks the flags in p1 and skips the group when allowed. Otherwise it builds the callbacks its
 * screen needs from the activity and keeps them in the composer's remembered slots, rebuilding
 * them only when the activity instance changes. It then draws the matching SettingItem screen.
 * Kinds 0 and 1 also read list state from the activity.
 */
package com.cyrovio.uikit.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;


import com.cyrovio.base.base.L8ComposeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public final class SettingsScreenLambda implements Function2 {
  public final int kind;
  public final L8ComposeActivity captured;

  public SettingsScreenLambda(final L8ComposeActivity captured, final int kind) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke(final Object p0, final Object p1) {
    Unit unit = Unit.INSTANCE;
    // Marker for an empty remembered slot
    Object empty = androidx.compose.runtime.i_2.a;
    // Kinds 0 to 6 select fixed activities, and every other value, negative included, reaches the
    // theme branch.
    switch (kind) {
      case 0: {
        AppModulesComposeActivity activity = (AppModulesComposeActivity) captured;
        Composer composer = (Composer) p0;
        // Low two bits equal to 2 while the composer is skipping mean the earlier output can be
        // kept, so nothing below runs.
        if ((((Integer) p1).intValue() & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        // Reading modulesState during composition makes this content recompose when
        // AppModulesCallback stores a new list.
        List modules = (List) activity.modulesState.getValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // changedInstance and rememberedValue each read the next slot in call order, so the three
        // check-and-remember steps must keep their order. Moving or dropping one shifts every
        // later slot between recompositions.
        boolean changed = composerImpl.changedInstance(activity);
        Object bl = composerImpl.rememberedValue();
        // The callback is rebuilt when the activity instance differs from the last composition or
        // the slot is still empty. Otherwise the stored one is reused, so the screen keeps the
        // same callback object.
        if (changed || bl == empty) {
          bl = new AppModulesComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(bl);
        }
        Function1 onModuleClick = (Function1) bl;
        boolean changed2 = composerImpl.changedInstance(activity);
        // bl2 and bl3 sit in their own slots even though all three depend only on the activity.
        // Sharing a slot would hand a callback of the wrong type to the screen, and the cast would
        // fail.
        Object bl2 = composerImpl.rememberedValue();
        if (changed2 || bl2 == empty) {
          bl2 = new AppModulesComposeActivity$onCreate$1$2$1(activity);
          composerImpl.updateRememberedValue(bl2);
        }
        Function0 secondAction = (Function0) bl2;
        boolean changed3 = composerImpl.changedInstance(activity);
        Object bl3 = composerImpl.rememberedValue();
        if (changed3 || bl3 == empty) {
          bl3 = new AppModulesComposeActivity$onCreate$1$3$1(activity);
          composerImpl.updateRememberedValue(bl3);
        }
        // The three callbacks are passed in the order they were remembered: the one-argument
        // callback first, then the two zero-argument actions.
        SettingItem.AppModulesScreen(modules, onModuleClick, secondAction, (Function0) bl3, composerImpl, 0);
        return unit;
      }
      case 1: {
        ErrorLogsComposeActivity activity = (ErrorLogsComposeActivity) captured;
        Composer composer = (Composer) p0;
        if ((((Integer) p1).intValue() & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        // As with modulesState in kind 0, reading logsState here ties this content to changes in
        // the log list.
        List logs = (List) activity.logsState.getValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This branch keeps two remembered callbacks, a one-argument callback and a zero-argument
        // action, in the same slot order shown in kind 0.
        boolean changed = composerImpl.changedInstance(activity);
        Object composer4 = composerImpl.rememberedValue();
        if (changed || composer4 == empty) {
          composer4 = new ErrorLogsComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(composer4);
        }
        Function1 onLogClick = (Function1) composer4;
        boolean changed2 = composerImpl.changedInstance(activity);
        Object composer5 = composerImpl.rememberedValue();
        if (changed2 || composer5 == empty) {
          composer5 = new ErrorLogsComposeActivity$onCreate$1$2$1(activity);
          composerImpl.updateRememberedValue(composer5);
        }
        // ErrorLogsScreen receives the log list first, then the one-argument callback and the
        // zero-argument action.
        SettingItem.ErrorLogsScreen(logs, onLogClick, (Function0) composer5, composerImpl, 0);
        return unit;
      }
      case 2: {
        MsgNoticeComposeActivity activity = (MsgNoticeComposeActivity) captured;
        Composer composer = (Composer) p0;
        final int n3 = (Integer) p1;
        if ((n3 & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        // Kinds 2 to 7 share one shape: a single action is remembered per activity instance and
        // passed as the screen's only callback.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changedInstance(activity);
        Object onBack = composerImpl.rememberedValue();
        if (changed || onBack == empty) {
          onBack = new MsgNoticeComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(onBack);
        }
        SettingItem.MsgNoticeScreen((Function0) onBack, composerImpl, 0);
        return unit;
      }
      case 3: {
        // Kind 3 repeats kind 2's shape for SettingComposeActivity and SettingScreen.
        SettingComposeActivity activity = (SettingComposeActivity) captured;
        Composer composer = (Composer) p0;
        final int n4 = (Integer) p1;
        if ((n4 & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changedInstance(activity);
        Object onBack = composerImpl.rememberedValue();
        if (changed || onBack == empty) {
          onBack = new SettingComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(onBack);
        }
        SettingItem.SettingScreen((Function0) onBack, composerImpl, 0);
        return unit;
      }
      case 4: {
        WKAboutComposeActivity activity = (WKAboutComposeActivity) captured;
        Composer composer = (Composer) p0;
        final int n5 = (Integer) p1;
        if ((n5 & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changedInstance(activity);
        Object onBack = composerImpl.rememberedValue();
        if (changed || onBack == empty) {
          onBack = new WKAboutComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(onBack);
        }
        SettingItem.WKAboutScreen((Function0) onBack, composerImpl, 0);
        return unit;
      }
      case 5: {
        WKFontSizeComposeActivity activity = (WKFontSizeComposeActivity) captured;
        Composer composer = (Composer) p0;
        final int n6 = (Integer) p1;
        if ((n6 & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changedInstance(activity);
        Object onBack = composerImpl.rememberedValue();
        if (changed || onBack == empty) {
          onBack = new WKFontSizeComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(onBack);
        }
        SettingItem.WKFontSizeScreen((Function0) onBack, composerImpl, 0);
        return unit;
      }
      case 6: {
        WKLanguageComposeActivity activity = (WKLanguageComposeActivity) captured;
        Composer composer = (Composer) p0;
        final int n7 = (Integer) p1;
        if ((n7 & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changedInstance(activity);
        Object onBack = composerImpl.rememberedValue();
        if (changed || onBack == empty) {
          onBack = new WKLanguageComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(onBack);
        }
        SettingItem.WKLanguageScreen((Function0) onBack, composerImpl, 0);
        return unit;
      }
      default: {
        // Any kind from 7 upward lands here and casts the activity to WKThemeComposeActivity, so
        // an activity of another type fails the cast.
        WKThemeComposeActivity activity = (WKThemeComposeActivity) captured;
        Composer composer = (Composer) p0;
        final int n8 = (Integer) p1;
        if ((n8 & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return unit;
          }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.changedInstance(activity);
        Object onBack = composerImpl.rememberedValue();
        if (changed || onBack == empty) {
          onBack = new WKThemeComposeActivity$onCreate$1$1$1(activity);
          composerImpl.updateRememberedValue(onBack);
        }
        SettingItem.WKThemeScreen((Function0) onBack, composerImpl, 0);
        return unit;
      }
    }
  }
}

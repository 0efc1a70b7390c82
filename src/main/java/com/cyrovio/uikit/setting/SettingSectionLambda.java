/*
 * Composable slot that draws one whole settings screen chosen by kind and passes the captured
 * action as that screen's only callback. Kinds 0 to 4 map to the notice, settings, about, font
 * size and language screens, and any other value maps to the theme screen. The second invoke
 * argument is ignored, and Unit is returned in every case.
 */
package com.cyrovio.uikit.setting;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingSectionLambda implements Function2 {
   public final int kind;
   /**
    * Passed unchanged to whichever screen is drawn; this class never calls it itself.
    */
   public final Function0 action;

   public SettingSectionLambda(final int unused, final int kind, final Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      switch (kind) {
         case 0: {
            final Composer composer1 = (Composer) p0;

            final int b0 = androidx.compose.runtime.c_2.b0(0x1);

            SettingItem.MsgNoticeScreen(action, composer1, b0);
            break;
         }
         case 1: {
            final Composer composer2 = (Composer) p0;

            final int b2 = androidx.compose.runtime.c_2.b0(0x1);

            SettingItem.SettingScreen(action, composer2, b2);
            break;
         }
         case 2: {
            final Composer composer3 = (Composer) p0;

            final int b3 = androidx.compose.runtime.c_2.b0(0x1);

            SettingItem.WKAboutScreen(action, composer3, b3);
            break;
         }
         case 3: {
            final Composer composer4 = (Composer) p0;

            final int b4 = androidx.compose.runtime.c_2.b0(0x1);

            SettingItem.WKFontSizeScreen(action, composer4, b4);
            break;
         }
         case 4: {
            final Composer composer5 = (Composer) p0;

            final int b5 = androidx.compose.runtime.c_2.b0(0x1);

            SettingItem.WKLanguageScreen(action, composer5, b5);
            break;
         }
         // Any kind of 5 or more, and any negative kind, draws WKThemeScreen; for example, kind 7
         // shows the theme screen.
         default: {
            final Composer composer6 = (Composer) p0;

            final int b6 = androidx.compose.runtime.c_2.b0(0x1);

            SettingItem.WKThemeScreen(action, composer6, b6);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}

/*
 * Holds the one shared BottomSheetDialogs, created when the class loads with no popup window set.
 */
package app.chat.util;

public abstract class PopupHolder {
   public static final BottomSheetDialogs instance;

   static {
      BottomSheetDialogs popups = new BottomSheetDialogs();
      popups.window = null;
      instance = popups;
   }
}

/*
 * A popup window owned by a BottomSheetDialogs whose dismissal also clears the owner's reference
 * to it.
 */
package app.chat.util;

import app.ui.BasePopupWindow;

public final class ActionPopupWindow extends BasePopupWindow {
   public final BottomSheetDialogs owner;

   public ActionPopupWindow(BottomSheetDialogs owner, DismissablePopupLayout layout) {
      super(layout);
      this.owner = owner;
   }

   @Override
   public final void dismiss() {
      this.dismissPopup();
      // The owner may already point at a newer popup, so the reference is cleared only when it is
      // still this one.
      if (this.owner.window == this) {
         this.owner.window = null;
      }

   }
}

/*
 * Runnable that works on a PanelSwitchLayout according to mode a. Mode 0 calls c(layout, -1)
 * unless d(f) holds. Any other mode takes the layout's input action, picks one of its views, and
 * then either clicks that view or focuses it.
 */
package com.effective.android.panel.view

class c_2(@JvmField val b: PanelSwitchLayout, @JvmField val a: Int) : java.lang.Runnable {
  @Override
  override fun run() {
    if (this.a == 0) {
      if (!PanelSwitchLayout.d(this.b.f)) {
        if (this.b.f == 0) {
          val layout = this.b
          PanelSwitchLayout.c(layout, -1)
        } else {
          val layout = this.b
          PanelSwitchLayout.c(layout, -1)
        }
      }
    } else {
      val input_action = this.b.a_4.getInputActionImpl() as f5.c_2
      // When d is set, view a is picked; otherwise the view g of h is used.
      val view = if (input_action.d) input_action.a else input_action.h.g
      // A view that already has focus gets a click instead, since requesting focus again would
      // change nothing.
      if (view.hasFocus()) {
        view.performClick()
      } else {
        view.requestFocus()
      }
    }
  }
}

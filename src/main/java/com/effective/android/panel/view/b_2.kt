/*
 * Focus listener whose behaviour depends on mode a. In mode 0 it treats b as a PanelSwitchLayout,
 * logs the change, and calls PanelSwitchLayout.b(v, 3) when f is 0 or d(f) holds. Any other mode
 * forwards focus gains only to the b_2 held in b.
 */
package com.effective.android.panel.view

import android.util.Log
import android.view.View

class b_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnFocusChangeListener {
  @Override
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    if (this.a == 0) {
      val v = this.b as PanelSwitchLayout
      val q = PanelSwitchLayout.q
      Log.d("PanelSwitchLayout", "setEditTextFocusChangeListener: hasFocus = $hasFocus , panelId = ${v.f}")
      // This branch runs on both focus gain and focus loss, unlike the forwarding branch below.
      if (v.f == 0 || PanelSwitchLayout.d(v.f)) {
        PanelSwitchLayout.b(v, 3)
      }
    } else if (hasFocus) {
      (this.b as b_2).onFocusChange(view, true)
    }
  }
}

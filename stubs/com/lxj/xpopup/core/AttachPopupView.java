// Stand-in for XPopup's popup attached to an anchor view (XPopup is not served here).
// r() is the attach step posted once the popup is laid out: it shows the popup.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    public void r() {
        show();
    }
}

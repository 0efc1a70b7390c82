// Stand-in for XPopup's bubble-shaped attached popup (XPopup is not served here). r() is the
// same attach-and-show step as AttachPopupView's.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends AttachPopupView {

    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}

package app.chat.util;

import android.animation.AnimatorSet;
import android.view.View;

import com.cyrovio.base.ui.components.ActionBarPopupWindow;

/**
 * The action popup with its opening animation: a is the animation running (null when none), b
 * whether the popup animates its items in when shown.
 */
public class i0_2 extends ActionBarPopupWindow {
    public AnimatorSet a;
    public boolean b = true;

    public i0_2(View contentView) {
        super(contentView);
    }
}

/*
 * Handles clicks on a sheet controller's action views, with an integer action code fixed at
 * construction choosing the behaviour. Code 0 plays a closing animation once: the sheet view
 * slides down past the container while the background drawable fades to alpha 0, and the clicked
 * view's Integer tag goes to a PushLogger listener on that animator. Any other code clears the
 * controller's pending action and dismisses the sheet at once, without that animation.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import com.cyrovio.base.act.WKWebViewActivity;

import app.chat.util.UiUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SheetController sheet;

    public ActionClickListener(SheetController sheetController, int action) {
        this.action = action;
        this.sheet = sheetController;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SheetController sheet = this.sheet;
        switch (action) {
            case 0:
                // The tag is read before the closing check, so a view without an Integer tag
                // throws even when the sheet is already closing.
                int intValue = ((Integer) view.getTag()).intValue();
                // The closing flag turns repeated taps into no-ops. It is set before the animator
                // is built and is not cleared here.
                if (!sheet.closing) {
                    sheet.closing = true;
                    AnimatorSet animatorSet = sheet.closeAnimation;
                    if (animatorSet != null) {
                        // An earlier close animator is cancelled and dropped first, so it stops
                        // driving the same view before the new one starts.
                        animatorSet.cancel();
                        sheet.closeAnimation = null;
                    }
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    sheet.closeAnimation = animatorSet2;
                    View sheetView = sheet.sheetView;
                    Property property = View.TRANSLATION_Y;
                    // Slides the sheet fully below the container while the background fades out.
                    int hiddenOffset = (sheetView == null ? 0 : sheetView.getMeasuredHeight()) + sheet.containerView.bottomOffset;
                    float[] targetTranslation = new float[1];
                    // The target is 10 dp past the sheet height plus the container's bottom
                    // offset, plus the bottom inset when applyBottomInset is set. For example, a
                    // 600 px sheet, offset 0, 10 dp = 30 px and an inset of 48 gives 678 px.
                    targetTranslation[0] = UiUtils.dp(10.0f) + hiddenOffset + (sheet.applyBottomInset ? sheet.getBottomInset() : 0);
                    animatorSet2.playTogether(ObjectAnimator.ofFloat(sheetView, (Property<View, Float>) property, targetTranslation), ObjectAnimator.ofInt(sheet.backgroundDrawable, DrawableProperties.alpha, 0));
                    sheet.closeAnimation.setDuration(180);
                    sheet.closeAnimation.setInterpolator(SheetAnimations.closeInterpolator);
                    sheet.closeAnimation.addListener(new PushLogger(sheet, intValue, 1));
                    sheet.closeAnimation.start();
                    return;
                }
                return;
            default:
                int webViewState = WKWebViewActivity.state;
                // The pending action is cleared before dismiss is called, and no close animation
                // runs on this path.
                sheet.pendingAction = null;
                sheet.dismiss();
                return;
        }
    }
}

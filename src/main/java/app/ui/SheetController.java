package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A bottom sheet shown in its own full-screen dialog: container (also containerView) fills the
 * window and draws backgroundDrawable as the scrim; sheetView is the panel at its bottom. The show
 * animation is DispatchRunnable type 13 posted as pendingShow; closing, closeAnimation and
 * pendingAction belong to the close path (ActionClickListener).
 */
public class SheetController extends Dialog {
    public final SheetContainer container;
    public final SheetContainer containerView;
    public final SheetView sheetView;
    public final ScrimDrawable backgroundDrawable;
    public final SheetInterpolator interpolator = new SheetInterpolator();
    /** The target of the scrim fade: the scrim, faded to targetValue when useTargetValue. */
    public final Drawable propertyTarget;
    public boolean useTargetValue = true;
    public int targetValue = 51;

    public Runnable pendingShow;
    public boolean hiding;
    public boolean closing;
    public boolean useHardwareLayer = true;
    public boolean includeExtraOffset;
    public boolean applyBottomInset;
    public boolean canDrawContent = true;
    public boolean canDismissWithTouchOutside = true;
    public ValueAnimator progressAnimator;
    public AnimatorSet showAnimator;
    public AnimatorSet closeAnimation;
    public float progress;
    public float animationProgress;
    public WindowInsets lastInsets;
    public int topInset;
    public Runnable pendingAction;
    /** Told the tag of the item tapped once the sheet has slid out (ActionClickListener action 0). */
    public app.chat.util.MessageListener itemListener;

    public SheetController(Context context) {
        super(context);
        container = new SheetContainer(this, context);
        containerView = container;
        backgroundDrawable = new ScrimDrawable(this);
        backgroundDrawable.setAlpha(0);
        propertyTarget = backgroundDrawable;
        container.setFitsSystemWindows(true);
        container.setOnApplyWindowInsetsListener(new InsetsListener(this));
        sheetView = new SheetView(context);
        sheetView.setVisibility(View.INVISIBLE);
        container.addView(sheetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
        }
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The bottom system-window inset last applied to the container, 0 before any. */
    public int getBottomInset() {
        WindowInsets insets = lastInsets;
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    /** The extra distance below the screen the sheet starts from: the bottom inset. */
    public int extraOffset() {
        return getBottomInset();
    }

    @Override
    public void dismiss() {
        hiding = true;
        pendingShow = null;
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.dismiss();
    }
}

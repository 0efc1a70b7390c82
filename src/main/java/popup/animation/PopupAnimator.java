/*
 * Base for popup animations: it holds the view, duration and animation type, and subclasses supply
 * the three steps. In the subclasses here, initAnimator sets the starting look, animateShow plays
 * in and animateDismiss plays out.
 */
package popup.animation;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 弹窗动画抽象类，子类如需自定义自己的动画，只需要继承自该类
 */
public abstract class PopupAnimator {
    public View targetView;//需要执行动画的目标View;这个View不一定是弹窗，也可能是蒙层View
    public final int duration;//动画执行时间，直接影响动画执行的快慢
    public final PopupAnimation animation;//动画类型
    /**
     * PopupAnimatorListener writes isAnimating, and animateDismiss returns early while it is set.
     */
    public boolean isAnimating = false, isShowing = false;

    public PopupAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        this.targetView = targetView;
        this.duration = duration;
        this.animation = popupAnimation;
    }

    public abstract void animateDismiss();

    public abstract void animateShow();

    public abstract void initAnimator();
}

// Stands in for fab.AnimationController, Material's package-private FloatingActionButtonImpl under the
// name the app's copy of its show-animation listener (app/animation/AnimatorStateListener) gives it:
// the impl of one FloatingActionButton (the button's private getImpl), view = that button;
// setAnimState / setCurrentAnimator write the impl's private animState / currentAnimator (by
// reflection, as the library's own listener writes them).
package fab;

import android.animation.Animator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AnimationController {
    private static final String IMPL = "com.google.android.material.floatingactionbutton.FloatingActionButtonImpl";

    public final FloatingActionButton view;
    private final Object impl;

    public AnimationController(FloatingActionButton view) {
        this.view = view;
        try {
            Method getImpl = FloatingActionButton.class.getDeclaredMethod("getImpl");
            getImpl.setAccessible(true);
            this.impl = getImpl.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAnimState(int state) {
        set("animState", state);
    }

    public void setCurrentAnimator(Animator animator) {
        set("currentAnimator", animator);
    }

    private void set(String name, Object value) {
        try {
            Field field = Class.forName(IMPL).getDeclaredField(name);
            field.setAccessible(true);
            field.set(impl, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for n7.e_2, Material's CircularRevealHelper.Delegate as the shrunk code names it:
// c = actualDraw, d = actualIsOpaque. An e_2 is also a real Delegate.
package n7;

import android.graphics.Canvas;

import com.google.android.material.circularreveal.CircularRevealHelper;

public interface e_2 extends CircularRevealHelper.Delegate {
    void c(Canvas canvas);

    boolean d();

    @Override
    default void actualDraw(Canvas canvas) {
        c(canvas);
    }

    @Override
    default boolean actualIsOpaque() {
        return d();
    }
}

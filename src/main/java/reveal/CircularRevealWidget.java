package reveal;

/**
 * A view drawn through a circular reveal; startReveal and endReveal build and drop the reveal's
 * drawing cache around the animation.
 */
public interface CircularRevealWidget extends com.google.android.material.circularreveal.CircularRevealWidget {
    @Override
    reveal.RevealInfo getRevealInfo();

    default void startReveal() {
        buildCircularRevealCache();
    }

    default void endReveal() {
        destroyCircularRevealCache();
    }
}

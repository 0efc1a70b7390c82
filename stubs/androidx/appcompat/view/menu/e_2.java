// Stands in for androidx.appcompat.view.menu.e_2, where the shrinker put the indeterminate progress
// animators' getFractionInRange: e(playtime, start, duration) = (playtime - start) / duration.
package androidx.appcompat.view.menu;

public final class e_2 {
    private e_2() {
    }

    public static float e(int playtime, int start, int duration) {
        return (float) (playtime - start) / duration;
    }
}

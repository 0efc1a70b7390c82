/*
 * Builds ripple colors from an existing ColorStateList and checks color lists before they are
 * used. createRippleColor samples the source list at selected+pressed, focused and pressed states
 * through getStateColor, which doubles each sampled alpha up to 255. It maps those colors to the
 * selected, focused and default states in that order. validateColorStateList replaces null with a
 * transparent list and warns on API 27 and below. hasEnabledInteractiveState tests a state array
 * for enabled plus an interaction state.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import app.graphics.ColorTools;

public abstract class StateColorUtils {



    public static final int[] statePressed = new int[]{android.R.attr.state_pressed};
    public static final int[] stateFocused = new int[]{android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = new int[]{android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};


    public static final String logTag = StateColorUtils.class.getSimpleName();


    public static ColorStateList createRippleColor(ColorStateList stateList) {

        // Order matters because ColorStateList picks the first entry whose state set matches, and
        // StateSet.NOTHING matches anything; placed earlier, it would hide the selected and
        // focused entries.
        int[][] states = new int[3][];
        int[] colors = new int[3];

        int i = 0;
        states[i] = stateSelected;
        colors[i] = getStateColor(stateList, stateSelectedPressed);
        states[++i] = stateFocused;
        colors[i] = getStateColor(stateList, stateFocused);
        states[++i] = StateSet.NOTHING;
        colors[i] = getStateColor(stateList, statePressed);

        return new ColorStateList(states, colors);
    }


    /**
     * The alpha passed to ColorTools.withAlpha is twice the sampled alpha, capped at 255: 64
     * becomes 128, and 200 becomes 255. A null list samples 0, so it passes alpha 0.
     */
    public static int getStateColor(ColorStateList color, int[] state) {
        int baseColor = 0;
        if (color != null) {
            baseColor = color.getColorForState(state, color.getDefaultColor());
        }
        return ColorTools.withAlpha(baseColor, Math.min(2 * Color.alpha(baseColor), 255));
    }

    public static ColorStateList validateColorStateList(ColorStateList colors) {
        if (colors == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // The warning fires only when the default color is fully transparent while the
        // enabled+pressed color is not; the list is returned unchanged either way.
        if (
            Build.VERSION.SDK_INT <= 27
            && (Color.alpha(colors.getDefaultColor()) == Color.TRANSPARENT)
            && (Color.alpha(colors.getColorForState(stateEnabledPressed, Color.TRANSPARENT)) != Color.TRANSPARENT)) {
            Log.w(logTag, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colors;
    }



    /**
     * True only if the array holds state_enabled and at least one of focused, pressed or hovered;
     * an empty array gives false, and repeated entries change nothing.
     */
    public static boolean hasEnabledInteractiveState(int[] state) {
        boolean isEnabled = false;
        boolean isInteractionState = false;

        for (int i : state) {

            if (i == android.R.attr.state_enabled) {
                isEnabled = true;
            } else if (i == android.R.attr.state_focused || i == android.R.attr.state_pressed || i == android.R.attr.state_hovered) {
                isInteractionState = true;
            }

        }

        return isEnabled && isInteractionState;
    }

}

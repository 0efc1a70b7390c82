/*
 * Holds a number-pad cell's label view and delete icon, so that getView can fetch them again from
 * the view's tag.
 */
package ui.numpad;

import android.widget.ImageView;
import android.widget.TextView;

public final class NumPadViewHolder {
    public TextView keyText;
    public ImageView deleteIcon;
}

/*
 * Adds horizontal spacing to the reactions list's items, with the mode choosing one of two
 * schemes. Each scheme compares the adapter position with the layout adapter's item count.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovio.base.ui.components.ReactionsContainerLayout;

import app.chat.util.UiUtils;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final ReactionsContainerLayout layout;

    public SpacingDecoration(ReactionsContainerLayout reactionsContainerLayout, int mode) {
        super();
        this.mode = mode;
        this.layout = reactionsContainerLayout;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            // In mode 0, the first item gets 6 dp on the left and every item 4 dp on the right,
            // except the last, which gets 6 dp. Three items therefore have gaps of 6, 4, 4 and 6
            // dp. A single item gets 6 dp on both sides.
            case 0:
                super.getItemOffsets(rect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    rect.left = UiUtils.dp(6.0f);
                }
                rect.right = UiUtils.dp(4.0f);
                if (childAdapterPosition == layout.adapter.getItemCount() - 1) {
                    rect.right = UiUtils.dp(6.0f);
                    return;
                }
                return;
            default:
                // Mode 1 sets only 8 dp before the first item and 8 dp after the last. The rect is
                // written only in those two cases.
                int childAdapterPosition2 = parent.getChildAdapterPosition(view);
                if (childAdapterPosition2 == 0) {
                    rect.left = UiUtils.dp(8.0f);
                }
                if (childAdapterPosition2 == layout.adapter.getItemCount() - 1) {
                    rect.right = UiUtils.dp(8.0f);
                    return;
                }
                return;
        }
    }
}

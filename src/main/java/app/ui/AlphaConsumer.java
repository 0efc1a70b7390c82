/*
 * Receives animated alpha values for the reactions layout's edge fades and writes each one into a
 * single edge. Index 0 updates the start edge and any other index the end edge. Each update stores
 * the fraction, sets the edge's 0–255 alpha and invalidates the layout so it redraws.
 */
package app.ui;

import androidx.core.util.Consumer;

import com.cyrovio.base.ui.components.ReactionsContainerLayout;

public final class AlphaConsumer implements Consumer {
    public final int index;
    public final ScrollVisibilityListener owner;

    public AlphaConsumer(ScrollVisibilityListener scrollVisibilityListener, int index) {
        this.index = index;
        this.owner = scrollVisibilityListener;
    }

    @Override
    public final void accept(Object object) {
        int index = this.index;
        ScrollVisibilityListener scrollVisibilityListener = this.owner;
        // The value must be a Float. For example, 0.5 is stored as 0.5 and applied as alpha 127,
        // because the cast truncates 127.5.
        Float alpha = (Float) object;
        switch (index) {
            case 0:
                float floatValue = alpha.floatValue();
                ReactionsContainerLayout reactionsContainerLayout = scrollVisibilityListener.layout;
                reactionsContainerLayout.startEdgeAlpha = floatValue;
                reactionsContainerLayout.startEdge.setAlpha((int) (alpha.floatValue() * 255.0f));
                reactionsContainerLayout.invalidate();
                return;
            default:
                float floatValue2 = alpha.floatValue();
                ReactionsContainerLayout reactionsContainerLayout2 = scrollVisibilityListener.layout;
                reactionsContainerLayout2.endEdgeAlpha = floatValue2;
                reactionsContainerLayout2.endEdge.setAlpha((int) (alpha.floatValue() * 255.0f));
                reactionsContainerLayout2.invalidate();
                return;
        }
    }
}

package expandable;

import com.google.android.material.expandable.ExpandableWidget;

/** A view that can be expanded and collapsed (the floating action button is one). */
public interface ExpandableChild extends ExpandableWidget {
}

// Stand-in for a view drag helper's state keeping (androidx.customview's ViewDragHelper keeps
// setDragState package-private, and the shrunk copy is not served): the helper's drag state
// (0 idle, 1 dragging, 2 settling) and the callback told of each change.
package dragstate;

public class DragStateHelper {
    /** Told each time the drag state changes. */
    public interface Callback {
        void onViewDragStateChanged(int state);
    }

    public final Callback callback;
    public int dragState;

    public DragStateHelper(Callback callback) {
        this.callback = callback;
    }

    public void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
        }
    }
}

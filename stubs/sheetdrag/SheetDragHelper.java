// Stand-in for the drag helper a bottom sheet behavior drives (a shrunk copy of ViewDragHelper,
// not served): the same state keeping as dragstate.DragStateHelper.
package sheetdrag;

import dragstate.DragStateHelper;

public class SheetDragHelper extends DragStateHelper {
    public SheetDragHelper(Callback callback) {
        super(callback);
    }
}

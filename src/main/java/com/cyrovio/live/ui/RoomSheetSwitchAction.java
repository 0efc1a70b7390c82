/*
 * Builds a no-argument callback that, when run, passes one fixed value to a one-argument callback,
 * with kind choosing the value. Kinds 5, 10 to 15 and 20 send an InputBarMode, and every other
 * kind sends a RoomSheet.
 */
package com.cyrovio.live.ui;

import com.cyrovio.live.viewmodel.InputBarMode;
import com.cyrovio.live.viewmodel.RoomSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoomSheetSwitchAction implements Function0<Unit> {
    public final int kind;
    /**
     * Declared as a raw Function1 because it receives both RoomSheet and InputBarMode values;
     * nothing here checks that the supplied callback accepts the type a given kind sends.
     */
    public final Function1 onSelect;

    /**
     * The callback comes first and kind second, the reverse of the field order.
     */
    public RoomSheetSwitchAction(Function1 onSelect, int i) {
        this.kind = i;
        this.onSelect = onSelect;
    }

    @Override // lambdas.ActionLambda
    public final Unit invoke() {
        // Several kinds map to the same value; for example, 1, 2, 9 and 19 all send
        // RoomSheet.Orders. A kind number therefore cannot be recovered from the value sent, and
        // editing one case leaves its duplicates unchanged.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(RoomSheet.Viewer);
                break;
            case 1:
                this.onSelect.invoke(RoomSheet.Orders);
                break;
            case 2:
                this.onSelect.invoke(RoomSheet.Orders);
                break;
            case 3:
                this.onSelect.invoke(RoomSheet.Info);
                break;
            case 4:
                this.onSelect.invoke(RoomSheet.Settings);
                break;
            case 5:
                this.onSelect.invoke(InputBarMode.InlineNumpad);
                break;
            case 6:
                this.onSelect.invoke(RoomSheet.Viewer);
                break;
            case 7:
                this.onSelect.invoke(RoomSheet.Roadmap);
                break;
            case 8:
                this.onSelect.invoke(RoomSheet.Chat);
                break;
            case 9:
                this.onSelect.invoke(RoomSheet.Orders);
                break;
            case 10:
                this.onSelect.invoke(InputBarMode.Normal);
                break;
            case 11:
                this.onSelect.invoke(InputBarMode.Normal);
                break;
            case 12:
                this.onSelect.invoke(InputBarMode.Normal);
                break;
            case 13:
                this.onSelect.invoke(InputBarMode.Popup);
                break;
            case 14:
                this.onSelect.invoke(InputBarMode.Normal);
                break;
            case 15:
                this.onSelect.invoke(InputBarMode.InlineChips);
                break;
            case 16:
                this.onSelect.invoke(RoomSheet.Viewer);
                break;
            case 17:
                this.onSelect.invoke(RoomSheet.Roadmap);
                break;
            case 18:
                this.onSelect.invoke(RoomSheet.Chat);
                break;
            case 19:
                this.onSelect.invoke(RoomSheet.Orders);
                break;
            case 20:
                this.onSelect.invoke(InputBarMode.Normal);
                break;
            case 21:
                this.onSelect.invoke(RoomSheet.Info);
                break;
            // Any kind outside 0 to 21, such as 22 or -1, lands here and sends RoomSheet.Settings,
            // the same as kind 4; no kind sends RoomSheet.None.
            default:
                this.onSelect.invoke(RoomSheet.Settings);
                break;
        }
        return Unit.INSTANCE;
    }
}

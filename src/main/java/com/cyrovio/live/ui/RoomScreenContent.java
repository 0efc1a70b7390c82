/*
 * Stores everything RoomScreenKt.NumpadPanel needs apart from the Composer: four state objects,
 * eight Function0 and four Function1 callbacks, and two ints. Each invoke forwards these unchanged
 * in one call, so the panel sees whatever those objects hold at that moment, but the references
 * themselves are fixed once the constructor returns.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import com.cyrovio.live.viewmodel.BetState;
import com.cyrovio.live.viewmodel.IssueState;
import com.cyrovio.live.viewmodel.OverlayState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.room.RoomInfo;

/**
 * Holds every argument of RoomScreenKt.NumpadPanel so the panel can be redrawn as a callback
 * taking only a Composer and an Integer.
 */
public final class RoomScreenContent implements Function2 {
    public final RoomInfo uiState;
    public final BetState roomModel;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function1 onModeChange;
    public final Function1 onSelect1;
    public final Function1 onSelect2;
    public final Function1 onSelect3;
    public final OverlayState inputModel;
    public final IssueState sheetModel;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Takes eighteen parameters in NumpadPanel's order; compared with RoomPanelContent, two extra
     * Function0 values follow actionLambda6, and they become onAction7 and onAction8.
     */
    public RoomScreenContent(RoomInfo roomInfo, BetState betState, OverlayState overlayState, IssueState issueState, Function0 actionLambda, Function0 actionLambda2, Function0 actionLambda3, Function1 function1, Function0 actionLambda4, Function0 actionLambda5, Function1 function12, Function1 function13, Function1 function14, Function0 actionLambda6, Function0 actionLambda7, Function0 actionLambda8, int i, int i2) {
        this.uiState = roomInfo;
        this.roomModel = betState;
        this.inputModel = overlayState;
        this.sheetModel = issueState;
        this.onAction1 = actionLambda;
        this.onAction2 = actionLambda2;
        this.onAction3 = actionLambda3;
        this.onModeChange = function1;
        this.onAction4 = actionLambda4;
        this.onAction5 = actionLambda5;
        this.onSelect1 = function12;
        this.onSelect2 = function13;
        this.onSelect3 = function14;
        this.onAction6 = actionLambda6;
        this.onAction7 = actionLambda7;
        this.onAction8 = actionLambda8;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // lambdas.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer fails the cast, and a null one fails on
        // getClass with NullPointerException; otherwise it is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into changedFlags only: with changedFlags 4 and changedFlags2 4, the
        // values given to c_2.b0 are 5 and 4.
        int iUpdateChangedFlags = c_2.b0(this.changedFlags | 1);
        int iUpdateChangedFlags2 = c_2.b0(this.changedFlags2);
        // Argument order must match NumpadPanel's parameter list exactly, because several
        // callbacks share a type and the compiler would not catch a swap.
        RoomScreenKt.NumpadPanel(this.uiState, this.roomModel, this.inputModel, this.sheetModel, this.onAction1, this.onAction2, this.onAction3, this.onModeChange, this.onAction4, this.onAction5, this.onSelect1, this.onSelect2, this.onSelect3, this.onAction6, this.onAction7, this.onAction8, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}

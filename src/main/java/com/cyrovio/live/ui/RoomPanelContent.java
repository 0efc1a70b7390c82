/*
 * Captures a room's four state objects, ten callbacks and two ints when built, and hands them all
 * to RoomScreenKt.ChatPanel each time invoke runs, with the Composer supplied at that moment as
 * the only new input. The fields are final, so every call passes the same references; a change in
 * what the panel shows has to come from inside those objects or from building a new instance.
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
 * Holds every argument of RoomScreenKt.ChatPanel so the panel can be redrawn from a callback
 * given only a Composer and an Integer.
 */
public final class RoomPanelContent implements Function2 {
    public final RoomInfo uiState;
    public final BetState roomModel;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function1 onModeChange;
    public final Function1 onSelect1;
    public final Function1 onSelect2;
    public final Function1 onSelect3;
    public final OverlayState inputModel;
    public final IssueState sheetModel;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameters arrive in the order ChatPanel takes them, not in field order: the state objects,
     * then Function0, Function0, Function0, Function1, Function0, Function0, three Function1s and
     * a last Function0. Swapping two same-typed lambdas compiles but wires them to the wrong
     * slots.
     */
    public RoomPanelContent(RoomInfo roomInfo, BetState betState, OverlayState overlayState, IssueState issueState, Function0 actionLambda, Function0 actionLambda2, Function0 actionLambda3, Function1 function1, Function0 actionLambda4, Function0 actionLambda5, Function1 function12, Function1 function13, Function1 function14, Function0 actionLambda6, int i, int i2) {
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
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // lambdas.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and null-checked through getClass; its value plays no
        // part.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first int gets bit 1 set before c_2.b0: changedFlags 6 goes in as 7, while
        // changedFlags2 6 goes in as 6.
        int iUpdateChangedFlags = c_2.b0(this.changedFlags | 1);
        int iUpdateChangedFlags2 = c_2.b0(this.changedFlags2);
        RoomScreenKt.ChatPanel(this.uiState, this.roomModel, this.inputModel, this.sheetModel, this.onAction1, this.onAction2, this.onAction3, this.onModeChange, this.onAction4, this.onAction5, this.onSelect1, this.onSelect2, this.onSelect3, this.onAction6, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}

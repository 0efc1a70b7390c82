/*
 * Captures the full room state and every room callback so that one Function2 can compose the room
 * layout later. The constructor stores five state objects and nineteen callbacks. invoke hands all
 * twenty-four, in constructor order, to RoomScreenKt.RoomLayout along with the composer.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;

import com.cyrovio.live.viewmodel.BetState;
import com.cyrovio.live.viewmodel.IssueState;
import com.cyrovio.live.viewmodel.OverlayState;
import com.cyrovio.live.viewmodel.ZoneState;

import app.room.RoomInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LobbyFullContentLambda implements Function2 {
    public final int kind;
    public final RoomInfo roomInfo;
    public final ZoneState zones;
    public final OverlayState overlay;
    public final BetState bet;
    public final IssueState issue;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    /**
     * One of five Function1 fields, with onSelect4 to onSelect7; every other callback takes no
     * argument.
     */
    public final Function1 onModeChange;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onSelect1;
    public final Function0 onSelect2;
    public final Function0 onSelect3;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function1 onSelect4;
    public final Function1 onSelect5;
    public final Function1 onSelect6;
    public final Function1 onSelect7;
    public final Function0 onAction9;
    public final Function0 onAction10;
    public final Function0 onAction11;

public LobbyFullContentLambda(RoomInfo roomInfo, ZoneState zones, OverlayState overlay, BetState bet, IssueState issue, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function1 onModeChange, Function0 onAction4, Function0 onAction5, Function0 onSelect1, Function0 onSelect2, Function0 onSelect3, Function0 onAction6, Function0 onAction7, Function0 onAction8, Function1 onSelect4, Function1 onSelect5, Function1 onSelect6, Function1 onSelect7, Function0 onAction9, Function0 onAction10, Function0 onAction11, int unused, int dummy) {
        // kind takes the last constructor int, but invoke composes the same layout whatever its
        // value.
        this.kind = dummy;
        this.roomInfo = roomInfo;
        this.zones = zones;
        this.overlay = overlay;
        this.bet = bet;
        this.issue = issue;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onModeChange = onModeChange;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onSelect1 = onSelect1;
        this.onSelect2 = onSelect2;
        this.onSelect3 = onSelect3;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onSelect4 = onSelect4;
        this.onSelect5 = onSelect5;
        this.onSelect6 = onSelect6;
        this.onSelect7 = onSelect7;
        this.onAction9 = onAction9;
        this.onAction10 = onAction10;
        this.onAction11 = onAction11;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int changed3 = androidx.compose.runtime.c_2.b0(36865);
        // The argument order must match RoomLayout's parameters exactly: the five states, then the
        // callbacks as stored, then the composer, the c_2.b0(36865) value and two zeros. Many
        // callbacks share a type, so a swapped pair still compiles but wires the wrong action.
        RoomScreenKt.RoomLayout(
            this.roomInfo,
            this.zones,
            this.overlay,
            this.bet,
            this.issue,
            this.onAction1,
            this.onAction2,
            this.onAction3,
            this.onModeChange,
            this.onAction4,
            this.onAction5,
            this.onSelect1,
            this.onSelect2,
            this.onSelect3,
            this.onAction6,
            this.onAction7,
            this.onAction8,
            this.onSelect4,
            this.onSelect5,
            this.onSelect6,
            this.onSelect7,
            this.onAction9,
            this.onAction10,
            this.onAction11,
            c,
            changed3, 0, 0
        );
        return Unit.INSTANCE;
    }

    }

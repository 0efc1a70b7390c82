/*
 * Builds four tables at class load, one per enum. Each is indexed by a constant's ordinal and
 * holds a case number from 1 upward, with 0 for constants not listed. A switch over one of these
 * enums can then look up table[value.ordinal()] and branch on a small fixed number that does not
 * depend on how the enum's constants are ordered.
 */
package com.cyrovio.live.ui;

import com.cyrovio.live.entity.RoomType;
import com.cyrovio.live.viewmodel.InputBarMode;
import com.cyrovio.live.viewmodel.IssuePhase;
import com.cyrovio.live.viewmodel.RoomSheet;

/* Ordinal-to-case tables used by switch statements over these enums. */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$l8chat$live$viewmodel$IssuePhase;
    public static final int[] $SwitchMap$com$l8chat$live$entity$RoomType;
    public static final int[] $SwitchMap$com$l8chat$live$viewmodel$InputBarMode;
    public static final int[] $SwitchMap$com$l8chat$live$viewmodel$RoomSheet;

    static {
        // Sized from values() so every ordinal of the enum as loaded has a slot, including
        // constants not named below; those slots stay 0.
        int[] issuePhases = new int[IssuePhase.values().length];
        // If a named constant is absent from the enum at run time, the lookup throws
        // NoSuchFieldError. The error is swallowed so the remaining entries still fill, and the
        // missing one leaves nothing set.
        try {
            issuePhases[IssuePhase.Betting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            issuePhases[IssuePhase.Stopping.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            issuePhases[IssuePhase.Drawing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            issuePhases[IssuePhase.Finished.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            issuePhases[IssuePhase.Terminated.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            issuePhases[IssuePhase.Idle.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$l8chat$live$viewmodel$IssuePhase = issuePhases;
        // Case numbers follow the listing order, not the ordinals: if RoomType.A had ordinal 0,
        // roomTypes[0] would hold 3 because A is listed third.
        int[] roomTypes = new int[RoomType.values().length];
        try {
            roomTypes[RoomType.BChips.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomTypes[RoomType.BNumpad.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomTypes[RoomType.A.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$l8chat$live$entity$RoomType = roomTypes;
        int[] inputBarModes = new int[InputBarMode.values().length];
        try {
            inputBarModes[InputBarMode.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            inputBarModes[InputBarMode.Popup.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            inputBarModes[InputBarMode.InlineChips.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            inputBarModes[InputBarMode.InlineNumpad.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$l8chat$live$viewmodel$InputBarMode = inputBarModes;
        // Seven RoomSheet constants get case numbers 1 to 7, including None; any further constant
        // reads as 0 and so matches no numbered case.
        int[] roomSheets = new int[RoomSheet.values().length];
        try {
            roomSheets[RoomSheet.Info.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomSheets[RoomSheet.Viewer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomSheets[RoomSheet.Settings.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomSheets[RoomSheet.Orders.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomSheets[RoomSheet.Chat.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomSheets[RoomSheet.Roadmap.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            roomSheets[RoomSheet.None.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$l8chat$live$viewmodel$RoomSheet = roomSheets;
    }
}

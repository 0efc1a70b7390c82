/*
 * Builds a lookup table, indexed by BadgeKind ordinal, that gives the six listed kinds the case
 * numbers 1 to 6 for switch code on BadgeKind.
 */
package com.cyrovio.uikit.fragment;

public abstract class BadgeKindSwitchMap {
    public static final int[] $SwitchMap$com$l8chat$uikit$fragment$BadgeKind;

    static {
        // The table is sized from values(), so every ordinal is a valid index. Each store sits in
        // its own try, so a NoSuchFieldError for one constant leaves that slot at 0 while the
        // other slots still fill.
        int[] ordinals = new int[BadgeKind.values().length];
        try {
            ordinals[BadgeKind.OFFICIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[BadgeKind.SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[BadgeKind.VISITOR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinals[BadgeKind.ORG.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinals[BadgeKind.COMMUNITY.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinals[BadgeKind.ROBOT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$l8chat$uikit$fragment$BadgeKind = ordinals;
    }
}

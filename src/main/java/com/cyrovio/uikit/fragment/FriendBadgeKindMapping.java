/*
 * Builds, once at class load, a table from FriendBadgeKind ordinal to case number: OFFICIAL 1,
 * SERVICE 2, VISITOR 3, ORG 4, ROBOT 5, and any other constant 0.
 */
package com.cyrovio.uikit.fragment;

// FriendBadgeKind 枚举的 switch 映射表
public abstract class FriendBadgeKindMapping {
    public static final int[] $SwitchMap$com$l8chat$uikit$fragment$FriendBadgeKind;

    static {
        int[] ordinals = new int[FriendBadgeKind.values().length];
        // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of failing
        // class initialization.
        try {
            ordinals[FriendBadgeKind.OFFICIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FriendBadgeKind.SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FriendBadgeKind.VISITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FriendBadgeKind.ORG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FriendBadgeKind.ROBOT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$l8chat$uikit$fragment$FriendBadgeKind = ordinals;
    }
}

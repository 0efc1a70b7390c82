/*
 * Maps each ViewerTab constant, by ordinal, to a case number: All to 1, Vip to 2 and Normal to 3,
 * with any other constant left at 0.
 */
package com.cyrovio.base.ui.components.l8;

public abstract class ViewerTabMappings {
    public static final int[] $SwitchMap$com$l8chat$base$ui$components$l8$ViewerTab;

    static {
        int[] iArr = new int[ViewerTab.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught and leaves that slot at
        // 0.
        try {
            iArr[ViewerTab.All.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ViewerTab.Vip.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ViewerTab.Normal.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$l8chat$base$ui$components$l8$ViewerTab = iArr;
    }
}

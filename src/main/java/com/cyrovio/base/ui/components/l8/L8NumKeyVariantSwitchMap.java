/*
 * Maps each L8NumKeyVariant ordinal to a case number for switch statements: Normal gives 1,
 * Special gives 2, and any other constant gives 0.
 */
package com.cyrovio.base.ui.components.l8;

public abstract class L8NumKeyVariantSwitchMap {
    public static final int[] $SwitchMap$com$l8chat$base$ui$components$l8$L8NumKeyVariant;

    static {
        int[] iArr = new int[L8NumKeyVariant.values().length];
        // Each try leaves its slot at 0 if that constant is absent at run time.
        try {
            iArr[L8NumKeyVariant.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[L8NumKeyVariant.Special.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$l8chat$base$ui$components$l8$L8NumKeyVariant = iArr;
    }
}

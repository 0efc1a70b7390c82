/*
 * Draws GroupComposables.SectionDivider into the Composer passed as the first argument, ignores
 * the second argument, and returns Unit.
 */
package com.cyrovio.uikit.group;

import kotlin.jvm.functions.Function2;

public final class ComposeContentRenderer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        GroupComposables.SectionDivider(composer, androidx.compose.runtime.c_2.b0(1));
        return kotlin.Unit.INSTANCE;
    }
}

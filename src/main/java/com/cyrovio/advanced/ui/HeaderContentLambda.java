/*
 * Compose content that renders ChatBgScreen from a stored title, type and two callbacks. It
 * ignores the incoming changed value and always passes c_2.b0(1) as flags; the constructor's
 * trailing int is not kept.
 */
package com.cyrovio.advanced.ui;

public final class HeaderContentLambda implements
        kotlin.jvm.functions.Function2 {
    public final String title;
    public final byte type;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;

    public HeaderContentLambda(String title, byte type, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int value) {
        this.title = title;
        this.type = type;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int flags = androidx.compose.runtime.c_2.b0(1);
        ChatUiScreensKt.ChatBgScreen(title, type, firstAction, secondAction, composer2, flags);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * No-argument action bound to one character: each invoke boxes that char with Character.valueOf,
 * passes it to onChar and returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

public final class CharInputAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onChar;
    public final char character;

    public CharInputAction(kotlin.jvm.functions.Function1 onChar, char character) {
        this.onChar = onChar;
        this.character = character;
    }

    @Override
    public final Object invoke() {
        this.onChar.invoke(Character.valueOf(this.character));
        return kotlin.Unit.INSTANCE;
    }
}

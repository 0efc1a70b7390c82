/*
 * Composable callback that holds a user id, a name, a modifier and an avatar size. Each invoke
 * casts its first argument to a Composer, renders BetPanelComponents.avatarText with the held
 * values and returns Unit.
 */
package com.cyrovio.base.ui.components.l8;

public final class AvatarLambda implements kotlin.jvm.functions.Function2 {
    public final long userId;
    public final String name;
    public final androidx.compose.ui.Modifier modifier;
    public final L8AvatarSize size;

    public AvatarLambda(long userId, String name, androidx.compose.ui.Modifier modifier, L8AvatarSize size, int i) {
        this.userId = userId;
        this.name = name;
        this.modifier = modifier;
        this.size = size;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        // The second invoke argument is ignored; c_2.b0 always receives the fixed value 3127 here.
        BetPanelComponents.avatarText(this.userId, this.name, this.modifier, this.size, composer, androidx.compose.runtime.c_2.b0(3127));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Defers a composable call with a Modifier, a float, a long and one object so it can be invoked
 * later with a Composer and an int. Both constructors fill the same four fields, in different
 * parameter orders. invoke passes them on in the order the chosen function takes: Modifier first
 * for drawNoData and last for showChatList.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import com.cyrovio.uikit.chat.ChatComposables;
import java.util.List;
import kotlin.Unit;

/**
 * Kind 0, from the first constructor, draws drawNoData from a kotlin.jvm.functions.Function3 content. Kind 1, from the
 * second constructor, shows the chat list from a List content.
 */
public final class ChatListLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Modifier modifier;
    public final float spacing;
    public final long color;
    public final Object content;

    public ChatListLambda(Modifier modifier, float f, long j, kotlin.jvm.functions.Function3 content, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.spacing = f;
        this.color = j;
        this.content = content;
    }

    public ChatListLambda(List list, float f, long j, Modifier modifier, int i) {
        this.kind = 1;
        this.content = list;
        this.spacing = f;
        this.color = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // The int argument is dereferenced, which throws on null, but its value is not
                // read; fixed values go through c_2.b0 instead, 49 for kind 0 and 3073 for kind 1.
                int updateChangedFlags = c_2.b0(49);
                ComposeComponents.drawNoData(this.modifier, this.spacing, this.color, (kotlin.jvm.functions.Function3) this.content, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags2 = c_2.b0(3073);
                ChatComposables.showChatList((List) this.content, this.spacing, this.color, this.modifier, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}

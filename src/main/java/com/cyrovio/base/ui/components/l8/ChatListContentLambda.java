/*
 * Stores a list, a click action and a Modifier so that one of two BetPanelComponents calls can run
 * later as a Compose lambda of a Composer and an int. The kind comes from the constructor's last
 * argument. invoke calls ViewerList for kind 0 and showUserSearch for any other value, passing the
 * same three fields to both.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;

public final class ChatListContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is invoked.
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;

    public ChatListContentLambda(List list, kotlin.jvm.functions.Function0 actionLambda, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.onClick = actionLambda;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = this.items;
                kotlin.jvm.functions.Function0 actionLambda = this.onClick;
                Modifier modifier = this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // The caller's int is only dereferenced, so a null throws NullPointerException;
                // each branch passes a fixed value through c_2.b0 instead, 49 for ViewerList and 1
                // for showUserSearch.
                int updateChangedFlags = c_2.b0(49);
                BetPanelComponents.ViewerList(list, actionLambda, modifier, composer, updateChangedFlags);
                break;
            default:
                List list2 = this.items;
                kotlin.jvm.functions.Function0 actionLambda2 = this.onClick;
                Modifier modifier2 = this.modifier;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags2 = c_2.b0(1);
                BetPanelComponents.showUserSearch(list2, actionLambda2, modifier2, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda whose kind picks one of five pieces: category tabs, the room screen
 * for an activity, the search bar, the lobby screen, or the chat thread. first and second carry
 * that branch's two inputs and are cast back in invoke. Only the room screen branch checks the
 * flags for skipping.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyrovio.live.viewmodel.ChatMessagesViewModel;
import com.cyrovio.live.viewmodel.LobbyViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class RoomComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

public RoomComposeLambda(Object first, Object second, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 1, with first as the room title and second as the activity whose finish reference
     * is remembered below.
     */
    public RoomComposeLambda(String title, RoomActivity activity) {
        this.kind = 1;
        this.first = title;
        this.second = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Read for every kind but used only by kind 1's skip check.
        int flags = ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                LobbyCategory category = (LobbyCategory) first;
                Function1 onSelect = (Function1) second;
                LobbyComposablesKt.showCategoryTabs(category, onSelect, (Composer) composer, androidx.compose.runtime.c_2.b0(49));
                return Unit.INSTANCE;
            }
            case 1: {
                RoomActivity activity = (RoomActivity) second;
                Composer comp = (Composer) composer;
                int anchor = 0; // RoomActivity's stability flags ($stable), 0
                if (((flags & 3) == 2)) {
                    ComposerImpl o2 = (ComposerImpl) comp;
                    if (o2.getSkipping()) {
                        o2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composer2 = (ComposerImpl) comp;
                ComposerImpl o2_3 = composer2;
                boolean changed2 = o2_3.changedInstance(activity);
                Object next = o2_3.rememberedValue();
                // Rebuilt only for a different activity instance or an empty slot, so
                // recompositions hand RoomScreen the same finish reference.
                if ((changed2) || next == androidx.compose.runtime.i_2.a) {
                    next = new RoomActivityFinishReference(activity); // activity::finish
                    composer2.updateRememberedValue(next);
                }
                RoomScreenKt.RoomScreen((String) first, (Function0) (KFunction) next, null, composer2, 0, 4);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 a1 = (Function0) first;
                Function0 a2 = (Function0) second;
                LobbyComposablesKt.showSearchBar(a1, a2, (Composer) composer, androidx.compose.runtime.c_2.b0(1));
                return Unit.INSTANCE;
            }
            case 3: {
                LobbyViewModel vm = (LobbyViewModel) first;
                Function1 l1 = (Function1) second;
                // The other kinds pass fixed values through c_2.b0, such as 49 for the tabs and 9
                // for the lobby screen, instead of the flags they received.
                LobbyComposablesKt.showLobbyScreen(vm, l1, (Composer) composer, androidx.compose.runtime.c_2.b0(9));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 builds the chat thread, with first as its Modifier and
            // second as the chat view model.
            default: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                ChatMessagesViewModel viewModel = (ChatMessagesViewModel) second;
                RoomScreenKt.RoomChatThread(modifier, viewModel, (Composer) composer, androidx.compose.runtime.c_2.b0(1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}

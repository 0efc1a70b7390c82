/*
 * Composable content lambda with three shapes chosen by kind: the lobby screen for a fragment, a
 * caption for a string, or a video placeholder for an action. owner holds the fragment, label or
 * action, and the chosen branch casts it back.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyrovio.live.viewmodel.LobbyViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LobbyContentLambda implements Function2 {
    public final int kind;
    public final Object owner;

public LobbyContentLambda(LobbyFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public LobbyContentLambda(Object owner, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

@Override
public Object invoke(Object arg1, Object arg2) {
    switch (kind) {
    case 0:
        Composer composer = (Composer) arg1;
        int flags = ((Integer) arg2).intValue();
        // Skips the whole group when the low two bits of the flags equal 2 and the composer may
        // skip. For example, flags 2 gives 2 and skips, while flags 3 gives 3 and composes again.
        if ((flags & 3) == 2) {
            ComposerImpl o2 = (ComposerImpl) composer;
            if (o2.getSkipping()) {
                o2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        LobbyViewModel viewModel = ((LobbyFragment) owner).getViewModel();
        ComposerImpl composer2 = (ComposerImpl) composer;
        ComposerImpl o2 = composer2;
        boolean identity = o2.changedInstance(((LobbyFragment) owner));
        Object next = o2.rememberedValue();
        // The room callback is rebuilt only when a different fragment instance arrives or no value
        // is stored yet, so recompositions reuse one object.
        if ((identity) || next == androidx.compose.runtime.i_2.a) {
            next = new LiveRoomCallback((LobbyFragment) owner, 5);
            composer2.updateRememberedValue(next);
        }
        LobbyComposablesKt.showLobbyScreen(viewModel, (Function1) next, composer2, 8);
        return Unit.INSTANCE;
    case 1:
        String label = (String) owner;
        Composer composer3 = (Composer) arg1;
        RoomScreenKt.Caption(label, composer3, androidx.compose.runtime.c_2.b0(1));
        return Unit.INSTANCE;
    default:
        Function0 onAction = (Function0) owner;
        Composer composer4 = (Composer) arg1;
        RoomScreenKt.VideoPlaceholder(onAction, composer4, androidx.compose.runtime.c_2.b0(55));
        return Unit.INSTANCE;
    }
}
}

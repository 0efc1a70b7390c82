/*
 * A single Function0 class stands in for several small UI actions: kind picks the action, and
 * first and second hold its inputs. Callers must pair each kind with matching argument types, or
 * the casts in invoke fail.
 */
package com.cyrovio.live.ui;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.cyrovio.live.viewmodel.BetState;
import com.cyrovio.live.viewmodel.InputBarMode;
import com.cyrovio.live.viewmodel.LobbyViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LobbyActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

public LobbyActionLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((Function1)first).invoke((LobbyCategory)second);
                return Unit.INSTANCE;
            case 1:
                // The state is read only for the log line; the action itself just clears loading
                // on the view model.
                boolean expanded = ((Boolean)((MutableState)second).getValue()).booleanValue();
                Log.d("LbBack", "Compose BackHandler FIRED, expanded=" + expanded);
                ((LobbyViewModel)first).setLoading(false);
                return Unit.INSTANCE;
            default:
                BetState bet = (BetState)second;
                // InlineChips switches to Normal, and any other mode switches to InlineChips.
                InputBarMode next = bet.getMode() == InputBarMode.InlineChips ? InputBarMode.Normal : InputBarMode.InlineChips;
                ((Function1)first).invoke(next);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of many room actions, chosen by kind, against a RoomViewModel. Some kinds call view
 * model methods directly. The others rewrite the state flow in a compare-and-set loop that copies
 * only a LoadedState and leaves any other state as it is.
 */
package com.cyrovio.live.ui;

import com.cyrovio.live.viewmodel.BetState;
import com.cyrovio.live.viewmodel.InputBarMode;
import com.cyrovio.live.viewmodel.LoadState;
import com.cyrovio.live.viewmodel.LoadedState;
import com.cyrovio.live.viewmodel.OverlayState;
import com.cyrovio.live.viewmodel.RoomSheet;
import com.cyrovio.live.viewmodel.RoomViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LobbyViewModelActionLambda implements Function0 {
    public final int kind;
    public final RoomViewModel viewModel;

public LobbyViewModelActionLambda(RoomViewModel viewModel, int rule) {
        this.kind = rule;
        this.viewModel = viewModel;
    }

@Override
public Object invoke() {
    switch (this.kind) {
        case 0: {
            MutableStateFlow flow = this.viewModel.getMutableState();
            Object old;
            LoadState next;
            // The loop rereads and retries whenever another writer changes the flow between the
            // read and compareAndSet, so no concurrent update is lost. A state that is not loaded
            // is written back unchanged, which succeeds on the first try.
            do {
                old = flow.getValue();
                next = (LoadState) old;
                if (next instanceof LoadedState) {
                    LoadedState loaded = (LoadedState) next;
                    next = LoadedState.copy(loaded, null, null,
                            BetState.copy(loaded.getBet(), null, null, EmptySet.INSTANCE, "", 0L, null, 33), null, 55);
                }
            } while (!flow.compareAndSet(old, next));
            return Unit.INSTANCE;
        }
        case 1:
            this.viewModel.setOverflowMenuShown(false);
            break;
        case 2: {
            RoomViewModel vm = this.viewModel;
            vm.showSheet(RoomSheet.None);
            break;
        }
        case 3: {
            RoomViewModel vm = this.viewModel;
            MutableStateFlow flow = vm.getMutableState();
            Object old;
            LoadState next;
            do {
                old = flow.getValue();
                next = (LoadState) old;
                if (next instanceof LoadedState) {
                    LoadedState loaded = (LoadedState) next;
                    OverlayState overlay = loaded.getOverlay();
                    next = LoadedState.copy(loaded, null,
                            OverlayState.copy(overlay, false, false, !overlay.getMuted(), null, 11), null, null, 59);
                }
            } while (!flow.compareAndSet(old, next));
            vm.setOverflowMenuShown(false);
            break;
        }
        case 4:
            this.viewModel.setFirstZone(true);
            break;
        case 5:
            this.viewModel.setFirstZone(false);
            break;
        case 6:
            this.viewModel.setSecondZone(true);
            break;
        case 7:
            this.viewModel.setSecondZone(false);
            break;
        // Kinds 8 and 10 make the same call.
        case 8:
            this.viewModel.toggleNetworkError();
            break;
        case 9:
            this.viewModel.setOverflowMenuShown(true);
            break;
        case 10:
            this.viewModel.toggleNetworkError();
            break;
        case 11: {
            MutableStateFlow flow = this.viewModel.getMutableState();
            Object old;
            LoadState next;
            do {
                old = flow.getValue();
                next = (LoadState) old;
                if (next instanceof LoadedState) {
                    LoadedState loaded = (LoadedState) next;
                    next = LoadedState.copy(loaded, null, null,
                            BetState.copy(loaded.getBet(), null, null, null, "", 0L, null, 23), null, 55);
                }
            } while (!flow.compareAndSet(old, next));
            return Unit.INSTANCE;
        }
        default: {
            // Adds the typed pending amount to the placed bet and clears the input
            MutableStateFlow flow = this.viewModel.getMutableState();
            Object old;
            LoadState next;
            do {
                old = flow.getValue();
                next = (LoadState) old;
                if (next instanceof LoadedState) {
                    LoadedState loaded = (LoadedState) next;
                    BetState bet = loaded.getBet();
                    // Pending text that is not a whole number, such as an empty string or 1.5,
                    // parses to null and leaves the state untouched.
                    Long pending = StringsKt.toLongOrNull(bet.getPendingAmount());
                    if (pending != null) {
                        long amount = pending;
                        // Example: a placed amount of 100 with pending "25" gives 125. This is
                        // plain long addition, so a sum past Long.MAX_VALUE wraps to a negative.
                        long newPlaced = bet.getPlacedBetAmount() + amount;
                        next = LoadedState.copy(loaded, null, null,
                                BetState.copy(bet, InputBarMode.Normal, null, null, "", newPlaced, null, 38), null, 55);
                    }
                }
            } while (!flow.compareAndSet(old, next));
            return Unit.INSTANCE;
        }
    }
    // Kinds that break out of the switch return Unit here, the same result as the early returns.
    return Unit.INSTANCE;
}
}

/*
 * Composes the lobby's upper area: a search header when expanded or a search bar otherwise, then
 * category tabs, then the room list content. Each callback it hands down is remembered in the
 * composition and keyed on the view model instance, so recompositions reuse the same callback
 * objects until a different view model arrives. The states are read through getValue during
 * composition, so a change to any of them recomposes this lambda.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.cyrovio.live.viewmodel.LobbyViewModel;
import com.cyrovio.live.viewmodel.RoomsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.reflect.KFunction;

public final class LobbyScreenLambda implements Function2 {
    public final LobbyViewModel viewModel;
    public final Function1 onSelect;
    public final MutableState expandedState;
    /**
     * Typed as State although the constructor takes MutableState; this lambda only reads the query
     * and the rooms.
     */
    public final State queryState;
    public final MutableState categoryState;
    public final State roomsState;

public LobbyScreenLambda(LobbyViewModel viewModel, Function1 onSelect, MutableState expandedState, MutableState queryState, MutableState categoryState, MutableState roomsState) {
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
        this.queryState = queryState;
        this.categoryState = categoryState;
        this.roomsState = roomsState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        // Same low-bit skip check as the other content lambdas: flags 2 with a skipping composer
        // returns at once.
        if (((flags & 3) == 2)) {
            ComposerImpl o2 = (ComposerImpl) c;
            if (o2.getSkipping()) {
                o2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        LobbyViewModel vm = this.viewModel;
        Function1 onSelect = this.onSelect;
        // Unboxing cast, so expandedState must hold a non-null Boolean.
        boolean expandedVal = (Boolean) expandedState.getValue();
        if (expandedVal) {
            ComposerImpl o = (ComposerImpl) c;
            // The two branches use different replace group keys. Switching between expanded and
            // collapsed therefore drops the other branch's remembered callbacks instead of reading
            // them from the wrong slots.
            o.startReplaceGroup(-1123461530);
            String query = (String) queryState.getValue();
            ComposerImpl o2 = o;
            // Remembered values are matched by call order within a group, so the two remember
            // steps in each branch must keep their order.
            boolean changedA = o2.changedInstance(vm);
            Object next = o2.rememberedValue();
            if ((changedA) || next == androidx.compose.runtime.i_2.a) {
                next = new LobbySearchQueryReference(vm); // the search field's vm::onSearchQueryChange
                o2.updateRememberedValue(next);
            }
            Function1 l = (Function1) (KFunction) next;
            ComposerImpl o3 = o;
            boolean chg2 = o2.changedInstance(vm);
            Object next2 = o3.rememberedValue();
            if ((chg2) || next2 == androidx.compose.runtime.i_2.a) {
                next2 = new LobbyActionCallback(vm, 0);
                o3.updateRememberedValue(next2);
            }
            LobbyComposablesKt.showSearchHeader(query, l, (Function0) next2, o, 0);
            ComposerImpl o4 = (ComposerImpl) c;
            o4.endReplaceGroup();
        } else {
            ComposerImpl o = (ComposerImpl) c;
            o.startReplaceGroup(-1123230053);
            ComposerImpl o2 = o;
            boolean changedA2 = o2.changedInstance(vm);
            Object next = o2.rememberedValue();
            if ((changedA2) || next == androidx.compose.runtime.i_2.a) {
                next = new LobbyActionCallback(vm, 1);
                o2.updateRememberedValue(next);
            }
            Function0 a = (Function0) next;
            ComposerImpl o3 = o2;
            boolean chg4 = o3.changedInstance(vm);
            Object next2 = o3.rememberedValue();
            if ((chg4) || next2 == androidx.compose.runtime.i_2.a) {
                next2 = new LobbyActionCallback(vm, 2);
                o3.updateRememberedValue(next2);
            }
            LobbyComposablesKt.showSearchBar(a, (Function0) next2, o, 0);
            ComposerImpl o4 = (ComposerImpl) c;
            o4.endReplaceGroup();
        }
        LobbyCategory catVal = (LobbyCategory) categoryState.getValue();
        ComposerImpl impl = (ComposerImpl) c;
        // This callback is keyed on vm, so a different view model instance gets a fresh callback.
        boolean chgT = impl.changedInstance(vm);
        Object next = impl.rememberedValue();
        {
            if (chgT || next == androidx.compose.runtime.i_2.a) {
                // Built only when the remembered lambda is rebuilt, so it lives exactly as long as
                // that lambda.
                Function1 showTab = new StateUpdateCallback(categoryState, 0);
                // The chosen tab also reloads the rooms of its category.
                next = (Function1<Object, Unit>) category -> {
                    showTab.invoke(category);
                    // The tab's ordinal picks the category; for example, the third enum constant
                    // gives selectCategory(2). The tab state is set before the view model is told.
                    vm.selectCategory(((LobbyCategory) category).ordinal());
                    return Unit.INSTANCE;
                };
                impl.updateRememberedValue(next);
            }
        }
        LobbyComposablesKt.showCategoryTabs(catVal, (Function1) next, impl, 48);
        RoomsState roomsVal = (RoomsState) roomsState.getValue();
        boolean chgR = impl.changedInstance(vm);
        Object next2 = impl.rememberedValue();
        {
            if (chgR || next2 == androidx.compose.runtime.i_2.a) {
                next2 = new LobbyActionCallback(vm, 3);
                impl.updateRememberedValue(next2);
            }
        }
        // onSelect is passed straight through without being remembered, so it is always the
        // instance given to the constructor.
        LobbyComposablesKt.showStateContent(roomsVal, onSelect, (Function0) next2, impl, 0);
        return Unit.INSTANCE;
    }

    }

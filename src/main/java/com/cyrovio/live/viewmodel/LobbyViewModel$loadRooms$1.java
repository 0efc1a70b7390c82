package com.cyrovio.live.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body LobbyViewModel.loadRooms launches: fetches the rooms for the query (fetchRooms) into the
 * lobby's room state. Run by the launch with the coroutine's own continuation, so the fetch suspends and resumes
 * through it.
 */
public final class LobbyViewModel$loadRooms$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LobbyViewModel viewModel;
    private final String query;

    public LobbyViewModel$loadRooms$1(LobbyViewModel viewModel, String query, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LobbyViewModelLoadRoomsKt.fetchRooms(viewModel, query, continuation);
    }
}

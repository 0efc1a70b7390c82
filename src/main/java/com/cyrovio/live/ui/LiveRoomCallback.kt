/*
 * Turns room and lobby events into effects, with kind choosing the effect and owner the object it
 * acts on. Kinds 0 to 4 work on a RoomViewModel: kind 0 opens a sheet, and kinds 1 to 4 rewrite
 * the bet inside its state. Each rewrite runs as a compare-and-set retry loop on mutableState, and
 * states other than LoadedState are written back unchanged. Any other kind starts RoomActivity
 * from a LobbyFragment for the chosen room.
 */
package com.cyrovio.live.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.cyrovio.live.viewmodel.InputBarMode
import com.cyrovio.live.viewmodel.LoadedState
import com.cyrovio.live.viewmodel.RoomSheet
import com.cyrovio.live.viewmodel.RoomViewModel
import com.cyrovio.live.viewmodel.amountText
import com.cyrovio.live.viewmodel.copy
import com.cyrovio.live.viewmodel.selectedChip
import com.cyrovio.live.viewmodel.selectedPosition

import app.room.RoomInfo

/**
 * Room and lobby callbacks, selected by [kind].
 */
class LiveRoomCallback(owner: Any?, kind: Int) : (Any?) -> Any? {
    /**
     * Holds a RoomViewModel for kinds 0 to 4 and a LobbyFragment for any other kind; a mismatch
     * throws ClassCastException on the first cast.
     */
    val owner: Any?
    val kind: Int

    init {
        this.owner = owner
        this.kind = kind
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (owner as RoomViewModel).showSheet(value as RoomSheet)
            1 ->
                {
                    val viewModel = owner as RoomViewModel
                    val mode = value as InputBarMode
                    val state = viewModel.mutableState

                    // If another writer changes the state between the read and compareAndSet, the
                    // swap fails and the new state is rebuilt from the fresh value, so no
                    // concurrent update is overwritten.
                    do {
                        val currentState = state.value
                        val newState =
                            if (currentState is LoadedState) {
                                currentState.copy(bet = currentState.bet.copy(mode = mode))
                            } else {
                                // Writing back the same state lets compareAndSet succeed, so the
                                // loop ends unless the state changed in between.
                                currentState
                            }
                    } while (!state.compareAndSet(currentState, newState))
                }
            2 ->
                {
                    val viewModel = owner as RoomViewModel
                    val position = value as String
                    val state = viewModel.mutableState

                    do {
                        val currentState = state.value
                        val newState =
                            if (currentState is LoadedState) {
                                val bet = currentState.bet
                                // Choosing the selected position again clears the selection.
                                val selected = if (bet.selectedPosition == position) null else position
                                // selectedPositions mirrors the single selection and holds either
                                // that one position or nothing.
                                val positions: Set<String> = if (selected != null) setOf(selected) else emptySet()
                                var mode = bet.mode
                                // Example: choosing a position while in Normal mode switches to
                                // InlineNumpad; clearing a selection leaves the mode as it was.
                                if (mode == InputBarMode.Normal && selected != null) {
                                    mode = InputBarMode.InlineNumpad
                                }
                                currentState.copy(
                                    bet = bet.copy(mode = mode, selectedPosition = selected, selectedPositions = positions),
                                )
                            } else {
                                currentState
                            }
                    } while (!state.compareAndSet(currentState, newState))
                }
            3 ->
                {
                    val viewModel = owner as RoomViewModel
                    val digit = value as Char
                    val state = viewModel.mutableState

                    do {
                        val currentState = state.value
                        val newState =
                            if (currentState is LoadedState) {
                                val bet = currentState.bet
                                // The amount input holds at most 8 characters.
                                currentState.copy(bet = bet.copy(amountText = (bet.amountText + digit).take(8)))
                            } else {
                                currentState
                            }
                    } while (!state.compareAndSet(currentState, newState))
                }
            4 ->
                {
                    val viewModel = owner as RoomViewModel
                    val amount = value as Long
                    val state = viewModel.mutableState

                    do {
                        val currentState = state.value
                        val newState =
                            if (currentState is LoadedState) {
                                val bet = currentState.bet
                                val selectedChip = bet.selectedChip
                                // Choosing the selected chip again clears it.
                                val chip = if (selectedChip == null || selectedChip != amount) amount else null
                                val text = chip?.toString() ?: ""
                                currentState.copy(bet = bet.copy(amountText = text, selectedChip = chip))
                            } else {
                                currentState
                            }
                    } while (!state.compareAndSet(currentState, newState))
                }
            else ->
                {
                    val fragment = owner as LobbyFragment
                    val room = value as RoomInfo

                    // The refresh flag is set on every room opening, before the new screen starts.
                    fragment.needsRefresh = true
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    val context: Context = fragment.requireContext()
                    val roomId = room.id
                    val intent = Intent(context, RoomActivity::class.java)
                    // RoomActivity has to read the room id under this same extra key.
                    intent.putExtra("extra_room_id", roomId)
                    // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
        }
        // Every kind returns Unit, whatever its branch produced.
        return Unit
    }
}

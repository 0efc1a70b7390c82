/*
 * One callable object dispatches on kind. Kinds 0 and 1 clear and set the loading flag, and kinds
 * 2 and 3 reload rooms with the current query. target must be of the type the kind expects, or the
 * cast throws ClassCastException.
 */
package com.cyrovio.live.ui

import androidx.lifecycle.ViewModelProvider
import com.cyrovio.live.viewmodel.LobbyViewModel

/**
 * Lobby actions selected by [kind]; the last one resolves the fragment's [LobbyViewModel].
 */
class LobbyActionCallback(
    val target: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> (target as LobbyViewModel).setLoading(false)
            1 -> (target as LobbyViewModel).setLoading(true)
            2 -> {
                val viewModel = target as LobbyViewModel
                viewModel.loadRooms(viewModel.mutableQuery.value)
            }
            3 -> {
                val viewModel = target as LobbyViewModel
                viewModel.loadRooms(viewModel.mutableQuery.value)
            }
            else -> {
                val fragment = target as LobbyFragment
                // The fragment's own store and default factory are used, so repeated calls for one
                // fragment return the same view model instance.
                return ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras,
                )[LobbyViewModel::class]
            }
        }
        // Every action kind returns Unit; only the fragment branch returns a value.
        return Unit
    }
}

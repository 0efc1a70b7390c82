package com.cyrovio.live.ui

import com.cyrovio.live.viewmodel.LobbyViewModel

/**
 * The lobby's click and back actions, by [id]: 0 selects the category tab [second] through the callback [first];
 * 1 is the back key while the search is open (its state [second]): the search closes and the full list reloads.
 */
class AppContext(
    private val first: Any?,
    private val second: Any?,
    private val id: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            0 -> (first as (Any?) -> Unit)(second)
            1 -> (first as LobbyViewModel).setLoading(false)
            else -> throw IllegalArgumentException("AppContext: no case $id")
        }
        return Unit
    }
}

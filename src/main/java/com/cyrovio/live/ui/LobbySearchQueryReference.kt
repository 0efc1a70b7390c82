/*
 * Function object bound to a LobbyViewModel. It takes the new search text, stores it in
 * mutableQuery and then loads rooms for that same text, in that order.
 */
package com.cyrovio.live.ui

import com.cyrovio.live.viewmodel.LobbyViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LobbySearchQueryReference(
    viewModel: Any?,
) : FunctionReferenceImpl(
    1,
    viewModel,
    LobbyViewModel::class.java,
    "onSearchQueryChange",
    "onSearchQueryChange(Ljava/lang/String;)V",
    0,
),
    (String) -> Any? {
    override operator fun invoke(p1: String) {
        val viewModel = receiver as LobbyViewModel
        viewModel.mutableQuery.value = p1
        viewModel.loadRooms(p1)
    }
}

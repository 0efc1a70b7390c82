/*
 * Runs the first image search for one channel as a suspend function of a coroutine scope. It hands
 * its shared Compose states to requestSearch with isReset set, so the load starts over rather than
 * appending.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class InitialSearchEffect(
    private val channelId: String,
    private val channelType: Byte,
    private val loading: MutableState<Boolean>,
    private val canLoadMore: MutableState<Boolean>,
    private val page: MutableIntState,
    private val cells: SnapshotStateList<ImageSearchItem>,
    private val noData: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used here; requestSearch receives the caller's state objects
        // and not copies of their values.
        requestSearch(
            channelId = channelId,
            channelType = channelType,
            isLoading = loading,
            hasMore = canLoadMore,
            startPage = page,
            imageData = cells,
            searchFinished = noData,
            isReset = true
        )
    }
}

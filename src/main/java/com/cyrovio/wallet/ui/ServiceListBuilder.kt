/*
 * Registers a list of items with a lazy list scope through i_2.o, in one of two modes. Mode 0
 * treats items as a list of ServiceInfo and content as a selection callback, passing ItemContent
 * as the item content. Any other mode treats items as a snapshot state list and content as a
 * MutableState, passing RowItemContent. In both modes keys come from a lambda object applied to
 * the item at each position, and the content type is always null.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.MutableState as d1_2

import com.cyrovio.uikit.chat.search.image.ImageSearchLambdas
import com.cyrovio.wallet.entity.ServiceInfo
import lambdas.KeyLambdas
import torrifen.ui.RowItemContent
import androidx.compose.foundation.lazy.o

class ServiceListBuilder(
    private val items: List<*>,
    private val index: Int,
    private val content: Any?,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(first: Any?) {
        when (mode) {
            0 -> {
                val onSelect = content as (ServiceInfo) -> Unit
                val scope = first as androidx.compose.foundation.lazy.o_2
                val keyOf = ImageSearchLambdas(24)
                val noContentType: (Any?) -> Any? = { null }
                val services = items
                // size is read once here, while key and contentType look items up by position only
                // when called.
                val size = services.size
                val key = { position: Int -> keyOf.invoke(services[position]) }
                val contentType = { position: Int -> noContentType(services[position]) }
                // ItemContent receives the whole list, index and onSelect. The casts of items and
                // content are unchecked.
                val itemContent = androidx.compose.runtime.internal.a_2(
                    -632812321,
                    ItemContent(services as List<ServiceInfo>, index, onSelect),
                    true,
                )
                (scope as androidx.compose.foundation.lazy.i_2).o(size, key, contentType, itemContent)
            }
            else -> {
                // stateList is passed to RowItemContent in two argument positions, together with
                // index and selection.
                val stateList = items as androidx.compose.runtime.snapshots.o_2
                val selection = content as d1_2<*>
                val scope = first as androidx.compose.foundation.lazy.o_2
                val keyOf = KeyLambdas(3)
                val noContentType: (Any?) -> Any? = { null }
                val size = stateList.size
                val key = { position: Int -> keyOf.invoke(stateList[position]) }
                val contentType = { position: Int -> noContentType(stateList[position]) }
                val itemContent = androidx.compose.runtime.internal.a_2(
                    -632812321,
                    RowItemContent(stateList, index, stateList, selection),
                    true,
                )
                (scope as androidx.compose.foundation.lazy.i_2).o(size, key, contentType, itemContent)
            }
        }
    }
}

package torrifen.groupui

import androidx.compose.foundation.lazy.r_2

/**
 * The reading a snapshot flow of the member list watches (CollectMembersFlow), by [kind]:
 * 5: the index of the last item shown in [state], or -1 when none is; ScrollLoadCollector loads
 * the next page once it nears the end of the list.
 */
class ListIndexReader(private val state: r_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
    }
}

package com.cyrovio.uikit.chat.search.member

import androidx.compose.runtime.Composer
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.ui.components.l8.renderIn

/** [SearchWithMemberContent] in compiled form, as the member search's content class calls it (the caller's composer). */
@Suppress("UNCHECKED_CAST")
fun MemberSearchItems(
    isLocalSearch: Boolean,
    messages: List<*>,
    uid: String,
    channelId: String,
    channelType: String,
    onItemClick: (Any?) -> Unit,
    loadNextPage: () -> Unit,
    onBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
) = renderIn(composer) {
    SearchWithMemberContent(
        isLocalSearch, messages as List<GlobalMessage>, uid, channelId, channelType,
        onItemClick as (GlobalMessage) -> Unit, loadNextPage, onBackClick,
    )
}

package com.cyrovio.uikit.search.remote

// The global search's rows under the names their click handlers (LiveUiAction) use.
typealias ChannelSearchResult = GChannelRow
typealias UserSearchResult = GSearchMore
typealias MessageSearchResult = GMessageRow

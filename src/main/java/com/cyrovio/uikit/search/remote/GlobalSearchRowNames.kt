package com.cyrovio.uikit.search.remote

/** The rows of the global search list under the names the search answer (SearchResultFunction mode 0) builds them by. */
typealias GlobalHeaderRow = GHeader
typealias GlobalChannelRow = GChannelRow
typealias GlobalSearchMoreRow = GSearchMore
typealias GlobalMessageRow = GMessageRow

/*
 * Row carrying a search keyword, which the list draws as a prompt bar.
 */
package com.cyrovio.uikit.search.remote

data class GSearchMore(val keyword: String) : SearchResultListener

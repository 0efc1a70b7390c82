/*
 * Section title row; data class equality compares only the text.
 */
package com.cyrovio.uikit.search.remote

data class GHeader(val text: String) : SearchResultListener

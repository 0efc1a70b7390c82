package com.cyrovio.uikit.chat.search.date

import androidx.compose.runtime.Composable

/** The date search's month header (SectionHeader) under the name the merged recompose lambda (ComposeContentLambda) calls. */
@Composable
fun SearchByDateContent(title: String) {
    SectionHeader(title)
}

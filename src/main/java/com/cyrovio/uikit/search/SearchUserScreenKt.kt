/*
 * Supplies a one-shot side effect for the user search screen that focuses the field and may start
 * an initial search whose result fills the caller's state holders.
 */
package com.cyrovio.uikit.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import api.UserSearchApi

// Focuses the search field and, when the screen was opened with a key, runs the search once
@Composable
internal fun searchUserScreenEffect(
    focusRequester: FocusRequester,
    initialKey: String?,
    keyword: State<String>,
    result: MutableState<SearchUserEntity?>,
    applied: MutableState<Boolean>,
    searched: MutableState<Boolean>,
) {
    // Keyed on Unit, so this runs once when it enters composition, not again when keyword changes.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        initialKey.takeIf { it?.isNotEmpty() == true }?.let {
            // initialKey only decides whether to search. The query itself is the trimmed keyword,
            // and a blank keyword sends no request.
            keyword.value.trim().takeIf { trimmed -> trimmed.isNotEmpty() }?.let { search ->
                UserSearchApi.searchUser(search) { entity ->
                    result.value = entity
                    applied.value = true
                    searched.value = true
                }
            }
        }
    }
}

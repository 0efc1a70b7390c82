package com.cyrovio.login.ui

import androidx.compose.runtime.MutableState

/** The int a login screen keeps in [state] (e.g. the chosen sign-up way: 0 phone, else user name). */
fun readIntState(state: MutableState<Int>): Int = state.value

package com.cyrovio.security.ui

// Counts down from 60 to 0, one step per second.
internal suspend fun countdownSeconds(countdown: androidx.compose.runtime.MutableIntState) {
    countdown.intValue = 60
    while (countdown.intValue > 0) {
        kotlinx.coroutines.delay(1000)
        countdown.intValue--
    }
}

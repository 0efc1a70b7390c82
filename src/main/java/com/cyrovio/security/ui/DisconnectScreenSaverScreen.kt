package com.cyrovio.security.ui

// Adds one to the elapsed seconds after every second, until cancelled.
internal suspend fun countElapsedSeconds(elapsed: androidx.compose.runtime.MutableIntState) {
    while (true) {
        kotlinx.coroutines.delay(1000L); elapsed.intValue++
    }
}

package com.cyrovio.security.ui

// Adds one to the elapsed seconds after every second, until cancelled.
internal suspend fun countElapsedSeconds(elapsed: androidx.compose.runtime.MutableIntState) {
    while (true) {
        kotlinx.coroutines.delay(1000L); elapsed.intValue++
    }
}

/**
 * The disconnect screen saver: the elapsed time since it opened, mm:ss. It closes (onBack) once the
 * IM connection is back (status 1 or 3) or on "close_disconnect_screen"; both hooks go when it
 * leaves composition.
 */
@androidx.compose.runtime.Composable
fun DisconnectScreenSaverScreen(onBack: () -> Unit) {
    androidx.compose.runtime.DisposableEffect(Unit) {
        DisconnectScreenSaverAction(onBack, 1).invoke(this) as androidx.compose.runtime.DisposableEffectResult
    }
    SecurityScreens.screenSaverCountdownScreen(onBack)
}

package com.cyrovio.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.theme.BetTints
import app.theme.LocalBetTints
import com.cyrovio.live.net.ApiClient

/**
 * The frame of the live screens: the live service is made ready (it is built on first use) and the bet
 * tints are handed to the content.
 */
@Composable
fun LiveApiScope(content: @Composable () -> Unit) {
    remember { ApiClient.getLiveApi() }
    CompositionLocalProvider(LocalBetTints provides BetTints()) {
        content()
    }
}

/** The room screen as RoomActivity shows it: leaving the room goes back to the lobby. */
@Composable
fun RoomComposeScreen(roomId: String, onBackToLobby: () -> Unit) {
    RoomScreen(roomId = roomId, onBack = onBackToLobby)
}

/*
 * Renders a centered column with a bold fixed heading, the reason text centered below it, and a
 * button that hands its click to onNavigateToMainPage. The screen holds no state, so what it shows
 * depends only on reason.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 钱包禁用页：the reason the wallet was disabled and one button back to the main page.
 */
@Composable
fun WalletForbiddenScreen(reason: String, onNavigateToMainPage: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "钱包禁用", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(16.dp))
        // reason is shown as given; an empty string leaves only the spacing between the heading
        // and the button.
        Text(text = reason, fontSize = 15.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        // The click is passed through unchanged, so any navigation is up to the caller.
        Button(onClick = onNavigateToMainPage) {
            Text(text = "返回首页")
        }
    }
}

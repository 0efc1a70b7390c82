/*
 * Collects a payment password on an on-screen number pad. The digits typed so far live in one
 * remembered string. The row of six boxes reads that string to draw a dot for each digit. The
 * pad's taps append to it or shorten it, and the tap that brings it to PIN_LENGTH passes it to
 * onComplete.
 */
package com.cyrovio.wallet.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.ui.components.l8.L8Scaffold
import theme.appColors

/** Length of a payment password. */
private const val PIN_LENGTH = 6

/**
 * 支付密码输入页：[title] over six dots and a number pad; the sixth digit hands the password to
 * [onComplete]. The caller keys this by its step, so each entry starts empty.
 */
@Composable
fun PaymentPasswordScreen(
    context: Context,
    title: String,
    onBack: () -> Unit,
    onComplete: (String) -> Unit
) {
    val colors = appColors()
    // remember keeps the typed digits across recompositions, so the field only starts empty again
    // when this composable enters composition anew.
    var input by remember { mutableStateOf("") }
    // The bar title is always "支付密码"; the caller's title appears as the heading inside the page
    // instead.
    L8Scaffold(title = "支付密码", onBack = onBack) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                for (i in 0 until PIN_LENGTH) {
                    Box(
                        modifier = Modifier.size(40.dp)
                            .border(1.dp, Color(0xFFCCCCCC), RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Box i gets a dot while i < input.length; with "123" typed, boxes 0 to 2
                        // show dots and boxes 3 to 5 stay empty.
                        if (i < input.length) {
                            Box(Modifier.size(10.dp).background(colors.textPrimary, CircleShape))
                        }
                    }
                }
            }
            Spacer(Modifier.height(32.dp))
            // Twelve keys chunked by three give four rows; the blank entry fills the bottom-left
            // slot so "0" sits under "8".
            val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除")
            for (row in keys.chunked(3)) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    for (key in row) {
                        // An empty key gets no clickable modifier, so it is an inert spacer.
                        Box(
                            modifier = Modifier.size(72.dp, 52.dp).then(
                                if (key.isEmpty()) Modifier else Modifier.clickable {
                                    if (key == "删除") {
                                        // On empty input, dropLast(1) returns "", so delete does
                                        // nothing.
                                        input = input.dropLast(1)
                                    } else if (input.length < PIN_LENGTH) {
                                        // Digits are appended only while fewer than six are held;
                                        // taps past that are ignored.
                                        input += key
                                        // onComplete fires only on the tap that reaches six
                                        // digits, e.g. "12345" then "6". The input stays "123456"
                                        // afterwards, so it fires again only after a delete and a
                                        // new sixth digit.
                                        if (input.length == PIN_LENGTH) onComplete(input)
                                    }
                                }
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The delete key shows its label, and the blank key shows empty text.
                            Text(key, color = colors.textPrimary, fontSize = 22.sp)
                        }
                    }
                }
            }
        }
    }
}

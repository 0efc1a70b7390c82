package com.cyrovio.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The scan result text (ScanComposables.showResultText) under the name its recompose lambda (ComposeContentLambda) calls. */
@Composable
fun ScanOtherResultContent(result: String) {
    ScanComposables.showResultText(result, currentComposer, 0)
}

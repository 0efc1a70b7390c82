/*
 * Shows a scanned text result in full under a titled scaffold whose back action closes the page.
 */
package com.cyrovio.scan

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.droid.R
import style.AppColors
import style.Dimens
import theme.LocalThemeColors

/**
 * 扫一扫（其他结果）
 */
class WKScanOtherResultActivity : L8ComposeActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "result" extra becomes an empty string, so the page then shows only the title.
        val result = intent.getStringExtra("result") ?: ""
        setL8Content {
            val title = getString(R.string.wk_scan_module_other_result)
            L8Scaffold(title, ::finish) {
                val colors = LocalThemeColors.current
                // Padding comes after verticalScroll, so the margins sit inside the scrolled
                // content and long text scrolls together with them.
                Text(
                    text = result,
                    color = colors.textPrimary,
                    fontSize = AppColors.bodyTextSize,
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.pagePadding)
                )
            }
        }
    }
}

package com.cyrovio.wallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cyrovio.base.base.L8ComposeActivity
import kotlinx.coroutines.delay

class PaymentPasswordSuccessActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            PaymentPasswordSuccessScreen(onDone = ::openWalletAndFinish)
        }
    }

    private fun openWalletAndFinish() {
        startActivity(Intent(this, WalletHomeComposeActivity::class.java).apply {
            // CLEAR_TOP removes activities above an existing wallet home, so back cannot return to
            // the password pages.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        finish()
    }

    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // 设置支付密码成功页: 返回时回到钱包页, 而不是回到设置密码页
        val intent = Intent(this, WalletHomeComposeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }
}

// PaymentPasswordSuccessScreen(onDone) is built from its fuller copy in WalletScreens.kt (the
// success image, a tap to leave, and the same timed leave); this file's copy was dropped.

package com.cyrovio.login.ui

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.LocalCacheProvider
import login.api.LoginApi

class PCLoginViewComposeActivity : L8ComposeActivity() {

    @JvmField
    val muteEnabled = mutableStateOf(false)

    /** The same state under the name the compiled content reads it by. */
    val muteState get() = muteEnabled

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Mute is on only when the cached int under the prefixed key is exactly 1. Any other value
        // counts as off.
        muteEnabled.value = LocalCacheProvider.getInstance().getInt("${AppConfig.getKeyPrefix()}_mute_of_app") == 1

        setL8Content {
            PCLoginContent(
                muteEnabled = muteEnabled.value,
                onBack = { finish() },
                onLogin = { logoutPC() },
            )
        }
    }

    /** Signs the web/PC session out (POST user/pc/quit); 200 closes the screen. */
    fun logoutPC() {
        LoginApi.INSTANCE.quitPc(LoginResultCallback(this, 0))
    }

    companion object {
        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }
}

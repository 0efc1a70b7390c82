package androidx.media3.common

import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import app.net.api.ErrorCallback
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.LocalCacheProvider
import com.cyrovio.login.ui.PCLoginViewComposeActivity
import com.cyrovio.uikit.user.StateUpdater
import core.AppContextHolder

/**
 * The answer of a settings request, by kind: e(code, msg) (also its ErrorCallback) applies the
 * sent value on success (code 200) and shows the message otherwise.
 * - 0: the lock-screen delay: b becomes the shown delay a (minutes), which the stored user keeps.
 * - 4: the app's mute on the PC sign-in screen a: b (1 muted) is stored and shown.
 * - 6: the sex picked on the profile: a (the profile's field updater) gets b.
 */
class l_2 : ErrorCallback {
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Int

    constructor(a: Any?, b: Int, kind: Int) {
        this.a = a
        this.b = b
        c = kind
    }

    constructor(minutes: Int, state: MutableIntState) {
        a = minutes
        b = state
        c = 0
    }

    @Suppress("UNCHECKED_CAST")
    fun e(code: Int, msg: String?) {
        if (code != 200) {
            if (!msg.isNullOrEmpty()) {
                Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.TOP, 0, 400)
                }.show()
            }
            return
        }
        when (c) {
            0 -> {
                (b as MutableIntState).intValue = a as Int
                AppConfig.saveUserInfo(AppConfig.getUserInfo().also { it.lock_after_minute = a })
            }
            4 -> {
                val value = b as Int
                LocalCacheProvider.getInstance().putInt("${AppConfig.getKeyPrefix()}_mute_of_app", value)
                (a as PCLoginViewComposeActivity).muteEnabled.value = value == 1
            }
            else -> (a as StateUpdater<Any?>).invoke(b)
        }
    }

    override fun notifyError(errCode: Int, errMsg: String?) = e(errCode, errMsg)
}

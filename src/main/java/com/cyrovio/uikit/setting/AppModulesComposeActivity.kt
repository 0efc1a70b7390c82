/*
 * Lists the server's app modules and lets the user switch them off. onCreate marks each module
 * checked when its status is 1 and its sid is not in the comma-separated KEY_OFF list, then hands
 * the list to AppModulesCallback. toggle flips one module in modulesState; save stores every
 * unchecked sid under KEY_OFF and asks to restart, with the answer going to the same callback.
 */
package com.cyrovio.uikit.setting

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import api.AppModuleApi
import app.chat.util.BottomSheetDialogs
import app.net.api.ResultCallback
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.AppModule
import java.util.ArrayList

/** 功能模块页面 Compose Activity */
class AppModulesComposeActivity : L8ComposeActivity() {
    @JvmField
    val modulesState: MutableState<Any> = mutableStateOf(emptyList<AppModule>())

    private val callback by lazy { AppModulesCallback(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WKBaseModel().request(WKBaseModel.createService(AppModuleApi::class.java).getAppModules(), object : ResultCallback {
            override fun onSuccess(data: Any) {
                @Suppress("UNCHECKED_CAST")
                val modules = ArrayList(data as List<AppModule>)
                // A module turned off earlier stays off.
                val off = AppConfigStore.getInstance().readString(KEY_OFF).split(",")
                // For example, with "b,c" stored, a module with sid "a" and status 1 is checked
                // and one with sid "b" is not; a module whose status is not 1 is unchecked
                // whatever the list holds.
                modules.forEach { it.checked = it.status == 1 && it.sid !in off }
                callback.onLoadResult(200, null, modules)
            }

            override fun onFailure(errCode: Int, errMsg: String) = callback.onLoadResult(errCode, errMsg, null)
        })
        setL8Content { SettingsScreenLambda(this, 0).invoke(currentComposer, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    fun toggle(module: AppModule) {
        val modules = (modulesState.value as List<AppModule>).map {
            // The toggled module becomes a new AppModule, but the copy carries only sid, name,
            // desc, status and the flipped checked.
            if (it.sid != module.sid) it else AppModule().apply {
                sid = it.sid; name = it.name; desc = it.desc; status = it.status; checked = !it.checked
            }
        }
        modulesState.value = modules
    }

    /** Keeps the modules turned off, then offers to restart so they take effect. */
    @Suppress("UNCHECKED_CAST")
    fun save() {
        // Modules whose status is not 1 are unchecked too, so they are stored as off; for example,
        // a checked with b and c unchecked gives "b,c".
        val off = (modulesState.value as List<AppModule>).filter { !it.checked }.joinToString(",") { it.sid }
        AppConfigStore.getInstance().putString(KEY_OFF, off)
        BottomSheetDialogs.show(this, "", "重启后生效，是否立即重启?", true, "", "重启", 0, callback)
    }

    companion object {
        const val KEY_OFF = "wk_app_modules_off"
    }
}

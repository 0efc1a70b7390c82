package com.cyrovio.uikit.user

import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import server.StubServer

/** The backend stand-in on loopback, the app pointed at it, and one registered user signed in on this device. */
class SignedInUser(name: String = "Tester", username: String = "tester_1") {
    val server: StubServer = StubServer.start().quiet(true)
    val uid: String

    init {
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        val account = server.store().registerByUsername(name, username, "secret123", "device-1")
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
        uid = account.get("uid").asString
    }
}

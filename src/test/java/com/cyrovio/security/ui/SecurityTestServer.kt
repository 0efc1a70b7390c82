package com.cyrovio.security.ui

import android.os.Looper
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend stand-in on loopback with one account signed in on this device ("device-2"), after
 * an earlier login from another phone ("device-1"), both through POST user/login as the login
 * screen sends it.
 */
class SecurityTestServer {
    val server: StubServer = StubServer.start().quiet(true)
    val uid: String

    init {
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        server.store().registerByUsername("Tester", "tester_1", "secret123", null)
        login("device-1", "Old Phone", "P1")
        val account = login("device-2", "This Phone", "P2")
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
        uid = account.get("uid").asString
    }

    private fun login(deviceId: String, name: String, model: String): JsonObject {
        val body = """{"username":"tester_1","password":"secret123","device":{"device_id":"$deviceId","device_name":"$name","device_model":"$model"}}"""
        val c = URL(server.apiBaseUrl() + "/v1/user/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    fun user() = server.store().user(uid)

    /** Runs the main looper (where replies land) until [done], for up to 30 s. */
    fun await(what: () -> Any? = { null }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no reply in time: " + what() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun stop() = server.stop()
}

package com.cyrovio.base.common

import android.widget.Toast
import app.AppContextHolder
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.entity.AppVersion
import com.cyrovio.uikit.setting.AppVersionHandler
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's newest release for a platform. */
interface AppVersionApi {
    @GET("common/appversion")
    fun getNewestVersion(@Query("os") os: String, @Query("version") version: String): Observable<AppVersion>
}

/**
 * 检查新版本: asks the server for its newest release and hands it on when it is newer than the
 * installed one, else null (with a toast when [showToast] and the check was asked for by the user).
 */
object AppVersionChecker {
    fun checkVersion(showToast: Boolean, callback: (AppVersion?) -> Unit) {
        val context = AppContextHolder.instance.getAppContext()
        val installed = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (_: Exception) {
            ""
        }
        WKBaseModel().request(
            WKBaseModel.createService(AppVersionApi::class.java).getNewestVersion("android", installed),
            object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    val version = result as? AppVersion
                    if (version != null && isNewer(version.app_version, installed)) {
                        callback(version)
                        return
                    }
                    if (showToast) Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
                    callback(null)
                }

                override fun onFailure(code: Int, msg: String?) {
                    if (showToast && !msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    callback(null)
                }
            },
        )
    }

    fun checkVersion(showToast: Boolean, handler: AppVersionHandler) = checkVersion(showToast) { handler.showUpdateDialog(it) }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    fun isNewer(offered: String, installed: String): Boolean {
        val a = offered.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}

/** Another name of [AppVersionChecker] (the about screen's). */
object VersionCheckHolder {
    @JvmField
    val checker = AppVersionChecker
}

package app.setting

import android.util.Log
import androidx.profileinstaller.c_2
import app.net.api.ResultCallback

/**
 * The reply of the chat background list (ChatApiService.getChatBgList): the list goes to the
 * screen's holder ([onLoaded], c_2 kind 21), which shows it after the blank "no background"
 * entry; a failure is logged and the list stays as it was.
 */
class ChatApiCallback(private val onLoaded: c_2) : ResultCallback {
    override fun onSuccess(data: Any?) {
        onLoaded.replaceChatBgList("", data as? List<*> ?: emptyList<Any>())
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        Log.e("ChatBgList", "chat background list failed: $errCode $errMsg")
    }
}

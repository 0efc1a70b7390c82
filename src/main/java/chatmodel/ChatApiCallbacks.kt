package chatmodel

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.net.api.DetailedResultCallback
import app.net.api.ResultCallback
import appcontext.AppContextHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity

private const val TAG = "ChatApi"

/**
 * The reply of the third-party sign-in ("get_wx_token"): the account is stored, which connects
 * the IM, and the app starts again at its first screen; a refusal shows the server's message.
 */
class DeviceLoginCallback : DetailedResultCallback {
    override fun onSuccess(data: Any?) {
        val user = data as? UserInfoEntity
        val context = AppContextHolder.instance.context()
        if (user == null || TextUtils.isEmpty(user.token)) {
            Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show()
            return
        }
        AppConfig.saveUserInfo(user)
        val intent = Intent()
        intent.setClassName(context, "com.cyrovio.MainActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    override fun onFail(errCode: Int, errMsg: String?, errJson: String?) {
        Toast.makeText(AppContextHolder.instance.context(), errMsg, Toast.LENGTH_SHORT).show()
    }
}

/** The reply of a reaction: the server tells both sides to sync the message's reactions; a failure is logged. */
class ReactionCallback : ResultCallback {
    override fun onSuccess(data: Any?) {
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        Log.e(TAG, "reaction failed: $errCode $errMsg")
    }
}

/** The reply of a read receipt: the read counts come back with the message extras; a failure is logged. */
class ReadMsgCallback : ResultCallback {
    override fun onSuccess(data: Any?) {
    }

    override fun onFailure(errCode: Int, errMsg: String?) {
        Log.e(TAG, "read receipt failed: $errCode $errMsg")
    }
}

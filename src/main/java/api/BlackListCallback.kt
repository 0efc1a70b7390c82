/*
 * Updates the blacklist on target's delegate, which must be a BlackListComposeActivity or the cast
 * throws ClassCastException.
 */
package api

import androidx.lifecycle.r1
import app.net.api.ResultCallback
import com.cyrovio.security.entity.UserInfo
import com.cyrovio.security.ui.BlackListComposeActivity

/**
 * 把黑名单请求结果交给 [BlackListComposeActivity]：成功时写入返回的列表，失败且状态码为 200 时写入空列表。
 */
class BlackListCallback(
    val target: r1
) : ResultCallback {
    override fun onSuccess(response: Any) {
        (target.delegate as BlackListComposeActivity).blackList.value = response as List<UserInfo>
    }

    override fun onFailure(code: Int, msg: String) {
        val emptyList = emptyList<UserInfo>()
        // Only failure code 200 clears the list; other codes keep the current list, and msg is
        // ignored.
        if (code == 200) {
            (target.delegate as BlackListComposeActivity).blackList.value = emptyList
        }
    }
}

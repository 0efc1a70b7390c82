package app.locale

import app.action.GroupAvatarHelper
import upload.UploadListener

/**
 * Upload listener that hands the result on as a code, picked by kind.
 * 5: group avatar upload; 200 on success, 0 on failure, to GroupAvatarHelper.refreshAvatarCache.
 */
class LocaleHelper(val target: Any, val kind: Int) : UploadListener {

    override fun onStart() {
    }

    override fun onResult(clientMsgNo: Int, `object`: Any?) {
        report(200)
    }

    override fun onFailure(msg: String?) {
        report(0)
    }

    private fun report(code: Int) {
        when (kind) {
            5 -> (target as GroupAvatarHelper).refreshAvatarCache(code)
            else -> {
            }
        }
    }
}

package security

import app.net.api.ErrorCallback
import chat.group.GroupApi
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.imsdk.WKIM
import friends.call

/** Holds one shared [SecurityModel], as AccountModels holds the AccountModel. */
object SecurityModels {
    @JvmField
    val model = SecurityModel()
}

/** Requests about one member of a group, made from the member's dialogs. */
class SecurityModel {
    /**
     * The text typed for member [uid] of group [groupNo] becomes the member's nickname in the
     * group; once the server accepts it, the stored member carries it too.
     */
    fun submit(groupNo: String, uid: String, text: String, back: ErrorCallback?) {
        val api = WKBaseModel.createService(GroupApi::class.java)
        call(api.updateMemberRemark(groupNo, uid, hashMapOf<String, Any>("remark" to text)), back) {
            WKIM.getInstance().channelMembersManager.updateRemarkName(groupNo, 2, uid, text)
        }
    }
}

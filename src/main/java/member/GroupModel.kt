package member

import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel

/** The member pick's requests (RedPacketSendAction mode 1). */
object GroupModel : WKBaseModel() {
    /** [type] "add" or "remove" the members [uids] of the group [groupNo]; the answer goes to [callback]. */
    fun updateMembers(groupNo: String, type: String, uids: List<String>, callback: ErrorCallback) {
        val body = hashMapOf<String, Any>("uids" to uids)
        request(WKBaseModel.createService(GroupService::class.java).updateMembers(groupNo, type, body), MemberRequestListener(callback))
    }
}

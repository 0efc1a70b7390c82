package users

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.uikit.enity.OnlineUser
import com.cyrovio.uikit.group.MemberListState

/** Looks up the online state of a page of members and hands it to the member list. */
object UserInfoLoader : WKBaseModel() {
    private val api: OnlineApi get() = WKBaseModel.createService(OnlineApi::class.java)

    /**
     * Asks the server for [uids]' online state; [state] gets the list, or null on a failure (every
     * member then shows offline).
     */
    fun loadUsers(uids: List<String>, state: MemberListState) {
        request(api.onlineUsers(uids), object : ResultCallback {
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(data: Any?) {
                state.updateMembers(data as? List<OnlineUser>)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                state.updateMembers(null)
            }
        })
    }
}

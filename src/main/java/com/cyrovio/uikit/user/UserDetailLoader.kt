package com.cyrovio.uikit.user

import androidx.compose.runtime.MutableState
import api.UserApi
import com.cyrovio.uikit.enity.UserInfo

// Loads the details of uid (in the context of groupId) and stores them on success.
internal fun loadUserDetail(
    uid: String,
    groupId: String,
    info: MutableState<UserInfo?>
) {
    // Non-200 codes keep the previous info; a 200 with a null user clears it.
    UserApi.getUserDetail(uid, groupId) { code: Int, _: String?, user: UserInfo? ->
        if (code == 200) {
            info.value = user
        }
    }
}

package com.cyrovio.uikit.user

import androidx.compose.runtime.MutableState
import com.cyrovio.base.common.ChannelApi
import com.cyrovio.base.entity.ChannelInfoEntity

// Loads the channel info of uid and writes name, sex and short number into the given states.
internal fun loadMyInfo(
    uid: String,
    name: MutableState<String>,
    sex: MutableState<Int>,
    shortNo: MutableState<String>
) {
    // Result code and message are ignored; a null entity changes nothing.
    ChannelApi.fetchChannelInfo(uid, 1.toByte()) { _: Int, _: String?, entity: ChannelInfoEntity? ->
        if (entity != null) {
            // A null or empty name keeps the previous value.
            if (!entity.name.isNullOrEmpty()) name.value = entity.name
            val extra = entity.extra
            if (extra != null) {
                // Sex is taken only when stored as a Number, short_no only as a String.
                val s = extra["sex"]
                if (s is Number) sex.value = s.toInt()
                val no = extra["short_no"]
                if (no is String) shortNo.value = no
            }
        }
    }
}

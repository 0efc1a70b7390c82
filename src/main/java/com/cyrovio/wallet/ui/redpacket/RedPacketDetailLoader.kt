/*
 * Calls loadRedPacketDetail on j_2.x() and writes the outcome into Compose state that the caller
 * owns: the loading flag, the packet info and the claim list. Both callbacks clear the loading
 * flag first. A successful response that carries a result replaces the info and the claim list. A
 * failed response or a call failure instead shows a short toast near the top of the screen, using
 * the server message or a fallback string.
 */
package com.cyrovio.wallet.ui.redpacket

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.camera.core.impl.utils.executor.j_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketDetailResponse
import com.cyrovio.wallet.entity.RedPacketInfo
import wallet.ResultCallback

/** 加载红包详情：成功时写入红包信息与领取记录，失败时在顶部提示 */
internal fun loadRedPacketDetailInto(
    redPacketId: String,
    claims: SnapshotStateList<RedPacketClaimInfo>,
    context: Context,
    loading: MutableState<Boolean>,
    info: MutableState<RedPacketInfo?>
) {
    j_2.x().loadRedPacketDetail(redPacketId, object : ResultCallback<RedPacketDetailResponse> {
        override fun onSuccess(result: RedPacketDetailResponse) {
            loading.value = false
            if (result.success && result.result != null) {
                info.value = result.result
                // The list is cleared before adding, so it holds exactly this response's claims,
                // and a null claim list leaves it empty.
                claims.clear()
                claims.addAll(result.result.redEnvelopeClaims ?: emptyList())
            } else {
                // The fallback text is used when message is null or empty.
                val toast = Toast.makeText(AppContextHolder.appContext(), result.message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.load_failed), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.TOP, 0, 400)
                toast.show()
            }
        }
        override fun onFailure(code: Int, msg: String) {
            loading.value = false
            val toast = Toast.makeText(AppContextHolder.appContext(), msg.ifEmpty { context.getString(R.string.load_failed) }, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
        }
    })
}

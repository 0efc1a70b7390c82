package torrifen.groupui

import androidx.compose.runtime.snapshots.o_2
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import kotlinx.coroutines.CoroutineScope

class MemberListLoader(
    val groupNo: String,
    val members: o_2
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(p1: CoroutineScope): Any {
        // A null result becomes an empty list, so members ends up cleared rather than stale.
        val fetched = WKIM.getInstance().channelMembersManager.getWithStatus(
            groupNo,
            2.toByte(),
            2
        ) ?: emptyList<WKChannelMember>()

        // Clearing first makes members hold exactly the latest fetch, with no duplicates.
        members.clear()
        members.addAll(fetched)
        return Unit
    }
}

package com.cyrovio.uikit.chat

import androidx.compose.runtime.mutableStateListOf
import com.cyrovio.advanced.ui.MemberActionLambda
import org.junit.Assert.assertEquals
import org.junit.Test

/** Multi-select in a chat: a tap picks or unpicks a message by its key; a system notice can't be picked. */
class ChatMultiSelectTest {
    private fun message(key: String, body: MessageBody) =
        ChatMsgUi(key, false, "u1", "Alice", "", body, key, "m-$key", 1L, 0L, false, null, 1, 0, 0, false, emptyList())

    @Test
    fun tapTogglesAMessageAndSkipsNotices() {
        val text = message("c1", TextBody("你好"))
        val notice = message("c2", SystemBody("Bob 加入了群聊"))
        val shown = mutableStateListOf(text, notice)
        val picked = mutableStateListOf<String>()

        MemberActionLambda(text, 1, picked, shown).invoke()
        MemberActionLambda(notice, 1, picked, shown).invoke()
        assertEquals(listOf("c1"), picked.toList())

        MemberActionLambda(text, 1, picked, shown).invoke()
        assertEquals(emptyList<String>(), picked.toList())
    }
}

package com.cyrovio.uikit.chat

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message menu's entries on the chat screen: delete, and multi-select of two messages then delete (here and on the server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageMenuTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // As TSApplication registers it.
        ConstantsHolder.endpoints.setMethod("str_delete_msg", ChatMenuHandler(27))
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun deleteAndMultiSelectDelete() {
        val anna = chat.register("Anna", "anna_del")
        val ben = chat.register("Ben", "ben_del")
        for (text in listOf("one", "two", "three", "four")) chat.server.store().send(ben, null, anna, 1, null, """{"type":1,"content":"$text"}""")
        chat.signIn("anna_del")
        val screen = open(ben)
        chat.waitFor("the history") { ScreenProbe.texts(screen).containsAll(listOf("one", "two", "three", "four")) }

        menu(screen, "one", "删除")
        chat.waitFor("one gone") { "one" !in ScreenProbe.texts(screen) }
        assertTrue(stored().none { it == "one" })
        // Deleted on the server too ("str_delete_msg"), so a later sync does not bring it back.
        chat.waitFor("one deleted on the server") { deletedOnServer(anna, ben) == 1 }

        menu(screen, "two", "多选")
        chat.waitFor("the selection bar") { "已选择1条" in ScreenProbe.texts(screen) }
        pick(screen, "three")
        chat.waitFor("the second pick") { "已选择2条" in ScreenProbe.texts(screen) }
        ScreenProbe.click(screen, "删除")
        chat.waitFor("two and three gone") { ScreenProbe.texts(screen).none { it == "two" || it == "three" } }
        assertEquals(listOf("four"), stored())
        chat.waitFor("two and three deleted on the server") { deletedOnServer(anna, ben) == 3 }
    }

    private fun open(channelId: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(1, app, channelId)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Long-presses the message showing [text] and picks [entry] from its menu. */
    private fun menu(activity: Activity, text: String, entry: String) {
        chat.longPress(activity, text)
        chat.waitFor("the message menu") { "撤回" in ScreenProbe.texts(activity) || "复制" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, entry)
    }

    /** Taps the selectable row that holds the message showing [text]. */
    private fun pick(activity: Activity, text: String) {
        fun holds(n: SemanticsNode): Boolean = text in ScreenProbe.text(n) || n.children.any { holds(it) }
        val row = ScreenProbe.nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text !in ScreenProbe.text(it) && holds(it) }
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** How many of the channel's messages the server's sync flags deleted for [uid]. */
    private fun deletedOnServer(uid: String, channelId: String) =
        chat.server.store().syncChannel(uid, channelId, 1, 0, 0, 100, 1).getAsJsonArray("messages").count { it.asJsonObject.get("is_delete").asInt == 1 }

    /** The texts still in the user's store. */
    private fun stored() = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).map { it.baseContentMsgModel?.displayContent }
}

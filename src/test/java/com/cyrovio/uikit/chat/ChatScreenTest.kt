package com.cyrovio.uikit.chat

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.cyrovio.uikit.setting.ScreenProbe
import app.channel.ChannelClickData
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import router.ChatRouter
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

/**
 * A chat opened as a tap on a conversation opens it (`ChatDetailActivity.openChat`): the screen shows the
 * chat's history from the stand-in, and a text typed and sent from its input reaches the other user; a
 * long press on a message opens its menu, whose copy and withdraw act on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun openedChatShowsHistoryAndSendsText() {
        val anna = chat.register("Anna", "anna_screen")
        val ben = chat.register("Ben", "ben_screen")
        chat.server.store().send(ben, null, anna, 1, null, """{"type":1,"content":"在吗 Anna"}""")
        chat.signIn("anna_screen")

        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(1, app, ben)
        val intent = shadowOf(app).nextStartedActivity
        val activity: Activity = Robolectric.buildActivity(ChatDetailActivity::class.java, intent).setup().get()
        chat.waitFor("the history on screen") { "在吗 Anna" in ScreenProbe.texts(activity) }

        chat.send(activity, "你好 Ben")
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 2 }
        // the user scrolls the list to its last row
        val list = ScreenProbe.nodes(activity).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!(1)
        chat.waitFor("the sent text on screen") { "你好 Ben" in ScreenProbe.texts(activity) }
        val last = chat.server.store().syncChannel(ben, anna, 1, 0, 0, 10, 1).getAsJsonArray("messages")
            .map { it.asJsonObject.getAsJsonObject("payload").get("content").asString }
        assertTrue(last.toString(), "你好 Ben" in last)
        assertEquals(ben, (activity as ChatDetailActivity).channelId)
    }

    @Test
    fun chatEntriesOpenTheChatScreen() {
        // as TSApplication joins the endpoint that search, scan and user cards open a chat through
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", ChatMenuHandler(25))
        val app = RuntimeEnvironment.getApplication()
        ChatRouter.instance.openChat(ChannelClickData(app, "g_team", 2, 42L, false))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("g_team", intent.getStringExtra("cid"))
        assertEquals(2.toByte(), intent.getByteExtra("ctype", 1))
        assertEquals(42L, intent.getLongExtra("tipsOrderSeq", 0))
    }

    @Test
    fun longPressMenuCopiesAndWithdraws() {
        // as TSApplication joins the menu's withdraw
        ConstantsHolder.endpoints.setMethod("chat_withdraw_msg", ChatMenuHandler(26))
        val anna = chat.register("Anna", "anna_menu")
        val ben = chat.register("Ben", "ben_menu")
        chat.server.store().send(anna, null, ben, 1, null, """{"type":1,"content":"发错了"}""")
        val id = chat.server.store().syncChannel(anna, ben, 1, 0, 0, 10, 1).getAsJsonArray("messages")[0]
            .asJsonObject.get("message_id").asString
        chat.signIn("anna_menu")
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(1, app, ben)
        val activity: Activity = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        chat.waitFor("the message on screen") { "发错了" in ScreenProbe.texts(activity) }

        chat.longPress(activity, "发错了")
        chat.waitFor("the message menu") { "撤回" in ScreenProbe.texts(activity) }
        assertTrue(ScreenProbe.texts(activity).containsAll(listOf("复制", "回复", "转发", "收藏", "多选", "置顶", "删除")))
        ScreenProbe.click(activity, "复制")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("发错了", clip.getItemAt(0).text.toString())

        chat.longPress(activity, "发错了")
        chat.waitFor("the message menu again") { "撤回" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, "撤回")
        chat.waitFor("the revoke on the server") {
            chat.server.store().syncExtras(anna, ben, 1, 0, 0).map { it.asJsonObject }
                .any { it.get("message_id").asString == id && it.get("revoke")?.asInt == 1 }
        }
    }
}

package com.cyrovio.uikit.chat

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.callback.ChatCallbacks
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import reaction.AdvancedCmdListener

/**
 * What the other side does to a message comes back under its bubble: the read receipt of a person
 * chat, a reaction, an edit; and an @-me reminder of a group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageExtrasTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // as TSApplication joins them
        ConstantsHolder.endpoints.setCategoryMethod("advancedModule", "send_message", 0, ChatMenuHandler(5))
        ConstantsHolder.endpoints.setMethod("read_msg", ChatMenuHandler(8))
        ConstantsHolder.endpoints.setMethod("syncExtraMsg", ChatCallbacks(6))
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        WKIM.getInstance().cmdManager.removeCmdListener("advanced_application")
        chat.close()
    }

    @Test
    fun theReaderOfAReceiptMessageIsShownToItsSender() {
        val anna = chat.register("Anna", "anna_rcpt")
        val ben = chat.register("Ben", "ben_rcpt")
        chat.signIn("anna_rcpt")
        var screen = open(ben)
        chat.waitFor("Ben's channel") { WKIM.getInstance().channelManager.getChannel(ben, 1)?.receipt == 1 }
        send(screen.get(), "看到请回")
        chat.waitFor("the text unread at Anna") { "未读" in ScreenProbe.texts(screen.get()) }
        close(screen)

        chat.signIn("ben_rcpt")
        screen = open(anna)
        chat.waitFor("Anna's text at Ben") { "看到请回" in ScreenProbe.texts(screen.get()) }
        val id = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).first().messageID
        chat.waitFor("Ben's receipt on the server") { chat.server.store().receiptMembers(anna, id, ben, 1, 1, 1, 20).size() == 1 }
        close(screen)

        chat.signIn("anna_rcpt")
        WKIM.getInstance().cmdManager.addCmdListener("advanced_application", AdvancedCmdListener())
        screen = open(ben)
        chat.waitFor("the text read at Anna") { "已读" in ScreenProbe.texts(screen.get()) }
        assertEquals(1, WKIM.getInstance().msgManager.getWithMessageID(id)!!.remoteExtra.readedCount)
        close(screen)
    }

    @Test
    fun aReactionFromTheMenuShowsUnderTheOtherSidesBubble() {
        ConstantsHolder.endpoints.setMethod("wk_msg_reaction", ChatMenuHandler(4))
        val anna = chat.register("Anna", "anna_react")
        val ben = chat.register("Ben", "ben_react")
        chat.signIn("anna_react")
        var screen = open(ben)
        send(screen.get(), "一起吃饭")
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 1 }
        close(screen)

        chat.signIn("ben_react")
        screen = open(anna)
        chat.waitFor("Anna's text at Ben") { "一起吃饭" in ScreenProbe.texts(screen.get()) }
        val node = ScreenProbe.nodes(screen.get()).first { "一起吃饭" in ScreenProbe.text(it) && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        chat.waitFor("the reactions of the menu") { "👍" in ScreenProbe.texts(screen.get()) }
        ScreenProbe.click(screen.get(), "👍")
        val id = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).first().messageID
        chat.waitFor("Ben's reaction on the server") { chat.server.store().reactions(id) == mapOf(ben to "👍") }
        close(screen)

        chat.signIn("anna_react")
        screen = open(ben)
        chat.waitFor("the reaction under Anna's text") { "👍 1" in ScreenProbe.texts(screen.get()) }
        close(screen)
    }

    @Test
    fun anEditOfTheOtherSideShowsInItsBubble() {
        val anna = chat.register("Anna", "anna_edit2")
        val ben = chat.register("Ben", "ben_edit2")
        chat.signIn("anna_edit2")
        var screen = open(ben)
        send(screen.get(), "今晚七点")
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 1 }
        close(screen)

        chat.signIn("ben_edit2")
        WKIM.getInstance().cmdManager.addCmdListener("advanced_application", AdvancedCmdListener())
        screen = open(anna)
        chat.waitFor("Anna's text at Ben") { "今晚七点" in ScreenProbe.texts(screen.get()) }
        val id = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).first().messageID
        // Anna's edit as the server takes it (POST message/edit): the chat's menu has no edit entry
        val edit = com.google.gson.JsonObject().apply { addProperty("type", 1); addProperty("content", "今晚八点") }
        chat.server.im().deliver(chat.server.store().editMessage(anna, id, ben, 1, edit))
        chat.waitFor("the edited text at Ben") { "今晚八点" in ScreenProbe.texts(screen.get()) }
        close(screen)
    }

    private fun open(channelId: String, type: Int = 1): ActivityController<ChatDetailActivity> {
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(type.toByte(), app, channelId)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun close(screen: ActivityController<ChatDetailActivity>) {
        screen.pause().stop().destroy()
        ScreenProbe.settle()
        chat.signOut()
    }

    private fun send(activity: Activity, text: String) {
        val input = ScreenProbe.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        input.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        chat.waitFor("the send button") { "发送" in ScreenProbe.texts(activity) }
        ScreenProbe.click(activity, "发送")
    }
}

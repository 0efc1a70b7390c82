/*
 * Each test passes one message back and forth between Anna and Ben by signing each in turn on the
 * same client. For each user it opens the chat, acts, waits for the result on the stub server, and
 * closes the chat before the next sign-in. The final screen must show what the other side did.
 * setUp registers the send, read and extra-sync handlers for every test. AdvancedCmdListener is
 * added inside the tests that need it, and tearDown removes it again.
 */
package com.cyrovio.uikit.chat

import android.app.Application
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
import org.robolectric.RobolectricTestRunner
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
        // Removes the listener some tests add under "advanced_application", so the next test does
        // not inherit it.
        WKIM.getInstance().cmdManager.removeCmdListener("advanced_application")
        chat.close()
    }

    @Test
    fun theReaderOfAReceiptMessageIsShownToItsSender() {
        val anna = chat.register("Anna", "anna_rcpt")
        val ben = chat.register("Ben", "ben_rcpt")
        chat.signIn("anna_rcpt")
        var screen = chat.openChat(ben)
        // The text is sent only after Ben's channel is stored locally with receipt set to 1.
        chat.waitFor("Ben's channel") { WKIM.getInstance().channelManager.getChannel(ben, 1)?.receipt == 1 }
        chat.send(screen.get(), "看到请回")
        // "未读" appears under Anna's own text while nobody has read it.
        chat.waitFor("the text unread at Anna") { ScreenProbe.relayout(screen.get()); "未读" in ScreenProbe.texts(screen.get()) }
        // Closes the chat before switching user, so the next sign-in starts without this screen
        // open.
        chat.closeChat(screen)

        chat.signIn("ben_rcpt")
        screen = chat.openChat(anna)
        chat.waitFor("Anna's text at Ben") { ScreenProbe.relayout(screen.get()); "看到请回" in ScreenProbe.texts(screen.get()) }
        // This chat holds only Anna's one text, so first() is its message ID, used for the server
        // and local lookups below.
        val id = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).first().messageID
        // Waits until the server's receipt query for that message returns exactly one member, Ben.
        chat.waitFor("Ben's receipt on the server") { chat.server.store().receiptMembers(anna, id, ben, 1, 1, 1, 20).size() == 1 }
        chat.closeChat(screen)

        chat.signIn("anna_rcpt")
        // Registered after Anna signs in again and before her chat opens.
        WKIM.getInstance().cmdManager.addCmdListener("advanced_application", AdvancedCmdListener())
        screen = chat.openChat(ben)
        chat.waitFor("the text read at Anna") { ScreenProbe.relayout(screen.get()); "已读" in ScreenProbe.texts(screen.get()) }
        // The read count is also stored in the local message's remote extra, not only shown as
        // text.
        assertEquals(1, WKIM.getInstance().msgManager.getWithMessageID(id)!!.remoteExtra.readedCount)
        chat.closeChat(screen)
    }

    @Test
    fun aReactionFromTheMenuShowsUnderTheOtherSidesBubble() {
        // The reaction entry is registered only in this test.
        ConstantsHolder.endpoints.setMethod("wk_msg_reaction", ChatMenuHandler(4))
        val anna = chat.register("Anna", "anna_react")
        val ben = chat.register("Ben", "ben_react")
        chat.signIn("anna_react")
        var screen = chat.openChat(ben)
        chat.send(screen.get(), "一起吃饭")
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 1 }
        chat.closeChat(screen)

        chat.signIn("ben_react")
        screen = chat.openChat(anna)
        chat.waitFor("Anna's text at Ben") { ScreenProbe.relayout(screen.get()); "一起吃饭" in ScreenProbe.texts(screen.get()) }
        chat.longPress(screen.get(), "一起吃饭")
        chat.waitFor("the reactions of the menu") { "👍" in ScreenProbe.texts(screen.get()) }
        ScreenProbe.click(screen.get(), "👍")
        val id = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).first().messageID
        // reactions maps each reacting uid to its emoji, so only Ben's 👍 may be there yet.
        chat.waitFor("Ben's reaction on the server") { chat.server.store().reactions(id) == mapOf(ben to "👍") }
        chat.closeChat(screen)

        chat.signIn("anna_react")
        screen = chat.openChat(ben)
        // "👍 1" is the emoji with its count under Anna's text.
        chat.waitFor("the reaction under Anna's text") { ScreenProbe.relayout(screen.get()); "👍 1" in ScreenProbe.texts(screen.get()) }
        // a tap on the reaction under the bubble reacts with the same emoji
        ScreenProbe.click(screen.get(), "👍 1")
        // Both users now hold the same emoji, one entry each.
        chat.waitFor("Anna's reaction on the server") { chat.server.store().reactions(id) == mapOf(ben to "👍", anna to "👍") }
        chat.closeChat(screen)
    }

    @Test
    fun anEditOfTheOtherSideShowsInItsBubble() {
        val anna = chat.register("Anna", "anna_edit2")
        val ben = chat.register("Ben", "ben_edit2")
        chat.signIn("anna_edit2")
        var screen = chat.openChat(ben)
        chat.send(screen.get(), "今晚七点")
        chat.waitFor("the text on the server") { chat.server.store().messageCount(anna, ben, 1) == 1 }
        chat.closeChat(screen)

        chat.signIn("ben_edit2")
        // Added at Ben before his chat opens, the same way the receipt test adds it for Anna.
        WKIM.getInstance().cmdManager.addCmdListener("advanced_application", AdvancedCmdListener())
        screen = chat.openChat(anna)
        chat.waitFor("Anna's text at Ben") { ScreenProbe.relayout(screen.get()); "今晚七点" in ScreenProbe.texts(screen.get()) }
        val id = WKIM.getInstance().msgManager.getWithContentType(1, 0, 10).first().messageID
        // Anna's edit as the server takes it (POST message/edit): the chat's menu has no edit entry
        val edit = com.google.gson.JsonObject().apply { addProperty("type", 1); addProperty("content", "今晚八点") }
        // editMessage stores the new content (type 1, "今晚八点") for Anna's message, and im().deliver
        // pushes the result to the connected client, Ben.
        chat.server.im().deliver(chat.server.store().editMessage(anna, id, ben, 1, edit))
        // Passes once the edited text replaces the old one in Ben's open bubble.
        chat.waitFor("the edited text at Ben") { ScreenProbe.relayout(screen.get()); "今晚八点" in ScreenProbe.texts(screen.get()) }
        chat.closeChat(screen)
    }
}

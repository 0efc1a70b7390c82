package com.cyrovio.uikit.chat

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Two users chat with each other from the app's chat screen through the stand-in: a text each way,
 * an image, a reply quoting the other's text, and a withdraw that reaches the other side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTwoUsersTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // as TSApplication joins the menu's withdraw
        ConstantsHolder.endpoints.setMethod("chat_withdraw_msg", ChatMenuHandler(26))
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun twoUsersChatFromTheChatScreen() {
        val anna = chat.register("Anna", "anna_two")
        val ben = chat.register("Ben", "ben_two")
        val store = chat.server.store()

        // Anna: a text and an image
        chat.signIn("anna_two")
        var screen = chat.openChat(ben)
        chat.send(screen.get(), "你好 Ben")
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        (screen.get() as ChatDetailActivity).sendMessage(WKImageContent(picture.absolutePath))
        chat.waitFor("text and image on the server") { store.messageCount(anna, ben, 1) == 2 }
        val image = payloads(ben, anna).first { it.get("type").asInt == 2 }
        assertTrue(image.toString(), image.get("url").asString.isNotEmpty())
        chat.closeChat(screen)

        // Ben: sees both, replies to the text
        chat.signIn("ben_two")
        screen = chat.openChat(anna)
        chat.waitFor("Anna's text at Ben") { ScreenProbe.relayout(screen.get()); "你好 Ben" in ScreenProbe.texts(screen.get()) }
        chat.waitFor("Anna's image at Ben") { images(screen.get().window.decorView) > 0 }
        chat.longPress(screen.get(), "你好 Ben")
        chat.waitFor("the message menu") { "回复" in ScreenProbe.texts(screen.get()) }
        ScreenProbe.click(screen.get(), "回复")
        chat.waitFor("the reply bar") { ScreenProbe.texts(screen.get()).any { it.startsWith("回复") && it.endsWith(": 你好 Ben") } }
        chat.send(screen.get(), "你好 Anna")
        chat.waitFor("the reply on the server") { store.messageCount(anna, ben, 1) == 3 }
        val textId = messages(anna, ben).first { payload(it).get("content")?.asString == "你好 Ben" }.get("message_id").asString
        val reply = payloads(anna, ben).first { it.get("content")?.asString == "你好 Anna" }
        assertEquals(textId, reply.getAsJsonObject("reply").get("message_id").asString)
        chat.closeChat(screen)

        // Anna: sees the reply with its quote, withdraws her text
        chat.signIn("anna_two")
        screen = chat.openChat(ben)
        chat.waitFor("Ben's reply at Anna") { ScreenProbe.relayout(screen.get()); "你好 Anna" in ScreenProbe.texts(screen.get()) }
        assertTrue(ScreenProbe.texts(screen.get()).any { it.endsWith(": 你好 Ben") })
        chat.longPress(screen.get(), "你好 Ben")
        chat.waitFor("the message menu") { "撤回" in ScreenProbe.texts(screen.get()) }
        ScreenProbe.click(screen.get(), "撤回")
        chat.waitFor("the text gone from Anna's screen") { "你好 Ben" !in ScreenProbe.texts(screen.get()) }
        chat.closeChat(screen)

        // Ben: his copy of the text is withdrawn by Anna
        chat.signIn("ben_two")
        val msgs = WKIM.getInstance().msgManager
        chat.waitFor("the withdraw at Ben") { msgs.getWithMessageID(textId)?.remoteExtra?.revoke == 1 }
        assertEquals(anna, msgs.getWithMessageID(textId)!!.remoteExtra.revoker)
    }

    private fun images(view: View): Int = when (view) {
        is ImageAsyncWK -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { images(view.getChildAt(it)) }
        else -> 0
    }

    private fun messages(uid: String, channelId: String) =
        chat.server.store().syncChannel(uid, channelId, 1, 0, 0, 10, 1).getAsJsonArray("messages").map { it.asJsonObject }

    private fun payload(m: com.google.gson.JsonObject) = m.getAsJsonObject("payload")

    private fun payloads(uid: String, channelId: String) = messages(uid, channelId).map { payload(it) }
}

package com.cyrovio.uikit.chat

import android.app.Application
import android.graphics.Bitmap
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.uikit.setting.ScreenProbe
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * Media from the chat screen's input bar reach the other user through the stand-in: a video and a
 * picture picked from the album button (the video uploaded with its cover first; the message carries
 * their paths; the picture is read from its own file where the picker hands on a content:// uri) and
 * a card from the "+" panel (a person chat picked in the chat picker).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMediaSendTest {
    private val chat = ChatTestSupport()

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun mediaAndCardFromTheInputBarReachTheOtherUser() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        // as TSApplication registers the chat's function panel
        ConstantsHolder.endpoints.setCategoryMethod("chat_function_chooseImg", "chat_function", 100, ChatMenuHandler(20))
        ConstantsHolder.endpoints.setCategoryMethod("chat_function_chooseCard", "chat_function", 95, ChatMenuHandler(21))
        val anna = chat.register("Anna", "anna_media")
        val ben = chat.register("Ben", "ben_media")
        chat.signIn("anna_media")
        ChatDetailActivity.openChat(1, app, ben)
        val screen = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // Video: the album button's picker hands back one video.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(256) { 7 }) }
        ShadowMediaMetadataRetriever.addMetadata(video.absolutePath, 9, "4000")
        ShadowMediaMetadataRetriever.addFrame(video.absolutePath, 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
        ScreenProbe.click(screen, "🖼")
        chat.waitFor("the picker") { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        val photo = File(app.cacheDir, "photo.png").apply { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream()) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia().apply { path = video.absolutePath; mimeType = "video/mp4" },
            LocalMedia().apply { path = "content://media/external/images/media/7"; realPath = photo.absolutePath; mimeType = "image/png" }))

        // Card: "+" → 名片 → Ben's chat in the picker → 确定.
        ScreenProbe.click(screen, "+")
        chat.waitFor("the function panel") { ScreenProbe.relayout(screen); "名片" in ScreenProbe.texts(screen) }
        ScreenProbe.click(screen, "名片")
        val picker = Robolectric.buildActivity(ChooseChatActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        chat.waitFor("Ben in the picker") { ScreenProbe.relayout(picker); "Ben" in ScreenProbe.texts(picker) }
        ScreenProbe.click(picker, "Ben")
        chat.waitFor("the confirm") { "确定(1)" in ScreenProbe.texts(picker) }
        ScreenProbe.click(picker, "确定(1)")

        val store = chat.server.store()
        fun payloads() = store.syncChannel(ben, anna, 1, 0, 0, 10, 1).getAsJsonArray("messages").map { it.asJsonObject.getAsJsonObject("payload") }
        fun stored(url: String) = store.file(url.removePrefix("file/preview/"))!!.data
        chat.waitFor("video, picture and card on the server") { store.messageCount(anna, ben, 1) == 3 }
        val clip = payloads().first { it.get("type").asInt == 5 }
        assertArrayEquals(video.readBytes(), stored(clip.get("url").asString))
        assertEquals("image/jpeg", store.file(clip.get("cover").asString.removePrefix("file/preview/"))!!.contentType)
        assertEquals(4, clip.get("second").asInt)
        assertArrayEquals(photo.readBytes(), stored(payloads().first { it.get("type").asInt == 2 }.get("url").asString))
        val card = payloads().first { it.get("type").asInt == 7 }
        assertEquals(ben, card.get("uid").asString)
        assertEquals(store.user(ben).vercode, card.get("vercode").asString)
    }
}

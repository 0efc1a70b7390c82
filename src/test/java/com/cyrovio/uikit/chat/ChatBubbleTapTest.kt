/*
 * Each test seeds messages from Ben to Anna straight into the stub server's store, signs Anna in,
 * and builds the chat activity from the intent that openChat started. It then taps one bubble at a
 * time and checks what that tap produced: the next started intent, or the latest dialog for the
 * image. A fresh ChatTestSupport is made before each test and closed after the screen settles.
 */
package com.cyrovio.uikit.chat

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.uikit.user.UserDetailComposeActivity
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
 * Taps on the chat screen's bubbles: a card opens the user's card, a file opens its link, an image
 * opens the full-screen viewer, a merged forward opens its record, a link in a text opens the web screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBubbleTapTest {
    /**
     * lateinit because setUp creates it, so every test starts with its own support and server.
     */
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
    fun bubbleTapsOpenWhatTheyShow() {
        val anna = chat.register("Anna", "anna_tap")
        val ben = chat.register("Ben", "ben_tap")
        val cat = chat.register("Cat", "cat_tap")
        val store = chat.server.store()
        // All four sends are stored before Anna signs in, each from Ben to Anna in channel type 1,
        // with the payload JSON as the bubble will read it.
        store.send(ben, null, anna, 1, null, """{"type":7,"name":"Cat","uid":"$cat"}""")
        store.send(ben, null, anna, 1, null, """{"type":8,"name":"report.pdf","size":2048,"url":"file/preview/chat/report.pdf"}""")
        store.send(ben, null, anna, 1, null, """{"type":2,"url":"file/preview/chat/photo.png","width":40,"height":30}""")
        store.send(ben, null, anna, 1, null, """{"type":11,"channel_type":1,"users":[],"msgs":[]}""")
        chat.signIn("anna_tap")
        val app = RuntimeEnvironment.getApplication()
        // openChat only starts an activity, and Robolectric does not launch it, so the next line
        // builds the screen from the intent the shadow application recorded.
        ChatDetailActivity.openChat(1, app, ben)
        val screen = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waits for the card's name, the file name and the merged-forward label. The image bubble
        // shows no text, so it is found as a view further down.
        chat.waitFor("the bubbles") { ScreenProbe.texts(screen).containsAll(listOf("Cat", "report.pdf", "[聊天记录]")) }

        ScreenProbe.click(screen, "Cat")
        // nextStartedActivity pops the recorded intent, so each tap's intent is read right after
        // that tap, and a later read sees only later starts.
        val card = shadowOf(app).nextStartedActivity
        assertEquals(UserDetailComposeActivity::class.java.name, card.component!!.className)
        assertEquals(cat, card.getStringExtra("uid"))

        ScreenProbe.click(screen, "report.pdf")
        val file = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, file.action)
        // The payload's url is relative; the intent's data must end with "/v1/" followed by that
        // path, and the message shows the full link if it does not.
        assertTrue(file.dataString, file.dataString!!.endsWith("/v1/file/preview/chat/report.pdf"))

        // Walks the view tree depth first and returns the view itself followed by all of its
        // descendants.
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // single() fails unless exactly one ImageAsyncWK is in the window, which is the photo
        // bubble.
        views(screen.window.decorView).filterIsInstance<ImageAsyncWK>().single().performClick()
        // Idles the main looper so work posted by the click has run before the latest dialog is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val viewer = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The viewer counts only if its dialog is showing and holds a CustomImageViewerPopup
        // somewhere in its view tree.
        assertTrue(viewer.isShowing && views(viewer.window!!.decorView).any { it is com.cyrovio.base.views.CustomImageViewerPopup })

        ScreenProbe.click(screen, "[聊天记录]")
        val record = shadowOf(app).nextStartedActivity
        assertEquals(ChatMultiForwardDetailComposeActivity::class.java.name, record.component!!.className)
        // Only checks that a client_msg_no was passed, not which one.
        assertTrue(record.getStringExtra("client_msg_no")!!.isNotEmpty())
    }

    @Test
    fun textLinkOpensWebScreen() {
        val anna = chat.register("Anna", "anna_link")
        val ben = chat.register("Ben", "ben_link")
        // Ben's only message is a text whose content holds a link.
        chat.server.store().send(ben, null, anna, 1, null, """{"type":1,"content":"see https://example.org/x"}""")
        chat.signIn("anna_link")
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(1, app, ben)
        val screen = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val text = "see https://example.org/x"
        chat.waitFor("the text bubble") { text in ScreenProbe.texts(screen) }

        // the link is the bubble's own tappable child
        val bubble = ScreenProbe.nodes(screen).first { text in ScreenProbe.text(it) }
        // The link is found on the bubble itself: the first child with an OnClick action is
        // invoked directly, and the bubble's own click is not used.
        bubble.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(com.cyrovio.base.act.WKWebViewActivity::class.java.name, web.component!!.className)
        // The web screen must get the bare link, without the text around it.
        assertEquals("https://example.org/x", web.getStringExtra("url"))
    }
}

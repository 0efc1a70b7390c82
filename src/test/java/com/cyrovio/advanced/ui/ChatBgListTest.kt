package com.cyrovio.advanced.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.menu.ChatMenuHandler
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.uikit.user.GroupMemberNavAction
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
import java.time.Duration

/**
 * The chat background of a chat: its settings row opens the list the stand-in serves (after the
 * "no background" entry), an entry opens its preview, and the preview's check saves it for the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBgListTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() {
        chat.close()
    }

    @Test
    fun theServedBackgroundsAreListedAndThePickedOneIsSavedForTheChat() {
        chat.register("Me", "me_chatbg")
        chat.signIn("me_chatbg")
        WKIM.getInstance().channelManager.saveOrUpdateChannel(WKChannel("peer-bg", 1.toByte()))
        // As TSApplication joins it: the endpoint the chat settings' "聊天背景" row goes through.
        ConstantsHolder.endpoints.setMethod("open_chat_bg", ChatMenuHandler(17))
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GroupMemberNavAction(home, 0, "peer-bg").invoke()
        val list = Robolectric.buildActivity(ChatBgListComposeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The blank entry, then the two pictures and the pattern of the stand-in.
        waitFor("the background list", list) { cells(list).size == 4 }
        click(cells(list)[3])
        val preview = Robolectric.buildActivity(PreviewChatBgComposeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the preview", preview) { clickables(preview).size >= 2 }
        // The title bar's check, after its back arrow. The preview's frames then never end under
        // the test host, so its tasks are run one at a time.
        clickables(preview).last().config[SemanticsActions.OnClick].action!!.invoke()
        val end = System.currentTimeMillis() + 30_000
        while (!preview.isFinishing) {
            assertTrue("timed out waiting for the save", System.currentTimeMillis() < end)
            repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() }
            Thread.sleep(20)
        }
        assertEquals("chatbg/pattern_stars.svg", chatBgUrl("peer-bg", 1.toByte()))
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun waitFor(what: String, activity: Activity, done: () -> Boolean) = chat.waitFor(what) {
        ScreenProbe.relayout(activity)
        done()
    }

    /** The grid's cells: the clickable nodes from the "no background" entry on. */
    private fun cells(activity: Activity): List<SemanticsNode> {
        val all = clickables(activity)
        val blank = all.indexOfFirst { "无背景" in descriptions(it) }
        return if (blank < 0) emptyList() else all.drop(blank)
    }

    private fun clickables(activity: Activity) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    private fun views(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return views(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}

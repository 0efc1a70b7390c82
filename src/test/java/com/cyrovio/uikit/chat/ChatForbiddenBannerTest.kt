/*
 * Sets up a group owned by Anna with Cara as a member and records the owner's mute of Cara in the
 * stub server's store. Only then does it sign Cara in, open the group chat (channel type 2) from
 * the intent openChat started, and wait for the ban text to appear.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.app.Application
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A member the group's owner has muted opens the group chat and its banner tells her why she can't send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatForbiddenBannerTest {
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
    fun mutedMemberSeesWhyInTheChat() {
        val anna = chat.register("Anna", "anna_mute")
        val cara = chat.register("Cara", "cara_mute")
        val groups = chat.server.store().groups()
        // create returns JSON holding the new group's group_no. Anna is the creator and Cara the
        // only other member listed.
        val groupNo = groups.create(anna, "", listOf(cara), ArrayList()).get("group_no").asString
        // The forbid is stored on the server before Cara signs in, so the client can only learn it
        // from what it syncs.
        groups.forbid(anna, groupNo, cara, 1, 2, ArrayList())
        chat.signIn("cara_mute")

        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(2, app, groupNo)
        val activity: Activity = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Passes as soon as the ban text is among the screen's texts. There is no assertion beyond
        // that.
        chat.waitFor("the ban banner") { "您已被禁言" in ScreenProbe.texts(activity) }
    }
}

package com.cyrovio.advanced.ui

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKMsgReaction
import com.cyrovio.uikit.chat.ChatTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * All reactions of a message: the reactions page lists everyone who reacted (the 全部 tab) or those
 * of one emoji, from the reactions the IM sync stored on the message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllMsgReactionsTest {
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
    fun listsEveryoneWhoReactedOrThoseOfOneEmoji() {
        val me = chat.register("Me", "me_react")
        chat.signIn("me_react")
        val msgs = WKIM.getInstance().msgManager
        msgs.saveMsg(WKMsg().apply {
            messageID = "m-react-1"; clientMsgNO = "c-react-1"; fromUID = me; channelID = "g-react"; channelType = 2; type = 1
        })
        msgs.saveMessageReactions(listOf(reaction("u1", "Ann", "like"), reaction("u2", "Bob", "heart")))

        assertEquals(listOf("Ann", "Bob"), shown("全部"))
        assertEquals(listOf("Bob"), shown("heart"))
    }

    private fun reaction(uid: String, name: String, emoji: String) = WKMsgReaction().apply {
        messageID = "m-react-1"; channelID = "g-react"; channelType = 2; this.uid = uid; this.name = name; this.emoji = emoji
    }

    /** Opens the reactions page for [tab] and returns the names of its rows. */
    private fun shown(tab: String): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AllMsgReactionsFragment()
        page.arguments = Bundle().apply { putString("text", tab); putString("msgID", "m-react-1") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        return ((list.adapter as ReactionUserAdapter).data as List<WKMsgReaction>).map { it.name }
    }
}

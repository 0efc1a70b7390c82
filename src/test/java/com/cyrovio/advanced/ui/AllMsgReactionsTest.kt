package com.cyrovio.advanced.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * All reactions of a message: the sheet the reactions under a bubble open lists everyone who reacted
 * (the 全部 tab) or those of one emoji (its tab), from the reactions the IM sync stored on the message.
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

        // The sheet the reactions under a bubble open: tabs 全部, like, heart.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = AllMsgReactionsPopupView(activity, "m-react-1")
        sheet.show()
        assertEquals(listOf("Ann", "Bob"), shown(activity, sheet, 0, "全部 2"))
        assertEquals(listOf("Bob"), shown(activity, sheet, 2, "heart 1"))
    }

    private fun reaction(uid: String, name: String, emoji: String) = WKMsgReaction().apply {
        messageID = "m-react-1"; channelID = "g-react"; channelType = 2; this.uid = uid; this.name = name; this.emoji = emoji
    }

    /** Taps the sheet's tab at [index] (showing [label]) and returns the names of its page's rows. */
    private fun shown(activity: FragmentActivity, sheet: AllMsgReactionsPopupView, index: Int, label: String): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val tab = sheet.findViewById<RecyclerView>(R.id.topRecyclerView)!!.findViewHolderForAdapterPosition(index)!!.itemView
        assertEquals(label, tab.findViewById<TextView>(R.id.countTv)!!.text.toString())
        tab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shown page is the one resumed.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AllMsgReactionsFragment>().single { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        return ((list.adapter as ReactionUserAdapter).data as List<WKMsgReaction>).map { it.name }
    }
}

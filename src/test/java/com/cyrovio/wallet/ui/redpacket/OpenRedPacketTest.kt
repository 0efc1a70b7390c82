/*
 * Tests what happens when a red packet in a chat is tapped. query() stores the packet message as
 * Bob's chat would and asks WalletModel for the packet's state, and the callback then starts
 * either the open page or the details. setUp uses ChatTestSupport to register Alice and Bob, fund
 * Alice, send a random packet of 2 in 2 shares and sign Bob in. The group tests go further,
 * through the chat screen: claims by two members, the open notices that reach the server, and the
 * send page's check of the share count against the group's size.
 */
package com.cyrovio.wallet.ui.redpacket

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.action.MultiActionHandler
import app.sort.ConstantsHolder
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cyrovio.base.common.ChannelFetcher
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.base.msg.WKRedPacketOpenContent
import com.cyrovio.uikit.setting.ScreenProbe
import java.math.BigDecimal
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.chat.ChatTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wallet.RedPacketFunctionClick
import wallet.WalletModel

/**
 * Opening a red packet from a chat as the "open_red_packet" endpoint does it (the server's state
 * first, then the open page or the details), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenRedPacketTest {
    private lateinit var chat: ChatTestSupport
    private lateinit var alice: String
    private lateinit var bob: String
    private lateinit var packetId: String
    private lateinit var chatScreen: Activity

    @Before
    fun setUp() {
        chat = ChatTestSupport()
        // n makes this test's usernames unique, e.g. alice_rp3 and bob_rp3.
        n++
        alice = chat.register("Alice", "alice_rp$n")
        bob = chat.register("Bob", "bob_rp$n")
        val payments = chat.server.payments()
        payments.setPassword(alice, "123456")
        payments.recharge(alice, "cny", "2")
        // Alice's whole balance of 2 goes into a Random packet of 2 shares in group g_rp, paid
        // with her password.
        packetId = payments.sendRedPacket(alice, "cny", "2", 2, "Random", "Group", "g_rp", "新年快乐", "123456")
            .get("id").asString
        chat.signIn("bob_rp$n")
        // The content types the application registers at start.
        WKIM.getInstance().msgManager.registerContentMsg(WKRedPacketContent::class.java)
        // The chat screen the packet was tapped on.
        chatScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun unopenedPacketOpensThePageWhoseButtonClaimsItThenTheDetails() {
        query()
        // query() starts the next page from chatScreen, so the started intent is read there.
        val open = started(chatScreen)
        assertEquals(OpenRedPacketActivity::class.java.name, open.component?.className)

        val page = Robolectric.buildActivity(OpenRedPacketActivity::class.java, open).setup().get()
        // The sender name and the greeting come from the arguments query() passes and from the
        // packet content.
        assertEquals("Alice的红包", page.binding.senderNameTv.text.toString())
        assertEquals("新年快乐", page.binding.greetingTv.text.toString())
        // The button claims the packet for Bob, then must start the details with the packet id and
        // finish the open page.
        page.binding.openButton.performClick()

        val detail = started(page)
        assertEquals(RedPacketDetailActivity::class.java.name, detail.component?.className)
        assertEquals(packetId, detail.getStringExtra("red_packet_id"))
        assertTrue(page.isFinishing)
        assertTrue(bob in chat.server.payments().claimers(packetId))
        assertTrue(chat.server.payments().balance(bob, "cny").signum() > 0)
        // The packet's bubble in Bob's chat now shows it claimed.
        chat.waitFor("the bubble marked claimed") {
            val stored = WKIM.getInstance().msgManager.getWithClientMsgNO("rp-$packetId")
            (stored?.baseContentMsgModel as? WKRedPacketContent)?.status == 1
        }
    }

    @Test
    fun packetAlreadyClaimedGoesStraightToTheDetails() {
        // The server records Bob's claim directly, so the state query finds the packet already
        // claimed.
        chat.server.payments().claim(bob, packetId)
        query()
        val next = started(chatScreen)
        assertEquals(RedPacketDetailActivity::class.java.name, next.component?.className)
        assertEquals(packetId, next.getStringExtra("red_packet_id"))
    }

    @Test
    fun luckyPacketInAGroupIsClaimedFromEachMembersBubble_theClaimOfOneLeavesTheOthersOpen() {
        val cara = chat.register("Cara", "cara_rp$n")
        // Alice creates a group with Bob and Cara, and its number serves as the channel id.
        val groupNo = chat.server.store().groups().create(alice, "", listOf(bob, cara), ArrayList()).get("group_no").asString
        val payments = chat.server.payments()
        payments.recharge(alice, "cny", "10")
        // A Random packet of 10 in 2 shares, sent as a group message so that it appears in each
        // member's chat.
        val lucky = payments.sendRedPacket(alice, "cny", "10", 2, "Random", "Group", groupNo, "大吉大利", "123456").get("id").asString
        val content = WKRedPacketContent()
        content.redPacketId = lucky
        content.remark = "大吉大利"
        chat.server.store().send(alice, null, groupNo, 2, null, content.toPayload().toString())
        // As TSApplication registers them with the wallet.
        WKIM.getInstance().msgManager.registerContentMsg(WKRedPacketOpenContent::class.java)
        WKIM.getInstance().msgManager.addOnNewMsgListener("wallet_red_packet_open", wallet.NewMsgListener(null, 0))
        ConstantsHolder.endpoints.setMethod("open_red_packet", MultiActionHandler(1))
        // Signs out before the loop, which signs each member in turn.
        chat.signOut()

        val amounts = listOf("bob_rp$n" to bob, "cara_rp$n" to cara).map { (username, uid) ->
            chat.signIn(username)
            val screen = chat.openChat(groupNo, 2)
            // Bob's claim reached Cara's chat, and her bubble still opens.
            val seen = if (uid == cara) listOf("Bob领取了红包", "打开红包 →") else listOf("打开红包 →")
            // Cara opens the chat after Bob, so her chat must also show Bob's claim notice.
            chat.waitFor("the unopened bubble") { ScreenProbe.relayout(screen.get()); ScreenProbe.texts(screen.get()).containsAll(seen) }
            ScreenProbe.click(screen.get(), "大吉大利")
            val page = Robolectric.buildActivity(OpenRedPacketActivity::class.java, started(screen.get())).setup().get()
            page.binding.openButton.performClick()
            assertEquals(RedPacketDetailActivity::class.java.name, started(page).component?.className)
            chat.waitFor("the bubble claimed") { ScreenProbe.relayout(screen.get()); "已领取" in ScreenProbe.texts(screen.get()) }
            // Cara's count is one above Bob's, since Bob's open notice is already in the group
            // when she claims.
            chat.waitFor("the open notice on the server") { chat.server.store().messageCount(uid, groupNo, 2) == if (uid == bob) 3 else 4 }
            chat.closeChat(screen)
            // Each member started at zero, so the balance after the claim is the share that member
            // got.
            payments.balance(uid, "cny")
        }
        // setScale(2) puts the sum on the scale of 10.00, because BigDecimal equality takes the
        // scale into account.
        assertEquals(BigDecimal("10.00"), amounts.reduce(BigDecimal::add).setScale(2))
        assertTrue(amounts.all { it.signum() > 0 })
        // Emptied, a further claim is refused.
        val refused = runCatching { payments.claim(alice, lucky) }.exceptionOrNull()
        assertEquals("红包已被领完", refused?.message)
    }

    @Test
    fun luckyPacketFromAGroupOfThreeIsRefusedForFourPartsAndSentForTwo() {
        val cara = chat.register("Cara", "cara_rp$n")
        val groupNo = chat.server.store().groups().create(alice, "", listOf(bob, cara), ArrayList()).get("group_no").asString
        chat.server.payments().recharge(alice, "cny", "10")
        chat.signOut()
        chat.signIn("alice_rp$n")
        // This time Alice, the sender, opens the group chat.
        val screen = chat.openChat(groupNo, 2)
        // The open chat's channel refreshed from the server (ChannelSettingModel.updateChannel).
        var fetched = false
        ChannelFetcher.instance.fetchChannelInfo(groupNo, 2) { _, _, _ -> fetched = true }
        chat.waitFor("the group's channel") { fetched }
        // The chat panel's 红包.
        RedPacketFunctionClick().onFunctionClick(screen.get())
        val page = Robolectric.buildActivity(SendRedPacketComposeActivity::class.java, started(screen.get())).setup().get()
        chat.waitFor("the wallets") { ScreenProbe.texts(page).any { it.startsWith("● 人民币") } }
        for ((field, text) in listOf(0 to "10", 1 to "4", 3 to "123456")) type(page, field, text)
        // The number of packets before the attempt, which the refusal must leave unchanged.
        val sent = chat.server.payments().redPacketIds().size
        ScreenProbe.click(page, "塞钱进红包")
        // Four shares for a group of three members must be refused before any packet is made.
        chat.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "红包个数不能超过群成员数" }
        assertEquals(sent, chat.server.payments().redPacketIds().size)

        // Two shares fit, and the new packet must leave both of them unclaimed.
        type(page, 1, "2")
        ScreenProbe.click(page, "塞钱进红包")
        chat.waitFor("the packet sent") { page.isFinishing }
        assertEquals(2, chat.server.payments().unclaimedShares(chat.server.payments().redPacketIds().last()).size)
        chat.closeChat(screen)
    }

    /**
     * Sets the text of the index-th editable node without idling the main looper.
     */
    private fun type(activity: Activity, index: Int, text: String) {
        val field = ScreenProbe.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** What the endpoint does for a packet message still shown as unopened (status 0). */
    private fun query() {
        // The content and the message mirror a packet that arrived in group g_rp from Alice;
        // saving it under clientMsgNO rp-<id> lets the tests find the same bubble later.
        val content = WKRedPacketContent()
        content.redPacketId = packetId
        content.remark = "新年快乐"
        val msg = WKMsg()
        msg.fromUID = alice
        msg.channelID = "g_rp"
        msg.channelType = 2
        msg.type = 9
        msg.baseContentMsgModel = content
        // The packet's message as Bob's chat stored it on arrival.
        msg.clientMsgNO = "rp-$packetId"
        msg.content = content.toPayload().toString()
        WKIM.getInstance().msgManager.saveMsg(msg)
        // The callback is handed the content, the saved message, chatScreen, Alice's uid and name,
        // and Bob's uid; the tests read its started page from chatScreen.
        WalletModel.instance.queryRedPacket(packetId, RedPacketDetailCallback(content, msg, chatScreen, alice, "Alice", null, bob))
    }

    /**
     * Waits through chat.waitFor for the next intent the activity started, which taking it also
     * removes from the queue.
     */
    private fun started(from: Activity): Intent {
        var next: Intent? = null
        chat.waitFor("the next screen") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    companion object {
        /**
         * Counter across the class's tests, kept in the companion so that it survives the fresh
         * instance JUnit makes for each test.
         */
        var n = 0
    }
}

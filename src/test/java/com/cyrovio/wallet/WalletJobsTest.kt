/*
 * Tests the wallet end to end under Robolectric: the payment-password gate and pad, the wallet
 * home and its records, the withdrawal and recharge pages, transfers and red packets. Every test
 * runs against one StubServer that the whole class shares. setUp points AppConfig at that server
 * and signs in a fresh account, Alice; register and use create accounts and switch between them,
 * and the server's payments() side seeds balances and passwords and reads the results back.
 * Screens are built with Robolectric and driven through ScreenProbe and semantics actions, and
 * every wait goes through await, which advances the main looper until a condition holds.
 */
package com.cyrovio.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.AppContextHolder
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.uikit.setting.ScreenProbe
import com.cyrovio.wallet.entity.ClaimRedPacketRequest
import com.cyrovio.wallet.entity.ClaimRedPacketResponse
import com.cyrovio.wallet.ui.ChangePaymentPasswordComposeActivity
import com.cyrovio.wallet.ui.CreatePaymentPasswordComposeActivity
import com.cyrovio.wallet.ui.PaymentPasswordSuccessActivity
import com.cyrovio.wallet.ui.RechargeRecordComposeActivity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.wallet.ui.SelectContactComposeActivity
import com.cyrovio.wallet.ui.SelectServiceComposeActivity
import com.cyrovio.wallet.ui.TradeDetailActivity
import com.cyrovio.wallet.ui.WalletForbiddenComposeActivity
import com.cyrovio.wallet.ui.WalletHomeActions
import com.cyrovio.wallet.ui.WalletHomeTradeCallback
import com.cyrovio.wallet.ui.WalletSettingComposeActivity
import com.cyrovio.wallet.ui.WithdrawApplyComposeActivity
import com.cyrovio.wallet.ui.WithdrawRecordComposeActivity
import com.cyrovio.wallet.ui.WalletHomeComposeActivity
import com.cyrovio.wallet.ui.redpacket.SendRedPacketComposeActivity
import com.cyrovio.wallet.ui.transfer.WalletTransferComposeActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import redpacket.PaymentPasswordGate
import server.StubServer
import wallet.ResultCallback
import wallet.WalletModel

/**
 * The wallet's jobs through the app's own gate, screens and model against the backend stand-in:
 * payment password, wallet home with records, transfer, red packets, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobsTest {
    /**
     * Alice's uid, read from the login reply in setUp.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        // The base URL is written to the prefs and read back, so AppConfig.baseAPI is built from
        // what the store holds, with /v1/ appended.
        val store = AppConfigStore.getInstance()
        store.prefs.edit().putString("api_base_url", server.apiBaseUrl()).commit()
        AppConfig.baseAPI = store.readString("api_base_url") + "/v1/"
        // Each test gets a new account because the server lives for the whole class, so each
        // test's Alice is a different user with a zero balance.
        me = register("Alice")
        use(me)
        uid = me.get("uid").asString
    }

    /**
     * Alice's login reply, kept so that a test can switch back to her with use(me) after signing
     * in as someone else.
     */
    private lateinit var me: JsonObject

    /** A new account (name, a fresh username); returns the login reply. */
    private fun register(name: String): JsonObject =
        server.store().registerByUsername(name, "user_" + (++users), "secret123", "device-$users")

    /** Signs [account] in as the login screen leaves it. */
    private fun use(account: JsonObject) {
        // Parses the login reply into UserInfoEntity and saves it, so the app's later requests run
        // as this account.
        AppConfig.saveUserInfo(Gson().fromJson(account, UserInfoEntity::class.java))
    }

    /**
     * Reads the balance straight from the server as a BigDecimal with two decimals, e.g. 89.90;
     * the currency defaults to cny.
     */
    private fun balance(user: String, currency: String = "cny") = server.payments().balance(user, currency)

    @Test
    fun gateAsksForAPasswordWhichThePadSetsThenOpensTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        // The gate starts its pages from contextRef, so it is pointed at the application, whose
        // started intents awaitStarted reads.
        val gate = PaymentPasswordGate.instance
        gate.contextRef = WeakReference(app)
        gate.checkPaymentPassword()
        // Alice has no payment password yet, so the first check must send her to the create pad.
        val create = awaitStarted(app)
        assertEquals(CreatePaymentPasswordComposeActivity::class.java.name, create.component?.className)

        val pad = Robolectric.buildActivity(CreatePaymentPasswordComposeActivity::class.java, create).setup().get()
        // Six taps of 4 fill the first entry and move the pad to its confirm step; six more taps
        // confirm 444444, which the server then verifies.
        repeat(6) { ScreenProbe.click(pad, "4") }
        assertTrue(ScreenProbe.texts(pad).contains("再次确认支付密码"))
        repeat(6) { ScreenProbe.click(pad, "4") }
        val success = awaitStarted(pad)
        assertEquals(PaymentPasswordSuccessActivity::class.java.name, success.component?.className)
        assertTrue(server.payments().verifyPassword(uid, "444444"))

        // With the password now on the server, the same gate check opens the wallet home instead.
        gate.checkPaymentPassword()
        assertEquals(WalletHomeComposeActivity::class.java.name, awaitStarted(app).component?.className)
    }

    @Test
    fun thePadIsDrawnInThePalettesTextColourInDarkMode() {
        // ThemeManager holds process-wide state, so the finally block restores the light theme
        // whatever the assertions do, and later tests start in light mode.
        theme.ThemeManager.applyTheme("dark")
        try {
            val pad = Robolectric.buildActivity(CreatePaymentPasswordComposeActivity::class.java).setup().get()
            // Each label, whether title, digit key or delete key, must be drawn in the dark
            // palette's textPrimary.
            for (label in listOf("设置支付密码", "1", "删除")) {
                assertEquals(label, theme.ThemeManager.colors.textPrimary, ScreenProbe.textColor(pad, label))
            }
        } finally {
            theme.ThemeManager.applyTheme("light")
        }
    }

    @Test
    fun disabledWalletOpensTheForbiddenPageWithTheStaffsReason() {
        val app = RuntimeEnvironment.getApplication()
        // The holder gets the application, and a plain Activity is started; the forbidden page's
        // intent is then read from that activity's shadow.
        AppContextHolder.instance.init(app)
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The server marks the wallet disabled with this reason, which the forbidden page must
        // show.
        server.payments().disableWallet(uid, "账户异常，钱包已停用")
        val gate = PaymentPasswordGate.instance
        gate.contextRef = WeakReference(app)
        gate.checkPaymentPassword()

        val next = awaitStarted(screen)
        assertEquals(WalletForbiddenComposeActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(WalletForbiddenComposeActivity::class.java, next).setup().get()
        // Any text that contains the reason passes, so the page may wrap the reason in more words.
        assertTrue(ScreenProbe.texts(page).any { it.contains("账户异常，钱包已停用") })
        // Neither the wallet nor the password page opened.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun changePasswordChecksTheOldOneOnTheServerThenSetsTheNewOne() {
        // The old password is 111111, and the first six taps of 2 enter a wrong one.
        server.payments().setPassword(uid, "111111")
        val page = Robolectric.buildActivity(ChangePaymentPasswordComposeActivity::class.java).setup().get()
        repeat(6) { ScreenProbe.click(page, "2") }
        // The server rejects the wrong old password with this toast and leaves 111111 in place, as
        // the next line checks.
        await { ShadowToast.getTextOfLatestToast() == "原支付密码错误" }
        assertTrue(server.payments().verifyPassword(uid, "111111"))

        // The right old password moves the page to the new-password step; the new password 333333
        // is then typed twice before the page finishes.
        repeat(6) { ScreenProbe.click(page, "1") }
        await { ScreenProbe.texts(page).contains("新支付密码") }
        repeat(6) { ScreenProbe.click(page, "3") }
        await { ScreenProbe.texts(page).contains("确认新支付密码") }
        repeat(6) { ScreenProbe.click(page, "3") }
        await { page.isFinishing }
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server.payments().verifyPassword(uid, "333333"))
    }

    @Test
    fun walletHomeShowsTheBalanceAndTheHistoryTabTheRecords() {
        server.payments().recharge(uid, "cny", "100")
        val home = Robolectric.buildActivity(WalletHomeComposeActivity::class.java).setup().get()
        // What the home hands its list: one wallet per currency, the recharged one first.
        await { home.items.value.isNotEmpty() }
        // Balances are doubles: cny at 100.0 from the recharge and usdt at 0.0, with the recharged
        // currency listed first.
        assertEquals(listOf("人民币" to 100.0, "泰达币" to 0.0), home.items.value.map { it.currency!!.name to it.balance })

        ScreenProbe.click(home, "历史")
        await { home.records.value.isNotEmpty() }
        // The only record is the recharge, and its balance after equals its amount because the
        // wallet started at zero.
        val record = home.records.value.single()
        assertEquals(listOf("充值", "In", "100.0", "100.0"),
            listOf(record.tradeTypeName, record.flowType, record.amount.toString(), record.balanceAfter.toString()))
    }

    @Test
    fun homeSettingsLeadToPasswordChangeAndReset_historyRecordOpensItsDetail() {
        server.payments().recharge(uid, "cny", "100")
        val home = Robolectric.buildActivity(WalletHomeComposeActivity::class.java).setup().get()
        await { home.items.value.isNotEmpty() }
        // The home's action is invoked directly, and it must start WalletSettingComposeActivity.
        WalletHomeActions(0, home).invoke()
        val settingsIntent = awaitStarted(home)
        assertEquals(WalletSettingComposeActivity::class.java.name, settingsIntent.component?.className)
        val settings = Robolectric.buildActivity(WalletSettingComposeActivity::class.java, settingsIntent).setup().get()
        ScreenProbe.click(settings, "修改支付密码")
        assertEquals(ChangePaymentPasswordComposeActivity::class.java.name, awaitStarted(settings).component?.className)
        // The settings page stays open, so each tap on it is read as a fresh started intent; the
        // forgotten-password route must go through the service page with service_type
        // forget_password.
        ScreenProbe.click(settings, "忘记支付密码")
        val reset = awaitStarted(settings)
        assertEquals(SelectServiceComposeActivity::class.java.name, reset.component?.className)
        assertEquals("forget_password", reset.getStringExtra("service_type"))

        ScreenProbe.click(home, "历史")
        // A tapped record goes to the home's record handler (the history list's onRecordClick).
        await { home.records.value.isNotEmpty() }
        WalletHomeTradeCallback(1, home).invoke(home.records.value.single())
        val detailIntent = awaitStarted(home)
        assertEquals(TradeDetailActivity::class.java.name, detailIntent.component?.className)
        val detail = Robolectric.buildActivity(TradeDetailActivity::class.java, detailIntent).setup().get()
        // Any text that contains 100 passes, so 100, 100.0 and 100.00 are all accepted.
        assertTrue(ScreenProbe.texts(detail).any { it.contains("100") })
    }

    @Test
    fun withdrawServicePageListsTheServicesAndItsRecordsPageThePaidWithdrawals() {
        server.payments().recharge(uid, "cny", "100")
        // Withdrawing 20 with a fee of 0.4, which is 2% of 20, leaves 100 - 20 - 0.4 = 79.60, as
        // the last assertion checks.
        server.payments().withdraw(uid, "cny", "20")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectServiceComposeActivity::class.java)
            .putExtra("service_type", "withdraw")
        val page = Robolectric.buildActivity(SelectServiceComposeActivity::class.java, intent).setup().get()
        assertTrue(ScreenProbe.texts(page).containsAll(listOf("提现", "官方提现客服")))
        ScreenProbe.click(page, "记录")
        val next = awaitStarted(page)
        assertEquals(WithdrawRecordComposeActivity::class.java.name, next.component?.className)

        val records = Robolectric.buildActivity(WithdrawRecordComposeActivity::class.java, next).setup().get()
        // records here is a plain list rather than a state holder, and isLastPage must be set once
        // the only record has loaded.
        await { records.records.isNotEmpty() }
        val record = records.records.single()
        assertEquals(listOf("人民币", "20.0", "0.4", "Paid"),
            listOf(record.currency?.name, record.amount.toString(), record.feeAmount.toString(), record.state))
        assertTrue(records.isLastPage)
        assertEquals(BigDecimal("79.60"), balance(uid))
    }

    @Test
    fun withdrawServicePageOpensTheApplicationWhichShowsTheBalanceAndWhatArrivesAfterTheManualFee() {
        server.payments().recharge(uid, "cny", "100")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectServiceComposeActivity::class.java)
            .putExtra("service_type", "withdraw")
        val page = Robolectric.buildActivity(SelectServiceComposeActivity::class.java, intent).setup().get()
        ScreenProbe.click(page, "提现申请")
        val next = awaitStarted(page)
        assertEquals(WithdrawApplyComposeActivity::class.java.name, next.component?.className)

        val form = Robolectric.buildActivity(WithdrawApplyComposeActivity::class.java, next).setup().get()
        // Once its data loads, the form must show the cny wallet at 100.00, the available balance
        // and the 2.00% fee rate.
        await { ScreenProbe.texts(form).containsAll(listOf("人民币(100.00)", "可用余额 100.00", "2.00%")) }
        typeInto(form, 0, "100")
        // Typing 100 must show 98.00, the 100 less its 2% fee.
        await { ScreenProbe.texts(form).contains("98.00") }
    }

    @Test
    fun transferContactPickerListsFriendsAndGivesThePickedOneBack() {
        // The IM SDK is started as Alice with her token, and Bob is saved as a local channel so
        // that the picker has a friend to list.
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), uid, me.get("token").asString)
        WKIM.getInstance().channelManager.saveOrUpdateChannel(WKChannel("friend-1", 1.toByte()).apply { channelName = "Bob"; follow = 1; status = 1 })
        val picker = Robolectric.buildActivity(SelectContactComposeActivity::class.java).setup().get()
        ScreenProbe.click(picker, "Bob")
        // Tapping the contact must return RESULT_OK with the contact's channel id in the channelId
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("friend-1", shadowOf(picker).resultIntent.getStringExtra("channelId"))
    }

    @Test
    fun rechargeRecordsPageListsTheRechargesTheStaffMade() {
        // A staff recharge of 50 usdt, which the records page must list as Paid, with endReached
        // set after the single record.
        server.payments().recharge(uid, "usdt", "50")
        val page = Robolectric.buildActivity(RechargeRecordComposeActivity::class.java).setup().get()
        await { page.records.value.isNotEmpty() }
        val record = page.records.value.single()
        assertEquals(listOf("泰达币", "50.0", "Paid"), listOf(record.currency?.name, record.amount.toString(), record.state))
        assertTrue(page.endReached)
    }

    @Test
    fun transferMovesTheAmountToThePayeeAndTheFeeOffThePayer() {
        val payee = register("Bob").get("uid").asString
        server.payments().setPassword(uid, "123456")
        server.payments().recharge(uid, "cny", "100")

        val page = openTransfer(payee)
        // Field 0 is the amount and field 2 the password, and field 1 is left as it is.
        typeInto(page, 0, "10")
        typeInto(page, 2, "123456")
        ScreenProbe.click(page, "确认转账")
        await { page.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // 100 - 10 - 0.10 fee (1% of 10) = 89.90 for the payer, while the payee gets the full
        // 10.00.
        assertEquals(BigDecimal("89.90"), balance(uid))
        assertEquals(BigDecimal("10.00"), balance(payee))
    }

    @Test
    fun transferOverTheBalanceOrWithAWrongPasswordIsRefusedAndMovesNothing() {
        val payee = register("Bob").get("uid").asString
        server.payments().setPassword(uid, "123456")
        server.payments().recharge(uid, "cny", "10")
        val page = openTransfer(payee)

        typeInto(page, 0, "10")
        typeInto(page, 2, "123456")
        ScreenProbe.click(page, "确认转账")
        // 10 plus its 0.10 fee exceeds the balance of 10, so the server refuses the transfer; 5
        // then fits, but the wrong password is refused.
        await { ShadowToast.getTextOfLatestToast() == "余额不足" }

        typeInto(page, 0, "5")
        typeInto(page, 2, "654321")
        ScreenProbe.click(page, "确认转账")
        await { ShadowToast.getTextOfLatestToast() == "支付密码错误" }

        // Neither refusal finishes the page or moves any money.
        assertFalse(page.isFinishing)
        assertEquals(BigDecimal("10.00"), balance(uid))
        assertEquals(BigDecimal("0.00"), balance(payee))
    }

    @Test
    fun luckyRedPacketSplitsTheWholeAmountAndEachMemberOpensItOnce() {
        server.payments().setPassword(uid, "123456")
        server.payments().recharge(uid, "cny", "1")
        // The group has a member_count of 5, and the packet is split into 4 shares typed into
        // field 1, which is within that count.
        val intent = Intent(RuntimeEnvironment.getApplication(), SendRedPacketComposeActivity::class.java)
            .putExtra("channel_id", "g1")
            .putExtra("channel_type", 2.toByte())
            .putExtra("member_count", 5)
        val page = Robolectric.buildActivity(SendRedPacketComposeActivity::class.java, intent).setup().get()
        // Sending waits until the wallet list has loaded, which is shown by a line that starts
        // with the cny name.
        await { ScreenProbe.texts(page).any { it.startsWith("● 人民币") } }
        typeInto(page, 0, "1")
        typeInto(page, 1, "4")
        typeInto(page, 3, "123456")
        ScreenProbe.click(page, "塞钱进红包")
        await { page.isFinishing }
        // redPacketIds() is read with the newest packet last.
        val packetId = server.payments().redPacketIds().last()
        // Alice's whole balance of 1 went into the packet.
        assertEquals(BigDecimal("0.00"), balance(uid))

        val amounts = (1..4).map { n ->
            val account = register("M$n")
            // Each member is signed in before claiming, so the claim is made from that member's
            // session.
            use(account)
            val member = account.get("uid").asString
            val claim = claim(packetId)
            assertTrue(claim.success)
            // A fresh account starts at zero, so its balance after the claim equals the amount
            // claimed, and the repeated claim must leave it there.
            assertEquals(balance(member).toDouble(), claim.result!!.amount, 0.0001)
            // The same member opening it again gets nothing more.
            val again = claim(packetId)
            assertFalse(again.success)
            assertEquals("你已领取过该红包", again.message)
            assertEquals(balance(member).toDouble(), claim.result!!.amount, 0.0001)
            BigDecimal(claim.result!!.formattedAmount)
        }
        // The four shares must add up to exactly 1.00, none may be zero, and no share may be left
        // unclaimed.
        assertEquals(BigDecimal("1.00"), amounts.reduce(BigDecimal::add))
        assertTrue(amounts.all { it.signum() > 0 })
        assertEquals(0, server.payments().unclaimedShares(packetId).size)
    }

    @Test
    fun aliceSetsHerPasswordPaysBobAndSendsHimAPacketWhichHeClaims_bothWalletsAndTheDetailAgree() {
        val bobAccount = register("Bob")
        val bob = bobAccount.get("uid").asString
        server.payments().recharge(uid, "cny", "100")
        // Alice's payment password, through the pad the wallet gate sends her to.
        val pad = Robolectric.buildActivity(CreatePaymentPasswordComposeActivity::class.java).setup().get()
        // Twelve taps of 4: six to enter 444444 and six to confirm it.
        repeat(12) { ScreenProbe.click(pad, "4") }
        await { server.payments().verifyPassword(uid, "444444") }

        val transfer = openTransfer(bob)
        typeInto(transfer, 0, "10")
        typeInto(transfer, 2, "444444")
        ScreenProbe.click(transfer, "确认转账")
        await { transfer.isFinishing }

        val intent = Intent(RuntimeEnvironment.getApplication(), SendRedPacketComposeActivity::class.java)
            .putExtra("channel_id", bob)
            .putExtra("channel_type", 1.toByte())
        val packet = Robolectric.buildActivity(SendRedPacketComposeActivity::class.java, intent).setup().get()
        await { ScreenProbe.texts(packet).any { it.startsWith("● 人民币") } }
        // Switches from the lucky packet to an ordinary one, which then sends 5 in 1 share to
        // Bob's one-to-one channel.
        ScreenProbe.click(packet, "○ 普通红包")
        typeInto(packet, 0, "5")
        typeInto(packet, 1, "1")
        typeInto(packet, 3, "444444")
        ScreenProbe.click(packet, "塞钱进红包")
        await { packet.isFinishing }
        val packetId = server.payments().redPacketIds().last()

        // Bob claims from his own session.
        use(bobAccount)
        val claim = claim(packetId)
        assertTrue(claim.success)
        assertEquals("5.00", claim.result!!.formattedAmount)
        // The detail as its page loads it: Bob's claim of the whole packet.
        val detail = call<com.cyrovio.wallet.entity.RedPacketDetailResponse> { WalletModel.instance.loadRedPacketDetail(packetId, it) }
        assertEquals(listOf(bob to 5.0), detail.result!!.redEnvelopeClaims!!.map { it.receiverId to it.amount })

        // Alice paid 10 plus the 1% fee and the 5 of the packet; Bob got both.
        assertEquals(BigDecimal("84.90"), balance(uid))
        // Alice has 100 - 10 - 0.10 - 5 = 84.90 and Bob 10 + 5 = 15.00, and each one's wallet home
        // must show the same figure.
        assertEquals(BigDecimal("15.00"), balance(bob))
        val bobsHome = Robolectric.buildActivity(WalletHomeComposeActivity::class.java).setup().get()
        await { bobsHome.items.value.isNotEmpty() }
        assertEquals(15.0, bobsHome.items.value.first { it.currency?.name == "人民币" }.balance, 0.0001)
        // Switches back to Alice so that the home loads her wallets.
        use(me)
        val alicesHome = Robolectric.buildActivity(WalletHomeComposeActivity::class.java).setup().get()
        await { alicesHome.items.value.isNotEmpty() }
        assertEquals(84.9, alicesHome.items.value.first { it.currency?.name == "人民币" }.balance, 0.0001)
    }

    @Test
    fun aPacketOverTheBalanceOrWithAWrongPasswordIsRefused_andAnEmptyPacketRefusesALateMember() {
        server.payments().setPassword(uid, "123456")
        server.payments().recharge(uid, "cny", "3")
        val intent = Intent(RuntimeEnvironment.getApplication(), SendRedPacketComposeActivity::class.java)
            .putExtra("channel_id", "g2")
            .putExtra("channel_type", 2.toByte())
        val page = Robolectric.buildActivity(SendRedPacketComposeActivity::class.java, intent).setup().get()
        await { ScreenProbe.texts(page).any { it.startsWith("● 人民币") } }
        ScreenProbe.click(page, "○ 普通红包")
        typeInto(page, 1, "1")
        // First 5 against a balance of 3, then 2 with a wrong password; both attempts must leave
        // the page open and the balance at 3.00.
        for ((amount, password, refusal) in listOf(Triple("5", "123456", "余额不足"), Triple("2", "654321", "支付密码错误"))) {
            typeInto(page, 0, amount)
            typeInto(page, 3, password)
            ScreenProbe.click(page, "塞钱进红包")
            await { ShadowToast.getTextOfLatestToast() == refusal }
            assertFalse(page.isFinishing)
        }
        assertEquals(BigDecimal("3.00"), balance(uid))

        // Fields 0 and 1 still hold 2 and 1 from the loop, so this sends 2 in a single share, now
        // with the right password.
        typeInto(page, 3, "123456")
        ScreenProbe.click(page, "塞钱进红包")
        await { page.isFinishing }
        val packetId = server.payments().redPacketIds().last()
        use(register("First"))
        // First takes the only share, so Late finds the packet emptied.
        assertTrue(claim(packetId).success)
        use(register("Late"))
        val late = claim(packetId)
        assertFalse(late.success)
        assertEquals("红包已被领完", late.message)
    }

    // ---- helpers

    private fun openTransfer(payee: String): WalletTransferComposeActivity {
        // Channel type 1 with the payee's uid as the channel id; the helper returns only after the
        // page's wallet list is drawn.
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletTransferComposeActivity::class.java)
            .putExtra("extra_channel_id", payee)
            .putExtra("extra_channel_type", 1.toByte())
            .putExtra("extra_channel_name", "Bob")
        val page = Robolectric.buildActivity(WalletTransferComposeActivity::class.java, intent).setup().get()
        await { ScreenProbe.texts(page).any { it.startsWith("● 人民币") } }
        return page
    }

    /** Types [text] into the [index]th text field of the page. */
    private fun typeInto(activity: Activity, index: Int, text: String) {
        // The index counts editable nodes in the order ScreenProbe.nodes gives them, and an index
        // past the last one throws.
        val field = ScreenProbe.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Idling applies the new text before the next tap or field.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun claim(packetId: String): ClaimRedPacketResponse = call {
        WalletModel.subscribeWithCallback(WalletModel.instance.getApi().claimRedPacket(ClaimRedPacketRequest(packetId)), it)
    }

    /** Makes a call through the app's model and waits for the parsed reply. */
    private fun <T : Any> call(start: (ResultCallback<T>) -> Unit): T {
        // The callback is expected to set one of reply and failure, and await stops as soon as
        // either is set.
        var reply: T? = null
        var failure: String? = null
        start(object : ResultCallback<T> {
            override fun onSuccess(result: T) {
                reply = result
            }

            override fun onFailure(code: Int, msg: String) {
                failure = "$code $msg"
            }
        })
        await { reply != null || failure != null }
        // A failure becomes an AssertionError that carries the code and the message.
        return reply ?: throw AssertionError("call failed: $failure")
    }

    /**
     * Reading the next started intent also removes it from the queue; an Activity is read through
     * its own shadow, and any other Context is cast to Application, which throws if it is not one.
     */
    private fun awaitStarted(from: android.content.Context): Intent {
        var next: Intent? = null
        await {
            next = when (from) {
                is Activity -> shadowOf(from).nextStartedActivity
                else -> shadowOf(from as Application).nextStartedActivity
            }
            next != null
        }
        return next!!
    }

    /** Runs the main looper (where replies land) until [done], for up to 30 s. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Each round advances the main looper's clock by 20 ms, checks done only after that
        // idling, then sleeps 10 ms so that server threads can reply.
        while (System.currentTimeMillis() < deadline) {
            // Frames (recomposition, layout of lazy lists) come with the main clock's ticks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    companion object {
        /** One stand-in for the class: the wallet's Retrofit keeps the first API root it is built on. */
        val server: StubServer by lazy { StubServer.start().quiet(true) }
        /**
         * Counter for usernames and device ids across the class, e.g. user_3 with device-3, so
         * accounts on the shared server never collide.
         */
        var users = 0
    }
}

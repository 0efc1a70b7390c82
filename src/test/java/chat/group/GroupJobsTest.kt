/*
 * Drives group features end to end: the repository, presenters, action objects and Compose
 * activities talk over HTTP and the IM socket to a StubServer. Each test then checks the server's
 * store, the local WKIM managers or the texts a screen shows. setUp points AppConfig.baseAPI at
 * the server, starts the IM session and its listeners, records connection statuses and registers
 * four users, keeping their uids by name; tearDown undoes this with the screens first. Most tests
 * begin with createGroup, which signs Anna in, and switch users with signIn, which waits for
 * connection status 1. Work finishes on other threads and on the main looper, so every result is
 * awaited with waitFor, which idles the main looper between polls.
 */
package chat.group

import account.presenter.AuthView
import account.presenter.MemberPickerFactory
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.callback.ForwardSessionHolder
import app.group.ui.AvatarCropCallback
import app.image.SelectedMedia
import app.net.api.ErrorCallback
import app.net.api.ResultCallback
import app.sort.ConstantsHolder
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKTextContent
import com.cyrovio.login.entity.UsernameAuthResult
import com.cyrovio.uikit.contacts.ContactsView
import com.cyrovio.uikit.group.BlacklistAction
import com.cyrovio.uikit.group.ExitGroupAction
import com.cyrovio.uikit.group.GroupEntity
import com.cyrovio.uikit.group.GroupExitCallback
import com.cyrovio.uikit.group.SaveNameAction
import com.cyrovio.uikit.setting.ScreenProbe
import io.reactivex.rxjava3.core.Observable
import listener.IMListenerInitializer
import login.api.UserApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The group jobs through the app's group model, presenter and callbacks against the backend
 * stand-in: three users (Anna creates, Ben and Cara are members), each signed in on this device in
 * turn as the app does it (the sign-in connects the IM socket).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupJobsTest {
    private lateinit var server: StubServer
    private lateinit var api: UserApi
    /**
     * The IM listener writes to this list from another thread while signIn's wait reads it, hence
     * the copy-on-write list. JUnit builds a new instance for each test, so it starts empty each
     * time.
     */
    private val statuses = CopyOnWriteArrayList<Int>()
    /**
     * Maps each of the four names registered in setUp to its uid; a name that was never registered
     * gives null, which the !! at the call sites turns into a failure.
     */
    private val uids = HashMap<String, String>()

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
        AppConfig.saveUserInfo(null)
        val app = RuntimeEnvironment.getApplication()
        AppConfig.baseAPI = server.apiBaseUrl() + "/v1/"
        val session = ForwardSessionHolder.session
        session.contextRef = WeakReference(app)
        session.initIM()
        IMListenerInitializer.init()
        // Registered under the key "test" so that tearDown removes exactly this listener; every
        // status the connection reports is added to statuses.
        WKIM.getInstance().connectionManager.addOnConnectionStatusListener("test") { status, _ -> statuses.add(status) }
        api = WKBaseModel.createService(UserApi::class.java)
        // Each test registers all four users again against its new server. Usernames are the
        // lowercased name plus "_g", and all share one password, which signIn repeats.
        for (name in listOf("Anna", "Ben", "Cara", "Dan")) {
            val user = call<UsernameAuthResult>(api.registerByUsername(
                mutableMapOf<String, Any>("name" to name, "username" to name.lowercase() + "_g", "password" to "secret12"))).data!!
            // An error reply comes back from call() as a String, so reading .data as
            // UsernameAuthResult throws and fails setUp before any uid is stored.
            uids[name] = user.uid!!
        }
    }

    @After
    fun tearDown() {
        // The screens go first: one left running (a group detail reloads on every channel refresh)
        // would resume its work in the next test, after Robolectric has cleared the main looper.
        opened.forEach { it.pause().stop().destroy() }
        ScreenProbe.settle()
        // The listener is removed only after the disconnect, so the statuses of that disconnect
        // are still recorded on this test's list.
        WKIM.getInstance().connectionManager.disconnect(true)
        WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("test")
        ForwardSessionHolder.session.contextRef = null
        server.stop()
    }

    @Test
    fun createdGroupReachesEveryMembersConversationListAndRelaysMessages() {
        val groupNo = createGroup()
        // The creator has the group saved locally before the view hears of it.
        assertEquals("Anna、Ben、Cara", WKIM.getInstance().channelManager.getChannel(groupNo, 2)!!.channelName)

        signIn("Ben")
        // Type 2 is the channel type every group uses here, while openChat with 1 opens a
        // one-to-one chat. The conversation reaches Ben through his own connection after he signs
        // in.
        val conv = waitFor("the group in Ben's conversations") { WKIM.getInstance().conversationManager.getWithChannel(groupNo, 2) }
        // The first message is the invite, naming the creator and then both members in the order
        // createGroup passed them.
        assertEquals("Anna邀请Ben、Cara加入群聊", com.cyrovio.uikit.fragment.lastMessageText(conv))
        ForwardSessionHolder.session.forward(RuntimeEnvironment.getApplication(), listOf(WKChannel(groupNo, 2.toByte())),
            listOf(WKTextContent("hello group")), null)
        // takeIf turns false into null, so waitFor keeps polling until Ben's count for the group
        // on the server reaches 2.
        waitFor("Ben's text on the server") { (server.store().messageCount(uids["Ben"], groupNo, 2) == 2).takeIf { it } }

        signIn("Cara")
        // Cara's latest message in the group conversation must be Ben's text, delivered to her
        // after she signs in.
        waitFor("Ben's text at Cara") {
            WKIM.getInstance().conversationManager.getWithChannel(groupNo, 2)?.getWkMsg()
                ?.takeIf { (it.baseContentMsgModel as? WKTextContent)?.content == "hello group" }
        }
    }

    @Test
    fun groupDetailSettingsNicknameAndDeleteAndExit() {
        val groupNo = createGroup()
        signIn("Ben")
        for (key in listOf("mute", "top", "save", "show_nick")) {
            // Each of the four settings is set to 1 in turn, and each must answer 200 before the
            // next one is sent.
            assertEquals(200, result { ChannelMemberRepository.updateGroupSetting(groupNo, key, 1, it) }.first)
        }
        // The wait keys on show_nick, the last setting sent; the next line checks the other three
        // on that same channel object.
        val channel = waitFor("the refetched group") {
            WKIM.getInstance().channelManager.getChannel(groupNo, 2)?.takeIf { it.showNick == 1 }
        }
        // The order of the list matches the order mute, top, save of the settings sent above.
        assertEquals(listOf(1, 1, 1), listOf(channel.mute, channel.top, channel.save))

        // The detail screen's member page syncs the members first.
        assertEquals(200, result { ChannelMemberRepository.syncGroupMembers(groupNo, it) }.first)
        // The nickname editor saves it; the memberUpdate CMD's sync brings it into the local members.
        var named = false
        // With 2 as its third argument the action saves the member's nickname; noticeNameAndQr
        // passes 1 to the same action to rename the group.
        SaveNameAction(true, groupNo, 2, { named = true; Unit }, mutableStateOf(TextFieldValue("Benny"))).invoke()
        // named is set only by the action's success callback, so this waits for the server's
        // answer.
        waitFor("the nickname saved") { named.takeIf { it } }
        // Distinct from the wait above: the saved nickname must also reach Ben's local member row.
        waitFor("the nickname synced") {
            WKIM.getInstance().channelMembersManager.getMember(groupNo, 2, uids["Ben"])?.memberRemark?.takeIf { it == "Benny" }
        }

        // Ben leaves from the group's info, opened from its chat: both screens close.
        val chat = openChat(groupNo, 2)
        // The detail is opened on top of the chat, so both screens are live when the exit runs.
        val info = open(com.cyrovio.uikit.group.GroupDetailComposeActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), com.cyrovio.uikit.group.GroupDetailComposeActivity::class.java)
                .putExtra("channelId", groupNo))
        var exited = false
        ExitGroupAction(groupNo) { exited = true; Unit }.onClick(1)
        waitFor("the exit") { exited.takeIf { it } }
        // Both screens must be finishing at once, because the exit closes the chat and its info
        // together.
        assertTrue("the chat and its info closed", chat.isFinishing && info.isFinishing)
        // An isDeleted of 1 marks the conversation deleted; a conversation missing altogether also
        // passes through the ?: 1 default.
        assertEquals("the conversation is deleted", 1, WKIM.getInstance().conversationManager.getWithChannel(groupNo, 2)?.isDeleted ?: 1)
        // The server's list must keep its order, with Ben taken out from between Anna and Cara.
        assertEquals(listOf(uids["Anna"], uids["Cara"]), server.store().groups().memberUids(groupNo))
        ScreenProbe.settle()
    }

    @Test
    fun aMemberRemovedMeanwhileWhoLeavesHasOnlyTheGroupsChatClosed() {
        val groupNo = createGroup()
        // Anna, still signed in, removes Cara. The callback passed does nothing, so the next line
        // waits on the server's member count instead.
        ChannelMemberRepository.submitMembers(groupNo, listOf(uids["Cara"]), listOf("Cara"), GroupExitCallback({}, mutableStateOf<Any?>(true)))
        // Three members less Cara gives 2.
        waitFor("Cara removed") { (server.store().groups().memberUids(groupNo).size == 2).takeIf { it } }
        signIn("Cara")
        val groupChat = openChat(groupNo, 2)
        // A one-to-one chat with Anna (type 1) is also open, to show that the exit closes only the
        // group's chat.
        val annaChat = openChat(uids["Anna"]!!, 1)
        // The server's "你不在群内" counts as having left.
        var exited = false
        ExitGroupAction(groupNo) { exited = true; Unit }.onClick(1)
        waitFor("the exit") { exited.takeIf { it } }
        assertTrue(groupChat.isFinishing)
        // Compared with false rather than using assertTrue(!...), so a failure shows the value
        // that was found.
        assertEquals(false, annaChat.isFinishing)
        ScreenProbe.settle()
    }

    @Test
    fun noticeNameAndQr() {
        val groupNo = createGroup()
        // The detail screen fetches the group first.
        assertEquals(200, result { ChannelMemberRepository.fetchGroupInfo(groupNo, it) }.first)
        var saved = 0
        val text = mutableStateOf(TextFieldValue("周末小队"))
        // saved counts every success callback, so the values 1 and then 2 tell the name save apart
        // from the notice save.
        SaveNameAction(true, groupNo, 1, { saved++; Unit }, text).invoke()
        waitFor("the name saved") { (saved == 1).takeIf { it } }
        assertEquals("周末小队", WKIM.getInstance().channelManager.getChannel(groupNo, 2)!!.channelName)
        // The notice screen's 完成 (BlacklistConfirmContent's action)
        BlacklistAction(true, groupNo, mutableStateOf(TextFieldValue("明天开会")), { saved++; Unit }).invoke()
        waitFor("the notice saved") { (saved == 2).takeIf { it } }
        // The store's description has four |-separated fields: the saved name, the saved notice,
        // then two 0s. groupManageScreenTurnsOnMuteAll expects the third field to become 1.
        assertEquals("周末小队|明天开会|0|0", server.store().groups().describe(groupNo))

        val qr = CopyOnWriteArrayList<String>()
        ChannelMemberRepository.groupQr(groupNo, object : GroupResultView {
            override fun onGroupListResult(code: Int, msg: String?, list: MutableList<Any?>?) {}
            override fun onGroupQrResult(code: Int, day: Int, msg: String?, qrcode: String?, expire: String?) {
                // Code, day count and whether the QR text contains the group number are packed
                // into one string, so the wait can match a single value.
                qr.add("$code $day ${qrcode!!.contains(groupNo)}")
            }
        })
        // Expects code 200, a 7-day validity and the group number inside the code.
        assertEquals("200 7 true", waitFor("the QR") { qr.firstOrNull() })
    }

    @Test
    fun allMembersAddAndRemove() {
        val groupNo = createGroup()
        val page = CopyOnWriteArrayList<WKChannelMember>()
        // Asks for page 1 of 20 with an empty search. Only an answer flagged remote fills page, so
        // a local-only answer is ignored.
        WKIM.getInstance().channelMembersManager.getWithPageOrSearch(groupNo, 2, "", 1, 20) { list, remote ->
            if (remote) page.addAll(list)
        }
        waitFor("the member page") { page.takeIf { it.isNotEmpty() } }
        // The creator Anna has role 1, and Ben and Cara have 0, in that order.
        assertEquals(listOf("Anna" to 1, "Ben" to 0, "Cara" to 0), page.map { it.memberName to it.role })

        // contactsView routes the add result to result's callback, so first is the code.
        assertEquals(200, result { ChannelMemberRepository.addMembers(groupNo, listOf(uids["Dan"]!!), listOf("Dan"), contactsView(it)) }.first)
        assertEquals(4, server.store().groups().memberUids(groupNo).size)

        val exiting = mutableStateOf<Any?>(true)
        var removed = false
        // exiting starts as true, and the callback is expected both to set it to false and to call
        // the lambda.
        ChannelMemberRepository.submitMembers(groupNo, listOf(uids["Cara"]), listOf("Cara"), GroupExitCallback({ removed = true }, exiting))
        waitFor("the removal") { removed.takeIf { it } }
        assertEquals(false, exiting.value)
        assertEquals(listOf(uids["Anna"], uids["Ben"], uids["Dan"]), server.store().groups().memberUids(groupNo))
        // singleOrNull gives null while zero or several members are marked deleted, so the wait
        // ends only when Cara alone is marked.
        waitFor("Cara marked removed locally") {
            WKIM.getInstance().channelMembersManager.getDeletedMembers(groupNo, 2).singleOrNull()?.takeIf { it.memberUID == uids["Cara"] }
        }
    }

    @Test
    fun allMembersPagesShowWhoIsOnline() {
        val groupNo = createGroup()
        val rows = androidx.compose.runtime.mutableStateListOf<com.cyrovio.uikit.group.GroupMemberItem>()
        val loading = mutableStateOf(false)
        val canLoadMore = mutableStateOf(true)
        val page = androidx.compose.runtime.mutableIntStateOf(0)
        val count = androidx.compose.runtime.mutableIntStateOf(0)
        // As the all-members screen starts: the members synced, then the first page and the count.
        com.cyrovio.uikit.group.startAllMembersLoad(kotlinx.coroutines.MainScope(), 2, 0, groupNo, loading, canLoadMore, page, mutableStateOf(""), rows, count)
        // The load above runs on MainScope, so its coroutines advance only when waitFor idles the
        // main looper. Three rows plus loading back at false mark the first page as done.
        waitFor("the first page with online states") { rows.takeIf { it.size == 3 && !loading.value } }
        waitFor("the member count") { count.intValue.takeIf { it == 3 } }
        // Anna holds the IM connection; Ben and Cara never signed in. A page under 50 ends the paging.
        assertEquals(listOf("Anna" to 1, "Ben" to 0, "Cara" to 0), rows.map { it.member.memberName to it.online })
        // A first page of three rows is under 50, so paging stops after page has advanced to 1.
        assertEquals(false, canLoadMore.value)
        assertEquals(1, page.intValue)
    }

    @Test
    fun savedGroupsList() {
        val groupNo = createGroup()
        // The group is expected in the saved list only after save has been set to 1.
        assertEquals(200, result { ChannelMemberRepository.updateGroupSetting(groupNo, "save", 1, it) }.first)
        val groups = CopyOnWriteArrayList<GroupEntity>()
        ChannelMemberRepository.savedGroups(object : GroupResultView {
            override fun onGroupListResult(code: Int, msg: String?, list: MutableList<Any?>?) {
                // Each entry is cast to GroupEntity; an entry of any other type would throw inside
                // the callback and the wait below would time out.
                list!!.forEach { groups.add(it as GroupEntity) }
            }
            override fun onGroupQrResult(code: Int, day: Int, msg: String?, qrcode: String?, expire: String?) {}
        })
        assertEquals(groupNo, waitFor("the saved groups") { groups.firstOrNull() }.group_no)
    }

    @Test
    fun ownerManagesTheGroupAndForbiddenMembersCannotSend() {
        val groupNo = createGroup()
        val view = RecordingView()
        val presenter = MemberPickerFactory(RuntimeEnvironment.getApplication(), view)
        // Choosing Ben with 0 as the second argument makes him a manager, which the server stores
        // as role 2.
        presenter.onMembersSelected(groupNo, 0, listOf(uids["Ben"]!!))
        // RecordingView counts successes across calls, so 1 here is Ben's promotion and 2 below is
        // the invite setting.
        waitFor("Ben made manager") { view.successes.takeIf { it == 1 } }
        assertEquals(2, server.store().groups().role(groupNo, uids["Ben"]))

        var forbidden = false
        // The mute-duration page's 确定 on 10分钟 (key 2).
        com.cyrovio.login.ui.RegisterSubmitAction(groupNo, uids["Cara"]!!, androidx.compose.runtime.mutableIntStateOf(2), mutableStateOf(false)) { forbidden = true }.invoke()
        // forbidden is set only by the action's callback, so this waits for Cara's mute to be
        // answered.
        waitFor("Cara forbidden") { forbidden.takeIf { it } }

        presenter.updateSetting(groupNo, "invite", 1)
        waitFor("invite confirmation on") { view.successes.takeIf { it == 2 } }

        signIn("Cara")
        // Status 2 marks a refused send, while a delivered one gets 1, as in allThreeTalk. The
        // server's count for Cara stays at 1 because her text was never stored.
        val refused = sendAndAwaitStatus(groupNo, "may I speak?")
        assertEquals(2, refused.status)
        assertEquals(1, server.store().messageCount(uids["Cara"], groupNo, 2))
        // With invite confirmation on, a plain member asks instead of adding.
        assertEquals("群聊邀请确认已开启，请发送邀请申请",
            result { ChannelMemberRepository.addMembers(groupNo, listOf(uids["Dan"]!!), listOf("Dan"), contactsView(it)) }.second)
        // The invite request answers 200 yet adds nobody; the next line checks that the group
        // still has three members.
        assertEquals(200, result { ChannelMemberRepository.inviteMembers(groupNo, listOf(uids["Dan"]!!), contactsView(it)) }.first)
        assertEquals(3, server.store().groups().memberUids(groupNo).size)
    }

    @Test
    fun groupManageScreenTurnsOnMuteAll() {
        val groupNo = createGroup()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.cyrovio.groupmanage.ui.GroupManageComposeActivity::class.java)
            .putExtra("groupId", groupNo)
        val activity = open(com.cyrovio.groupmanage.ui.GroupManageComposeActivity::class.java, intent)
        // The screen must show its title and both switch labels before anything is toggled.
        assertTrue(ScreenProbe.texts(activity).containsAll(listOf("群管理", "全员禁言", "群聊邀请确认")))
        ScreenProbe.toggle(activity, "全员禁言")
        // The activity's counter reaches 1 only once the server's answer has come back to the
        // screen.
        waitFor("the answer on screen") { (activity.counter.intValue == 1).takeIf { it } }
        // Compared with the fresh group's description, only the third field changes, from 0 to 1.
        assertEquals("Anna、Ben、Cara||1|0", server.store().groups().describe(groupNo))
    }

    @Test
    fun deleteMemberScreenRemovesTheCheckedMember() {
        val groupNo = createGroup()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.cyrovio.uikit.group.DeleteGroupMemberComposeActivity::class.java)
            .putExtra("groupId", groupNo)
        val activity = open(com.cyrovio.uikit.group.DeleteGroupMemberComposeActivity::class.java, intent)
        // The owner sees the other members, not herself.
        waitFor("the members on screen") { shownTexts(activity).takeIf { it.containsAll(listOf("Ben", "Cara")) } }
        assertTrue("Anna" !in shownTexts(activity))
        ScreenProbe.click(activity, "Cara")
        // The button's label counts the checked members, so after the one tap on Cara it reads
        // 删除(1).
        ScreenProbe.click(activity, "删除(1)")
        waitFor("the screen closed") { activity.isFinishing.takeIf { it } }
        // Only Cara is gone, and Anna and Ben keep their order.
        assertEquals(listOf(uids["Anna"], uids["Ben"]), server.store().groups().memberUids(groupNo))
        ScreenProbe.settle()
    }

    @Test
    fun groupDetailScreenShowsTheMembersAndOpensAllMembers() {
        val groupNo = createGroup()
        val app = RuntimeEnvironment.getApplication()
        // The chat's menu opens the detail with the group's no under "channelId".
        val intent = android.content.Intent(app, com.cyrovio.uikit.group.GroupDetailComposeActivity::class.java)
            .putExtra("channelId", groupNo)
        val activity = open(com.cyrovio.uikit.group.GroupDetailComposeActivity::class.java, intent)
        waitFor("the members on screen") {
            // the owner's remove tile, right after the create
            shownTexts(activity).takeIf { it.containsAll(listOf("Anna", "Ben", "Cara", "Anna、Ben、Cara", "群公告", "-")) }
        }
        ScreenProbe.click(activity, "查看全部群成员")
        // nextStartedActivity gives the intent the click started without running it, so the test
        // builds that screen itself with open().
        val all = shadowOf(activity).nextStartedActivity
        assertEquals(com.cyrovio.uikit.group.AllMembersComposeActivity::class.java.name, all.component!!.className)
        val members = open(com.cyrovio.uikit.group.AllMembersComposeActivity::class.java, all)
        // The title carries the member count, 3.
        waitFor("the member list") { shownTexts(members).takeIf { it.containsAll(listOf("群成员(3)", "Anna", "Ben", "Cara")) } }
        ScreenProbe.settle()
    }

    @Test
    fun theChatPasswordSwitchOfTheGroupDetailMarksTheChatWhichThenAsksForThePassword() {
        // As TSApplication joins them with the security module.
        ConstantsHolder.endpoints.setMethod("chat_pwd_view", callbacks.IntCallback(17))
        ConstantsHolder.endpoints.setMethod("show_set_chat_pwd", com.cyrovio.security.ui.SecurityCallback(28))
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", app.chat.menu.ChatMenuHandler(25))
        val application = RuntimeEnvironment.getApplication()
        app.AppContextHolder.instance.init(application)
        val groupNo = createGroup()
        val intent = android.content.Intent(application, com.cyrovio.uikit.group.GroupDetailComposeActivity::class.java).putExtra("channelId", groupNo)
        val detail = open(com.cyrovio.uikit.group.GroupDetailComposeActivity::class.java, intent)
        // Each poll scrolls the first scrollable node down by 3000 px and lays the screen out
        // again, so rows further down get composed until a 聊天密码 TextView that is a SwitchView
        // turns up.
        val switch = waitFor("the chat password row") {
            // The list scrolled down to the section of the modules' views.
            ScreenProbe.nodes(detail).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 3000f) }
            shownTexts(detail)
            textView(detail.window.decorView, "聊天密码") as? com.cyrovio.base.ui.components.SwitchView
        }
        // No chat password yet: the set-password page opens and the switch stays off.
        switch.performClick()
        // With no password saved, the click starts the set-password screen and leaves the switch
        // unchecked.
        assertEquals("com.cyrovio.security.ui.ChatPwdComposeActivity", shadowOf(application).nextStartedActivity.component!!.className)
        assertTrue(!switch.isChecked)

        val user = AppConfig.getUserInfo()
        // The saved password is the value md5Hex gives for the digits followed by Anna's uid; once
        // it is saved, the second click turns the mark on.
        user.chat_pwd = app.chat.util.UiUtils2.md5Hex("112233" + uids["Anna"])
        AppConfig.saveUserInfo(user)
        switch.performClick()
        waitFor("the mark on the server and in the channel") {
            WKIM.getInstance().channelManager.getChannel(groupNo, 2)?.remoteExtraMap?.get("chat_pwd_on")?.takeIf { (it as Number).toInt() == 1 }
        }
        // The mark is stored per user: Anna's channel info has 1, while Ben's for the same group
        // stays 0.
        assertEquals(1, server.store().groups().channelInfo(uids["Anna"], groupNo).getAsJsonObject("extra").get("chat_pwd_on").asInt)
        assertEquals(0, server.store().groups().channelInfo(uids["Ben"], groupNo).getAsJsonObject("extra").get("chat_pwd_on").asInt)

        // Opening the chat asks for the chat password first.
        navigation.ChatNavigator.open(app.channel.ChannelClickData(detail, groupNo, 2.toByte(), 0L, false))
        // Idles the main looper so the navigation finishes before the latest dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .getChildAt(0) is com.cyrovio.base.views.pwdview.NumPwdView)
        // No activity was started, because the chat waits behind the password dialog.
        assertEquals(null, shadowOf(application).nextStartedActivity)
        ScreenProbe.settle()
    }

    @Test
    fun groupQrScreenShowsTheServersCode() {
        val groupNo = createGroup()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), com.cyrovio.uikit.group.GroupQrComposeActivity::class.java)
            .putExtra("groupId", groupNo)
        val activity = open(com.cyrovio.uikit.group.GroupQrComposeActivity::class.java, intent)
        // waitFor returns only once qrBitmap holds a non-null value.
        waitFor("the QR code") { activity.qrBitmap.value }
        // The caption's 7 matches the 7 days that groupQr returns in noticeNameAndQr.
        assertTrue(shownTexts(activity).any { it.startsWith("该二维码7天内(") })
        ScreenProbe.settle()
    }

    @Test
    fun savedGroupsScreenListsTheSavedGroup() {
        val groupNo = createGroup()
        assertEquals(200, result { ChannelMemberRepository.updateGroupSetting(groupNo, "save", 1, it) }.first)
        val activity = open(com.cyrovio.uikit.group.SavedGroupsComposeActivity::class.java, null)
        waitFor("the saved group on screen") { shownTexts(activity).takeIf { "Anna、Ben、Cara" in it } }
        ScreenProbe.settle()
    }

    @Test
    fun plainMemberIsRefusedManagement() {
        val groupNo = createGroup()
        signIn("Ben")
        val view = RecordingView()
        // RecordingView counts hideLoading as a failure, so failures reaching 1 is the refusal,
        // and successes must stay 0.
        MemberPickerFactory(RuntimeEnvironment.getApplication(), view).updateSetting(groupNo, "forbidden", 1)
        waitFor("the refusal") { view.failures.takeIf { it == 1 } }
        assertEquals(0, view.successes)
        assertEquals("只有群主才能操作", result { ChannelMemberRepository.addManagers(groupNo, arrayListOf(uids["Cara"]!!), it) }.second)
        assertEquals("只有群主或管理员才能操作",
            result { ChannelMemberRepository.blacklist(groupNo, arrayListOf(uids["Cara"]!!), true, it) }.second)
        // All four fields are unchanged from a fresh group, so none of the three refused requests
        // reached the server.
        assertEquals("Anna、Ben、Cara||0|0", server.store().groups().describe(groupNo))
    }

    @Test
    fun groupAvatarIsChangedFromItsScreenByTheOwnerOnly() {
        val groupNo = createGroup()
        // The detail screen has synced the members before its avatar row opens this screen.
        assertEquals(200, result { ChannelMemberRepository.syncGroupMembers(groupNo, it) }.first)
        val app = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity::class.java).putExtra("groupNo", groupNo)
        val activity = open(com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity::class.java, intent)
        assertTrue(shownTexts(activity).contains("群头像"))
        // The top bar's menu button (an icon) runs the screen's menu shower.
        torrifen.groupui.GroupHeaderMenuShower(activity).invoke()
        val menu = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("更换头像", "保存图片"), menu.items.map { it.toString() })

        // The picker hands the picked file on to the crop screen; its result is uploaded.
        val png = java.io.File(app.cacheDir, "g.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)) }
        // The picked file is handed over as the picker would hand it, and the callback then starts
        // the crop screen for a result.
        AvatarCropCallback(activity).onResult2(arrayListOf(SelectedMedia().apply { path = png.path }))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(com.cyrovio.base.act.WKCropImageActivity::class.java.name, crop.intent.component!!.className)
        // Feeding RESULT_OK back with the same path plays the crop screen's answer, which leads to
        // the upload.
        shadowOf(activity).receiveResult(crop.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("path", png.path))
        // refreshCounter reaching 1 marks the upload as done on the screen.
        waitFor("the avatar uploaded") { (activity.refreshCounter.intValue == 1).takeIf { it } }
        assertTrue(server.store().groups().avatar(groupNo) != null)
        activity.finish()
        ScreenProbe.settle()

        // A plain member is offered only the save, and the server refuses his upload.
        signIn("Ben")
        assertEquals(200, result { ChannelMemberRepository.syncGroupMembers(groupNo, it) }.first)
        val benScreen = open(com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity::class.java, intent)
        torrifen.groupui.GroupHeaderMenuShower(benScreen).invoke()
        assertEquals(listOf("保存图片"), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        val failed = CopyOnWriteArrayList<String?>()
        // Ben's menu offers no change, so his upload is sent straight through FileUploader to the
        // group's avatar URL.
        upload.FileUploader.instance.upload(AppConfig.apiBaseUrl + "groups/" + groupNo + "/avatar", png.path, png.path, object : upload.UploadListener {
            override fun onStart() {}
            override fun onResult(clientMsgNo: Int, result: Any?) { failed.add("uploaded") }
            override fun onFailure(msg: String?) { failed.add(msg) }
        })
        // A refusal reaches onFailure as 上传失败; a success would record "uploaded" and fail the
        // assertion.
        assertEquals("上传失败", waitFor("the refusal") { failed.firstOrNull() })
        ScreenProbe.settle()
    }

    @Test
    fun allThreeTalkThenAManagerForbidsAMemberWhoIsRefusedAndToldWhy() {
        val groupNo = createGroup()
        // Each writes in turn and has the one before's text in the group's conversation.
        var last = "Anna邀请Ben、Cara加入群聊"
        // last starts as the invite text, and each user's sent text becomes the text the next user
        // must see in the conversation.
        for (name in listOf("Ben", "Cara", "Anna")) {
            signIn(name)
            waitFor("$last at $name") {
                WKIM.getInstance().conversationManager.getWithChannel(groupNo, 2)?.getWkMsg()?.takeIf { last in it.content }
            }
            last = "hi from $name"
            // Status 1 is a delivered send.
            assertEquals(1, sendAndAwaitStatus(groupNo, last).status)
        }
        val view = RecordingView()
        MemberPickerFactory(RuntimeEnvironment.getApplication(), view).onMembersSelected(groupNo, 0, listOf(uids["Ben"]!!))
        waitFor("Ben made manager") { view.successes.takeIf { it == 1 } }

        // Ben forbids Cara from her card, opened from the group's members.
        signIn("Ben")
        val app = RuntimeEnvironment.getApplication()
        val card = open(com.cyrovio.uikit.user.UserDetailComposeActivity::class.java,
            android.content.Intent(app, com.cyrovio.uikit.user.UserDetailComposeActivity::class.java)
                .putExtra("uid", uids["Cara"]).putExtra("groupID", groupNo))
        // The card is laid out again on every poll, because its rows may appear only after layout.
        val row = waitFor("the forbidding row") { layOut(card.window.decorView); textView(card.window.decorView, "禁言群成员") }
        (row.parent as android.view.View).performClick()
        // The click's intent is taken from the card and opened by the test, as Android would open
        // it.
        val next = shadowOf(card).nextStartedActivity
        val page = open(com.cyrovio.groupmanage.ui.ForbiddenWitchGroupMemberComposeActivity::class.java, next)
        waitFor("the durations") { shownTexts(page).takeIf { "10分钟" in it } }
        ScreenProbe.click(page, "10分钟")
        ScreenProbe.click(page, "确定")
        waitFor("Cara forbidden by the manager") { page.isFinishing.takeIf { it } }

        signIn("Cara")
        // The chat's ban banner tells her why her send is refused.
        waitFor("the ban banner") {
            // runBlocking turns the suspend fetch into a plain value for each poll.
            kotlinx.coroutines.runBlocking { com.cyrovio.uikit.chat.fetchForbiddenText(2, groupNo, uids["Cara"]!!) }
                ?.takeIf { it == "您已被禁言" }
        }
        // Once banned by the manager, Cara's send gets status 2, the refused status.
        assertEquals(2, sendAndAwaitStatus(groupNo, "why not?").status)
    }

    @Test
    fun aLiftedBanStopsTheCardsCountdown() {
        // A bare activity hosts the two text views that the refresher updates.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val status = android.widget.TextView(activity)
        val left = android.widget.TextView(activity)
        activity.setContentView(android.widget.LinearLayout(activity).apply { addView(status); addView(left) })
        shadowOf(Looper.getMainLooper()).idle()
        fun member(expiration: Long) = WKChannelMember().apply { channelID = "g1"; memberUID = "u1"; forbiddenExpirationTime = expiration }
        val refresher = app.groupui.ForbiddenStatusRefresher("g1", "u1", arrayOf(member(0)), status, activity, left)
        // An expiration 600 s past now, counted in seconds, starts the countdown and must make
        // left visible at once.
        refresher.onRefresh(member(System.currentTimeMillis() / 1000 + 600), true)
        assertEquals(android.view.View.VISIBLE, left.visibility)
        refresher.onRefresh(member(0), true)
        // Two seconds of looper time let any pending countdown tick run and find the lifted ban.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(android.view.View.GONE, left.visibility)
    }

    // ---------------------------------------------------------------- helpers

    /** The chat of a channel, as a tap on its conversation opens it. */
    private fun openChat(channelId: String, type: Int): android.app.Activity {
        val app = RuntimeEnvironment.getApplication()
        // openChat only starts the activity; the test takes that started intent and builds the
        // screen itself so tearDown can close it.
        com.cyrovio.uikit.chat.ChatDetailActivity.openChat(type.toByte(), app, channelId)
        return open(com.cyrovio.uikit.chat.ChatDetailActivity::class.java,
            shadowOf(app).nextStartedActivity)
    }

    /** What a screen shows, after laying out what recomposed (a lazy list's rows). */
    private fun shownTexts(activity: android.app.Activity): List<String> {
        // Laying out first makes rows recomposed since the last frame count among the texts.
        layOut(activity.window.decorView)
        return ScreenProbe.texts(activity)
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: android.view.View) {
        // Compose views in tests lay out only when asked. The recursion also reaches Compose views
        // nested inside plain ViewGroups.
        if (view is androidx.compose.ui.platform.ViewRootForTest) view.measureAndLayoutForTest()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly.
     * Subclasses match too, which lets the chat-password test cast the hit to SwitchView.
     */
    private fun textView(view: android.view.View, text: String): android.widget.TextView? = when (view) {
        is android.widget.TextView -> view.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Counts the presenter's callbacks, onAuthSuccess as a success and hideLoading as a failure,
     * and ignores error messages.
     */
    private class RecordingView : AuthView {
        var successes = 0
        var failures = 0
        override fun onAuthSuccess() { successes++ }
        override fun showError(msg: String?) {}
        override fun hideLoading() { failures++ }
    }

    /** Anna signs in and creates a group with Ben and Cara through the repository; returns its no. */
    private fun createGroup(): String {
        signIn("Anna")
        val created = CopyOnWriteArrayList<GroupEntity>()
        // An empty name is passed; the group is then named after its members joined in order, as
        // the first test checks.
        ChannelMemberRepository.createGroup("", listOf(uids["Ben"]!!, uids["Cara"]!!), listOf("Ben", "Cara"), object : ContactsView {
            override fun onResult(code: Int, msg: String?) {}
            override fun onCreateGroupResult(code: Int, msg: String?, groupEntity: GroupEntity?) {
                // A non-200 answer fails the test inside the callback, with the server's message
                // as the reason.
                assertEquals(msg, 200, code)
                created.add(groupEntity)
            }
        })
        // Returns the group number that every test then uses as the channel id, with channel type
        // 2.
        return waitFor("the new group") { created.firstOrNull() }.group_no
    }

    /** [callback] as the contacts picker's view, which hears the add and invite results. */
    private fun contactsView(callback: ErrorCallback) = object : ContactsView {
        // Both callbacks forward to notifyError, so result() sees add and invite answers the same
        // way, as (code, msg).
        override fun onResult(code: Int, msg: String?) = callback.notifyError(code, msg)
        override fun onCreateGroupResult(code: Int, msg: String?, groupEntity: GroupEntity?) = callback.notifyError(code, msg)
    }

    private fun sendAndAwaitStatus(groupNo: String, text: String): WKMsg {
        ForwardSessionHolder.session.forward(RuntimeEnvironment.getApplication(), listOf(WKChannel(groupNo, 2.toByte())),
            listOf(WKTextContent(text)), null)
        return waitFor("the sendack") {
            // Scans the first 50 messages of content type 1 for this exact text with a non-zero
            // status, which is set once the server has answered the send.
            WKIM.getInstance().msgManager.getWithContentType(1, 0, 50)
                .firstOrNull { (it.baseContentMsgModel as? WKTextContent)?.content == text && it.status != 0 }
        }
    }

    private fun signIn(name: String) {
        // Disconnects first, so the status 1 awaited below comes from the new user's connection.
        WKIM.getInstance().connectionManager.disconnect(true)
        val user = call<UsernameAuthResult>(api.loginByUsername(
            mutableMapOf<String, Any>("username" to name.lowercase() + "_g", "password" to "secret12"))).data!!
        // Cleared right before saveUserInfo, so a 1 left over from an earlier user cannot satisfy
        // the wait.
        statuses.clear()
        AppConfig.saveUserInfo(user)
        waitFor("$name connected") { statuses.contains(1).takeIf { it } }
    }

    /**
     * Holds every controller that open() builds, so tearDown can pause, stop and destroy each of
     * them.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Builds and starts the screen [cls] with [intent], as Android would; it is destroyed after the test. */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: android.content.Intent?): T =
        org.robolectric.Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    /** Runs [start] with an ErrorCallback and waits for its (code, msg). */
    private fun result(start: (ErrorCallback) -> Unit): Pair<Int, String?> {
        // Copy-on-write because the callback may run on a different thread from the one polling.
        val got = CopyOnWriteArrayList<Pair<Int, String?>>()
        start(ErrorCallback { code, msg -> got.add(code to msg) })
        return waitFor("the answer") { got.firstOrNull() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(observable: Observable<*>): T {
        // A failure is stored as the String "code msg". The unchecked cast lets it through here,
        // so the caller fails only when it uses the value as T.
        val replies = CopyOnWriteArrayList<Any>()
        WKBaseModel().request(observable, object : ResultCallback {
            override fun onSuccess(data: Any) { replies.add(data) }
            override fun onFailure(errCode: Int, errMsg: String) { replies.add("$errCode $errMsg") }
        })
        return waitFor("the HTTP reply") { replies.firstOrNull() } as T
    }

    /** Runs the main looper until [value] gives non-null, for at most 30 s. */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        // The deadline is 30 s from the first poll. Each round idles the main looper and then
        // sleeps 20 ms so that background threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            val v = value()
            if (v != null) return v
            // Checked only after a null value, so a value that arrives just at the deadline is
            // still returned.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/*
 * Routes one chat-related action per handler instance: the caseId given at construction picks a
 * branch in invoke, which casts the single argument to the type that branch expects and either
 * causes a side effect or builds a menu object for the caller. Side effects go through shared
 * singletons: screens are started from contexts held by AppContextHolder or ForwardSessionHolder,
 * message operations go to ImSync, and HTTP requests are built with WKBaseModel.createService and
 * sent through ChannelSettingModel with a matching callback. Menu-building branches return
 * PopupMenuItem, ChatFunctionMenu, FlagMenu, ViewMenu or DensityFillModifier values, some wired to
 * further ChatCallbacks or ChatMenuCallbacks instances. The function-panel branch also builds a
 * paged ViewPager2 whose page-indicator list is kept in step by a page-change callback.
 */
package app.chat.menu

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContextHolder
import app.chat.callback.ChatCallbacks
import chatmenu.ChatMenuCallbacks
import app.chat.callback.ForwardSessionHolder
import chatmodel.ChannelSettingModel
import chatmodel.ChatApiService
import chatmodel.DeviceLoginCallback
import chatmodel.ReactionCallback
import chatmodel.ReadMsgCallback
import zenbetia.PinnedDialogClickListener
import chatui.ActivityHolder
import com.cyrovio.advanced.ui.ChatBgListComposeActivity
import com.cyrovio.advanced.ui.ReactionAdapter
import com.cyrovio.advanced.ui.ReadMsgMembersComposeActivity
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.endpoint.entity.CanReactionMenu
import com.cyrovio.base.endpoint.entity.ChatBgItemMenu
import com.cyrovio.base.endpoint.entity.ChatFunctionMenu
import app.channel.ChatMenuAction
import com.cyrovio.base.endpoint.entity.ChooseChatMenu
import com.cyrovio.base.endpoint.entity.DensityFillModifier
import com.cyrovio.base.endpoint.entity.FlagMenu
import com.cyrovio.base.endpoint.entity.MsgReceiptUpdate
import com.cyrovio.base.endpoint.entity.OpenChatBgMenu
import com.cyrovio.base.endpoint.entity.OtherLoginViewMenu
import com.cyrovio.base.endpoint.entity.PinnedEvent
import com.cyrovio.base.endpoint.entity.ReactionClickData
import com.cyrovio.base.endpoint.entity.ReadMsgDetailMenu
import com.cyrovio.base.endpoint.entity.ReadMsgMenu
import com.cyrovio.base.endpoint.entity.SetChatBgMenu
import com.cyrovio.base.endpoint.entity.ShowMsgReactionMenu
import com.cyrovio.base.endpoint.entity.SyncChannelMsgMenu
import com.cyrovio.base.endpoint.entity.ViewMenu
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.security.ui.DisconnectScreenSaverComposeActivity
import com.cyrovio.security.ui.SecurityPrivacyComposeActivity
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.chat.ChooseChatActivity
import com.xiaomi.push.m0_2
import app.sort.Callback
import app.sort.ConstantsHolder
import functionpanel.DropItem
import functionpanel.FunctionPagerAdapter
import imsync.ImSync
import menuitem.AdaptedMenuItem
import menuitem.MenuAdapter
import menuitem.MenuItem2
import menuitem.RawMenuItem
import pinned.PinnedHelper
import app.chat.util.UiUtils
import app.chat.util.UiUtils2
import java.util.ArrayList
import java.util.HashMap

/**
 * caseId is fixed for the life of the instance, so each instance answers invoke with one branch
 * only; a caseId with no branch of its own falls to the else branch.
 */
class ChatMenuHandler(val caseId: Int) : Callback, ChatMenuAction, MenuAdapter {

    constructor(pushClient: com.xiaomi.mipush.sdk.l_2, caseId: Int) : this(caseId)

    /**
     * Only RawMenuItem is converted, by wrapping its value in an AdaptedMenuItem; every other
     * item, including null, is returned unchanged.
     */
    override fun adapt(item: MenuItem2?): MenuItem2? = when (item) { is RawMenuItem -> AdaptedMenuItem(item.value); else -> item }
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK because the start goes through the holder's context and not
     * through a known Activity.
     */
    override fun onClick() {
        val holder = AppContextHolder.instance
        val intent = Intent(holder.e(), SecurityPrivacyComposeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        holder.e().startActivity(intent)
    }


    /**
     * Return values differ by branch: null for pure side effects, Unit for branches 3 and 5, a
     * Boolean for branch 10, and a menu or view object for the builder branches. Branches that do
     * not return explicitly reach the final return null.
     */
    override fun invoke(arg: Any?): Any? {
        when(caseId){
            0 -> {
                // A null context skips the whole branch, and any non-Context argument fails the
                // cast.
                val context = arg as Context?
                context?.let {
                    val className = DisconnectScreenSaverComposeActivity::class.java.name
                    val offlineProtection: Int = AppConfig.getConfig().setting.offline_protection
                    // The screen saver is only considered when the offline_protection setting is
                    // exactly 1; any other value launches nothing.
                    if (offlineProtection == 1 ) {
                        // The check receives the screen saver's class name; when it returns true,
                        // the branch returns before starting a second instance.
                        if (m0_2.s(context, className)) {
                            return null
                        }
                        context.startActivity(Intent(context, DisconnectScreenSaverComposeActivity::class.java))
                    }
                }
                return null
            }
            // Mended: the "wk_scan" handler is read as a FunctionListResult by ScanResultCallback.
            29 -> return app.channel.FunctionListResult(ChatCallbacks(3))
            28 -> {
                // The chooser is started from the Application held in the session holder, which is
                // why NEW_TASK is required. Its payload and callback are stored in the same shared
                // holder straight after the start call.
                val data = arg as ChooseChatMenu
                val session = ForwardSessionHolder.instance
                val intent = Intent(session.appReference.get() as Context, ChooseChatActivity::class.java)
                intent.putExtra("isChoose", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (session.appReference.get() as Application).startActivity(intent)
                session.payload = data.payload
                session.callback = data.callback
                return null
            }
            27 -> {
                // A null message is ignored. A single message is wrapped in a list because
                // deleteMsgs takes a list.
                val wkMsg = arg as WKMsg?
                wkMsg?.let {
                    val deleteMsgs = ArrayList<WKMsg>()
                    deleteMsgs.add(wkMsg)
                    ImSync.instance.deleteMsgs(deleteMsgs)
                }
            }
            26 -> {
                // The chat screen's withdraw posts the message under this name (ChatSessionEffectLambda).
                if (arg is app.channel.ForwardMsgData) {
                    ImSync.instance.revokeMsg(arg.messageId, arg.channelId, arg.channelType, arg.clientMsgNo)
                    return null
                }
                // Anything other than null, ForwardMsgData or SyncChannelMsgMenu fails this cast;
                // null skips the sync.
                val tripartite = arg as SyncChannelMsgMenu?
                tripartite?.let {
                    // Sync results are delivered to a ChatMenuCallbacks built with case 25.
                    ImSync.instance.syncOfflineChannelMsg(it.channelID, it.channelType, it.startSeq, it.limit, ChatMenuCallbacks(25))
                }
            }

            25 -> {
                // The chat entries (search, scan, login, user card) open a chat under this name.
                if (arg is app.channel.ChannelClickData && !app.jobs.ChannelManager2.manager.askChatPwd(arg)) launcher.ChatLauncher.startChat(arg)
                // A PinnedEvent with a null or empty id is dropped without notifying PinnedHelper.
                if (arg is PinnedEvent) {
                    if (!TextUtils.isEmpty(arg.id)) {
                        PinnedHelper.instance.onEvent(arg)
                    }
                }
            }
            // Builds the add-friends popup entry; its click goes to ChatCallbacks case 0.
            24 -> return PopupMenuItem(
                (ForwardSessionHolder.instance.appReference.get() as Application).getString(R.string.add_friends),
                R.mipmap.menu_invite,
                ChatCallbacks(0)
            )

            // Builds the start-group-chat popup entry, whose click is handled by this class's own
            // branch 29.
            23 -> return PopupMenuItem(
                (ForwardSessionHolder.instance.appReference.get() as Application).getString(R.string.start_group_chat),
                R.mipmap.menu_chats,
                ChatMenuCallbacks(29)
            )

            22 -> return FlagMenu(true)
            21 -> return ChatFunctionMenu(
                "chooseCard",
                R.mipmap.icon_func_card,
                (ForwardSessionHolder.instance.appReference.get() as Application).getString(R.string.card),
                ChatMenuCallbacks(21)
            )

            20 -> return ChatFunctionMenu(
                "chooseImg",
                R.mipmap.icon_func_album,
                (ForwardSessionHolder.instance.appReference.get() as Application).getString(R.string.image),
                ChatCallbacks(2)
            )

            19 -> {
                // The holder must also be a ChatDetailActivity, because the same object is cast
                // again below to inflate the panel and build the adapters.
                val holder = arg as ActivityHolder
                val listener = PinnedDialogClickListener(holder)
                val activity = holder as ChatDetailActivity
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.panel_function_layout, null)
                val viewPage = view.findViewById<ViewPager2>(R.id.viewPage)!!

                val dropRecyclerView = view.findViewById<RecyclerView>(R.id.dropRecyclerView)!!
                // The panel width follows the stored keyboard height, or 280dp when none is
                // stored, less 23dp. For example, a stored height of 0 gives 280dp minus 23dp,
                // that is 257dp converted to pixels.
                var panelWidth = AppConfig.getKeyboardHeight()
                panelWidth = if (panelWidth == 0) UiUtils.dp2px(280f) else panelWidth
                panelWidth -= UiUtils.dp2px(23f)
                // Every entry returned for "chat_function" must be a ChatFunctionMenu, or the
                // casts in the paging loop throw.
                val menuList = ConstantsHolder.instance.invokes(
                    holder,
                    "chat_function"
                )


                val list = ArrayList<Any>()
                var tempMenuPageList = ArrayList<Any>()
                // Splits the entries into pages of at most 8. With 19 entries, indexes 0–7 fill
                // page one, index 8 starts page two, index 16 starts page three, and the last
                // index closes it, giving pages of 8, 8 and 3. With 16 entries the result is
                // exactly two pages of 8. An empty list gives no pages.
                for (index in 0 until menuList.size) {

                    if (tempMenuPageList.size < 8) {
                        tempMenuPageList.add(menuList[index] as ChatFunctionMenu)
                        // The last page is only added when the final index is reached, whichever
                        // branch that index lands in.
                        if (index == menuList.size - 1) {
                            list.add(tempMenuPageList)
                            tempMenuPageList = ArrayList()
                        }
                    } else {
                        list.add(tempMenuPageList)
                        tempMenuPageList = ArrayList<Any>()// 注意这里不能用 tempMenuPageList.clear() ; 要使用两个list 否则元素一直引用同一个，被修改
                        tempMenuPageList.add(menuList[index] as ChatFunctionMenu)
                        if (index == menuList.size - 1) {
                            list.add(tempMenuPageList)
                            tempMenuPageList = ArrayList()
                        }

                    }
                }

                // The indicator strip is 10dp per page, so 3 pages give 30dp; no pages give a
                // width of 0.
                dropRecyclerView.layoutParams.width = UiUtils.dp2px(list.size * 10f)
                viewPage.adapter = FunctionPagerAdapter(activity, list , panelWidth,listener)

                val adapter = ReactionAdapter(R.layout.item_chat_function_drop, null)

                dropRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                dropRecyclerView.adapter = adapter
                val dropDownList = ArrayList<DropItem>()
                // Adds one indicator item per page, and only the first starts selected to match
                // the pager's initial page.
                for (index in 0 until list.size) {
                    val checked = index == 0
                    val item = DropItem()
                    item.selected = checked
                    dropDownList.add(item)
                }

                // The data is copied into the adapter first, and then the whole list is refreshed.
                setListData(adapter, dropDownList)
                adapter.notifyDataSetChanged()



                // Registered on the pager with the same adapter, so page changes can update the
                // indicator items.
                val callback = androidx.viewpager2.widget.b_2(adapter)
                viewPage.registerOnPageChangeCallback(callback)
                return ViewMenu(view)
            }

            18 -> {
                val channelDetailActivity = arg as ChatDetailActivity
                // Only channel type 1 falls through to the final null; every other type gets a
                // ViewMenu holding no view.
                if (channelDetailActivity.getChannel2().channelType.toInt() != 1) {
                    return ViewMenu(null)
                }
            }


            17 -> {
                val data = arg as OpenChatBgMenu
                val context = data.context
                val channelID = data.channelID
                val channelType = data.channelType
                var intent = Intent(context, ChatBgListComposeActivity::class.java)
                intent.putExtra("channelID", channelID)
                intent.putExtra("channelType", channelType)
                // Starting an Activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if(context !is Activity){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return null

            }


            16 -> {
                // the cast never succeeds here
                arg as SetChatBgMenu
                throw ClassCastException()
            }

            15 -> {
                // the cast never succeeds here
                arg as ChatBgItemMenu
                throw ClassCastException()
            }

            14 -> {
                // The argument is the login code and must be a non-null String.
                val code = arg as String
                // The request body is {code, device: {device_id, device_name, device_model}}, with
                // the model taken from Build.MODEL.
                val map = HashMap<String, Any?>()
                map["code"] = code
                val device = HashMap<String, String?>()
                device["device_id"] = AppConfig.getDeviceId()
                device["device_name"] = UiUtils2.getDeviceName()
                device["device_model"] = Build.MODEL
                map["device"] = device

                // Uses requestAndErrorBack with a DeviceLoginCallback, unlike the read and
                // reaction requests, which use request.
                ChannelSettingModel.instance.requestAndErrorBack(
                    WKBaseModel.createService(
                        ChatApiService::class.java
                    ).deviceLogin(map), DeviceLoginCallback())
                return null

            }


            13 -> {
                // the cast never succeeds here
                arg as OtherLoginViewMenu
                throw ClassCastException()
            }


            12 -> {
                // Any other argument type is ignored and the branch returns null.
                if (arg is ReadMsgDetailMenu) {
                    val intent = Intent(AppContextHolder.instance.e(), ReadMsgMembersComposeActivity::class.java)
                    intent.putExtra("message_id", arg.messageID)
                    intent.putExtra("group_no", arg.channelID)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppContextHolder.instance.e().startActivity(intent)
                }
                return null

            }


            11 -> {
                val data = arg as CanReactionMenu
                throw NullPointerException()
            }


            10 -> {
                val wkMsg = arg as WKMsg
                // True only when all five conditions hold: receipts are on (receipt 1), at least
                // one member has read the message, the channel type is 2, and the sender is
                // non-empty and equals the current user. For example, a message sent by the
                // current user to a group with receipt 1 and readedCount 3 gives true; the same
                // message with readedCount 0 gives false.
                return wkMsg.setting.receipt == 1 && wkMsg.remoteExtra.readedCount > 0 && wkMsg.channelType.toInt() == 2 && !TextUtils.isEmpty(
                    wkMsg.fromUID
                ) && wkMsg.fromUID == AppConfig.getUid()
            }


            9 -> {
                // The safe cast makes a null or non-WKChannel argument a no-op, and an empty
                // channelID is also skipped.
                val channel = arg as? WKChannel
                if (channel != null && !TextUtils.isEmpty(channel.channelID)) {
                    ChannelSettingModel.instance.updateChannel(channel.channelID, channel.channelType)
                }
                return null

            }

            8 -> {
                val data = arg as ReadMsgMenu
                val channelID = data.channelID
                val channelType = data.channelType
                val messageIDs = data.messageIDs
                // The request body carries channel_id, channel_type and message_ids from the
                // ReadMsgMenu as they are.
                val map = HashMap<String, Any>()
                map["channel_id"] = channelID
                map["channel_type"] = channelType
                map["message_ids"] = messageIDs
                ChannelSettingModel.instance.request(
                    WKBaseModel.createService(ChatApiService::class.java).readedMsg(map),
                    ReadMsgCallback()
                )
                return null

            }

            7 -> {
                // the cast never succeeds here
                arg as ShowMsgReactionMenu
                throw ClassCastException()
            }

            6 -> {
                // the cast never succeeds here
                arg as ShowMsgReactionMenu
                throw ClassCastException()
            }



            5 -> {
                // Copies the receipt flag from the source setting onto the target message's
                // setting in place; other argument types change nothing.
                if (arg is MsgReceiptUpdate) {
                    arg.target.setting.receipt = arg.source.receipt
                }
                return Unit
            }


            4 -> {
                if (arg is ReactionClickData) {
                    val emoji = arg.emoji
                    val wkMsg = arg.msg
                    val reactions = wkMsg.reactionList
                    // the lookup result is not used; the same request is sent either way
                    if (reactions != null && !reactions.isEmpty()) {
                        for (reaction in wkMsg.reactionList) {
                            if (reaction.emoji == emoji && reaction.uid == AppConfig.getUid()) {
                                break
                            }

                        }
                    }
                    // The request body names the channel, the message and the emoji, and the
                    // result goes to a ReactionCallback.
                    val map = HashMap<String, Any>()
                    map["channel_id"] = wkMsg.channelID
                    map["channel_type"] = wkMsg.channelType
                    map["message_id"] = wkMsg.messageID
                    map["emoji"] = emoji
                    ChannelSettingModel.instance.request(
                        WKBaseModel.createService(ChatApiService::class.java).setReaction(map),
                        ReactionCallback()
                    )
                }
                return null

            }


            3 -> {
                return Unit
            }

            else -> return DensityFillModifier(ChatCallbacks(3))
        }
        return null
    }

    /**
     * Replaces the adapter's items with data. When data is the adapter's own list, it is first
     * copied into a new ArrayList, because clearing the adapter list would otherwise empty the
     * source before addAll reads it.
     */
    private fun setListData(adapter: ReactionAdapter, data: List<DropItem>) {
        if (data !== adapter.data) {
            adapter.data.clear()
            // When data is empty, the adapter list is just cleared.
            if (!data.isEmpty()) {
                adapter.data.addAll(data)
            }
        } else {
            if (data.isEmpty()) {
                adapter.data.clear()
            } else {
                val list = ArrayList<Any>(data)
                adapter.data.clear()
                adapter.data.addAll(list)
            }
        }
    }
}

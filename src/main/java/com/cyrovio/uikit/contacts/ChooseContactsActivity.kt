/*
 * Collects a contact-picking request from Intent extras, loads followed contacts on the IO
 * dispatcher into Compose state lists, and acts on the chosen set when the user confirms. onCreate
 * parses the extras first because both the loader and onConfirm read those fields. It then sets
 * the Compose content, which observes contactList, selectedUids and submitting, and only after
 * that launches the load, so the screen first renders empty and fills in when the coroutine
 * resumes on the main thread. onConfirm branches on type: 0 opens a chat or creates a group, 1
 * adds or invites group members, and any other value posts the choice as a label event or just
 * closes.
 */
package com.cyrovio.uikit.contacts

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelClickData
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import event.EventDispatcher
import chat.group.ChannelMemberRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.ChatLauncher
import app.chat.util.ChatUtils
import app.chat.util.PinyinHelper

class ChooseContactsActivity : L8ComposeActivity() {

    companion object {
        private const val DEFAULT_INT: Int = 0
    }

    /**
     * Mode read from the "type" extra: 0 and 1 have their own confirm branches and 1 also picks
     * the title, 2 turns on preselection from defaultSelected, and any other value takes the label
     * branch in onConfirm.
     */
    var type: Int = DEFAULT_INT
    var groupId: String? = null
    /**
     * When true, contacts with canCheck false are counted as chosen in onConfirm and drawn greyed
     * by the screen.
     */
    var includeUids: Boolean = false
    /**
     * Searched with containsId; a contact whose ID occurs here stays listed but cannot be checked.
     */
    var unSelectUids: String? = null
    /**
     * Searched with containsId; a contact whose ID occurs here is left out of the list entirely.
     */
    var unVisibleUids: String? = null
    var chooseBack = false
    var singleChoose = false
    var maxSelectCount: Int = -1
    var showSaveLabelDialog = false
    var msgContentList: ArrayList<Parcelable>? = null
    var defaultSelected: ArrayList<WKChannel>? = null

    /**
     * Snapshot state lists shared with ChooseContactsScreen; selectedUids holds channel IDs and is
     * changed both by the screen's row taps and by the preselection step below.
     */
    val contactList = mutableStateListOf<ContactItem>()
    val selectedUids = mutableStateListOf<String>()
    /**
     * Set before any repository call so onConfirm ignores repeat taps; the screen also disables
     * its confirm button while it is true.
     */
    var submitting by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 解析 Intent 参数
        type = intent.getIntExtra("type", DEFAULT_INT)
        groupId = intent.getStringExtra("groupId")
        includeUids = intent.getBooleanExtra("isIncludeUids", false)
        unSelectUids = intent.getStringExtra("unSelectUids")
        unVisibleUids = intent.getStringExtra("unVisibleUIDs")
        chooseBack = intent.getBooleanExtra("chooseBack", false)
        singleChoose = intent.getBooleanExtra("singleChoose", false)
        maxSelectCount = intent.getIntExtra("maxSelectCount", -1)
        showSaveLabelDialog = intent.getBooleanExtra("isShowSaveLabelDialog", false)
        msgContentList = intent.getParcelableArrayListExtra("msgContentList")
        defaultSelected = intent.getParcelableArrayListExtra("defaultSelected")

        val screenTitle = if (type == 1) "添加群成员" else "选择联系人"

        setL8Content {
            ChooseContactsScreen(
                title = screenTitle,
                contacts = contactList,
                selectedUids = selectedUids,
                type = type,
                submitting = submitting,
                includeUids = includeUids,
                onBack = this@ChooseContactsActivity::finish,
                onConfirm = this@ChooseContactsActivity::onConfirm,
                onFinish = this@ChooseContactsActivity::finish
            )
        }

        // 在 IO 线程加载联系人并构建 ContactItem 列表
        lifecycleScope.launch {
            // The channel query and pinyin conversion run on the IO dispatcher, and the result is
            // applied to state back on lifecycleScope's main context; the whole job is cancelled
            // if the activity is destroyed first.
            val list = withContext(Dispatchers.IO) {
                val inviteSwitchOpen = AppConfig.getAppConfig().invite_system_account_join_group_on
                // A null result becomes an empty list, so the screen simply shows no rows.
                val channels = WKIM.getInstance().channelManager.getWithFollowAndStatus(1.toByte(), 1, 1) ?: emptyList()
                val temp = mutableListOf<ContactItem>()
                for (channel in channels) {
                    // 跳过不可见 UID
                    if (!unVisibleUids.isNullOrEmpty() && containsId(unVisibleUids!!, channel.channelID)) continue

                    // 系统账号过滤（开关关闭时）
                    if (inviteSwitchOpen == 0) {
                        // These four fixed IDs are skipped only when the switch is 0; any other
                        // value keeps them in the list.
                        if (channel.channelID == "fileHelper" ||
                            channel.channelID == "customer_services_finance" ||
                            channel.channelID == "customer_services_recharge" ||
                            channel.channelID == "customer_services_withdraw") continue
                    }

                    // With no unSelectUids every contact is checkable; otherwise an ID found as a
                    // whole token is locked, e.g. "u1" is locked by "u1,u12" but "u" is not.
                    val canCheck = if (!unSelectUids.isNullOrEmpty()) !containsId(unSelectUids!!, channel.channelID) else true

                    // type=2 预选逻辑：已在 defaultSelected 则自动选中
                    val preChecked = if (type == 2) {
                        // Matches on both ID and channel type; a null defaultSelected makes the
                        // comparison with true fail, so nothing is preselected.
                        defaultSelected?.any { it.channelID == channel.channelID && it.channelType == channel.channelType } == true
                    } else false

                    // 拼音分组
                    val remark = if (!TextUtils.isEmpty(channel.channelRemark)) channel.channelRemark else channel.channelName ?: ""
                    // Empty names, names starting with a digit and empty pinyin results all map to
                    // "#"; e.g. a remark "3rd" gives "#", while a remark whose pinyin is "zhang"
                    // gives "ZHANG".
                    val pinyin = if (remark.isNotEmpty() && !Character.isDigit(remark.substring(0, 1)[0]))
                        PinyinHelper.getInstance().let { PinyinHelper.getPinyin(remark) }.ifEmpty { "#" }
                    else "#"
                    val upperPinyin = pinyin.uppercase()
                    // Only an A–Z first character becomes the section key; anything else,
                    // including "#", files the contact under "#".
                    val indexKey = upperPinyin.let { if (it[0] in 'A'..'Z') it[0].toString() else "#" }

                    temp.add(ContactItem(channel, remark, indexKey, upperPinyin, canCheck, preChecked))
                }
                // 排序：A-Z 在前，# 在后
                temp.sortedWith(compareBy(
                    { it.firstLetter == "#" },
                    { it.pinyin },
                    { it.name.lowercase() },
                ))
            }

            // The whole list is replaced on the main thread after sorting, so observers never see
            // a half-built list.
            contactList.clear()
            contactList.addAll(list)

            // 预选项自动加入选中集合
            list.filter { it.preChecked }.forEach { item ->
                if (!selectedUids.contains(item.channel.channelID)) {
                    // The contains check keeps each ID in selectedUids at most once, which the
                    // screen's toggle relies on when it removes an ID.
                    selectedUids.add(item.channel.channelID)
                }
            }
        }

    }

    // True when id occurs in ids as a whole ID, not as part of a longer ID.
    private fun containsId(ids: String, id: String): Boolean =
        Regex("(?<![\\w-])" + Regex.escape(id) + "(?![\\w-])").containsMatchIn(ids)

    /**
     * Called from the screen's confirm button; items are taken in contactList order rather than
     * tap order, so UIDs and names reach the repositories in sorted list order.
     */
    private fun onConfirm() {
        // Drops repeat taps while an earlier submission is pending.
        if (submitting) return

        // 非建群、非加成员模式：按需保存为标签
        if (type != 0 && type != 1) {
            val selected = contactList.filter { selectedUids.contains(it.channel.channelID) }
            val channels = selected.map { it.channel }
            // The channels are posted under "save_label" only when something was chosen and
            // isShowSaveLabelDialog was set; either way the activity closes.
            if (channels.isNotEmpty() && showSaveLabelDialog) {
                EventDispatcher.post(channels, "save_label")
                finish()
                return
            }
            finish()
            return
        }

        // 正常选人模式
        val selectedItems = contactList.filter { selectedUids.contains(it.channel.channelID) || (includeUids && !it.canCheck) }
        val selectedList = ArrayList(selectedItems)
        // With nothing chosen there is nothing to submit, and submitting stays false.
        if (selectedList.isEmpty()) return

        val selectUids = ArrayList<String>()
        val selectNames = ArrayList<String>()
        val sb = StringBuilder()
        var sbIndex = 0
        for (item in selectedList) {
            selectUids.add(item.channel.channelID)
            selectNames.add(item.channel.channelName ?: "")
            // Only the first three names go into sb, joined by 、; e.g. names A, B, C, D give
            // "A、B、C", which type 0 uses as the new group's name.
            if (sbIndex < 3) {
                if (sb.isNotEmpty()) sb.append("、")
                sb.append(item.channel.channelName ?: "")
            }
            sbIndex++
        }

        // Set before dispatching so further taps are ignored; each StateUpdateHandler receives
        // this activity and a distinct code: 0 for create, 1 for add, 2 for invite.
        submitting = true
        when (type) {
            0 -> { // 发起群聊
                // A single chosen contact opens a direct chat carrying msgContentList instead of
                // creating a one-person group.
                if (selectUids.size == 1) {
                    // 单聊直接跳转
                    val endpoint = ChannelClickData(this, selectUids[0], 1.toByte(), msgContentList)
                    ChatLauncher.startChat(endpoint)
                    finish()
                } else {
                    val groupName = sb.toString()
                    ChannelMemberRepository.createGroup(groupName, selectUids, selectNames, StateUpdateHandler(this, 0))
                }
            }
            1 -> { // 添加群成员
                val channel = WKIM.getInstance().channelManager.getChannel(groupId, 2.toByte())
                // When the group has invite set to 1, the current user's membership decides: a
                // missing or deleted member aborts and clears submitting, role 0 sends an invite,
                // and any other role falls through to a direct add. If no channel is found or
                // invite is off, members are added directly.
                if (channel != null && channel.invite == 1) {
                    val member = WKIM.getInstance().channelMembersManager.getMember(groupId, 2.toByte(), AppConfig.getUid())
                    if (member == null || member.isDeleted == 1) {
                        submitting = false
                        return
                    }
                    if (member.role == 0) {
                        ChannelMemberRepository.inviteMembers(groupId, selectUids, StateUpdateHandler(this, 2))
                        return
                    }
                }
                ChannelMemberRepository.addMembers(groupId, selectUids, selectNames, StateUpdateHandler(this, 1))
            }
        }
    }

}

/*
 * Shows the groups the user saved. onCreate asks ChannelMemberRepository for the saved groups,
 * passing this activity as the result view, and sets its content from SavedGroupsContent. The
 * answer arrives in onGroupListResult, which fills the savedGroups and isEmpty states that the
 * Compose content can observe.
 */
package com.cyrovio.uikit.group

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import chat.group.ChannelMemberRepository
import chat.group.GroupResultView
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 保存的群聊: the groups the user saved to the contacts (server list), or "暂无保存的群组";
 * a row opens the group's chat, "发起群聊" the contacts picker.
 */
class SavedGroupsComposeActivity : L8ComposeActivity(), GroupResultView {
    @JvmField val savedGroups: MutableState<List<GroupEntity>> = mutableStateOf(emptyList())
    @JvmField val isEmpty: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChannelMemberRepository.savedGroups(this)
        val content = SavedGroupsContent(this)
        setL8Content {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    override fun onGroupListResult(code: Int, msg: String?, list: MutableList<Any?>?) {
        // The list is untyped, so anything that is not a GroupEntity is dropped. code and msg are
        // not checked, and a null list counts as empty, so isEmpty becomes true.
        val groups = list.orEmpty().filterIsInstance<GroupEntity>()
        savedGroups.value = groups
        isEmpty.value = groups.isEmpty()
    }

    override fun onGroupQrResult(code: Int, day: Int, msg: String?, qrcode: String?, expire: String?) {
    }
}

package group

import chat.group.ChannelMemberRepository

/** The group requests as the IM SDK providers reach them: [instance] is the shared group model. */
object GroupModel {
    @JvmStatic
    val instance: chat.group.GroupModel
        get() = ChannelMemberRepository
}

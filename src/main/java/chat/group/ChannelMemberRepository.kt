package chat.group

/** The one shared GroupModel, as the group screens and the contacts picker call it. */
object ChannelMemberRepository : GroupModel() {
    @JvmStatic
    val instance: GroupModel
        get() = this
}

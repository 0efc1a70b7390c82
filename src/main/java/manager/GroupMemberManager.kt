package manager

/**
 * The app's one group-members helper, made on first use under a lock on this class (the contact
 * picker's group blacklist check); the members themselves are read from the IM SDK.
 */
class GroupMemberManager {
    companion object {
        @JvmField
        var instance: GroupMemberManager? = null
    }
}

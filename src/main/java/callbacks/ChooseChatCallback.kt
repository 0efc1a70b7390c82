package callbacks

/**
 * What the chat chooser calls back with once chats are chosen: kind 1 hands the result (the chosen
 * channels) to [action], a one-argument function.
 */
class ChooseChatCallback(@JvmField val action: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            1 -> (action as (Any?) -> Any?).invoke(result)
        }
    }
}

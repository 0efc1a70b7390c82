package channel

/**
 * A search shortcut of a chat shown while the query is blank (by date, by member, by image):
 * [callback] says which ([ChatMenuCallback.mode]: 0 date, 1 members, else images) and for which
 * channel ([ChatMenuCallback.value]).
 */
class ChatMenu(@JvmField val title: String, @JvmField val callback: ChatMenuCallback)

class ChatMenuCallback(@JvmField val mode: Int, @JvmField val value: Any?)

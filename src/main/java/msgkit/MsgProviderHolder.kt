package msgkit

import com.cyrovio.base.msgitem.WKChatBaseProvider

/**
 * The chat kit's row providers, one per message item type (the content type of a message, or a
 * negative type for local rows: -1 new-message divider, -6 loading, -9 no relation, -10 sensitive
 * words, -12/-13 empty rows). TSApplication registers them at start; the message list asks for the
 * provider of each row's type.
 */
object MsgProviderHolder {
    @JvmStatic
    val manager: MsgItemProviderManager = MsgItemProviderManager()
}

class MsgItemProviderManager {
    private val providers = LinkedHashMap<Int, WKChatBaseProvider>()

    /** Registers [provider] for item [type]; a later registration of the same type replaces it. */
    @Synchronized
    fun addItemProvider(type: Int, provider: WKChatBaseProvider) {
        providers[type] = provider
    }

    /** The provider of item [type], or null when no module registered one. */
    @Synchronized
    fun getItemProvider(type: Int): WKChatBaseProvider? = providers[type]

    /** The registered providers by item type, in the order they were added. */
    @Synchronized
    fun getItemProviders(): Map<Int, WKChatBaseProvider> = LinkedHashMap(providers)
}

package emoji

/** One emoji of the quick reaction row shown above a long-pressed message. */
data class QuickEmoji(val text: String)

/** The quick reactions the message menu offers, most used first. */
class QuickEmojiStore {
    val items: List<QuickEmoji> = listOf(
        "👍", "❤️", "😂", "😮", "😢", "🙏", "👏", "🔥", "🎉", "😁", "🤝", "👌",
    ).map { QuickEmoji(it) }

    companion object {
        @JvmStatic
        val instance: QuickEmojiStore by lazy { QuickEmojiStore() }
    }
}

package text

/** A span drawn in place of its text that is deleted whole: emoji2's EmojiSpan. */
typealias TextSpan = androidx.emoji2.text.EmojiSpan

package app.room

/** A message of a live room's chat: who sent it (id and shown name), the text, and whether it is the user's own. */
data class ChatMessage(
    val id: String,
    val authorId: String,
    val author: String,
    val text: String,
    val fromMe: Boolean,
)

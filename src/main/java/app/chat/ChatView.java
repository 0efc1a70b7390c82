package app.chat;

/**
 * The chat screen as the pickers and the voice panel see it: where the messages they make are
 * sent (the chat detail activity).
 */
public interface ChatView {
}

package app.chat.util;

/**
 * Receives the button a message dialog was closed with: 0 for the cancel button, 1 for the
 * confirm button.
 */
public interface MessageListener {
    void onClick(int index);
}

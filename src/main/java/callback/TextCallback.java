package callback;

/** Receives a text the user entered (a friend request's message, ...). */
public interface TextCallback {
    void onText(String content);
}

package dialog;

/**
 * Receives the text an input dialog was confirmed with.
 */
public interface InputSubmitListener {
    void onInputSubmit(String text);
}

package ui.numpad;

/** What a payment-password watcher is handed: the pad, the channel manager and the dialog it checks for (see PwdTextWatcher). */
public interface PwdDialogData {
}

package app.picker;

/**
 * One run of the media picker: host is the screen that opened it and gets what is picked.
 */
public final class PickerSession {
    public final Object host;

    public PickerSession(Object host) {
        this.host = host;
    }
}

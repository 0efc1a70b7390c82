// Stands in for d6.h_2, the Cast SDK's media control channel under its shrunk name: l = its logger
// (a = log tag, d(message) = the message with the logger's prefix).
package d6;

public final class h_2 {
    public static final Logger l = new Logger("MediaControlChannel");

    private h_2() {
    }

    public static final class Logger {
        public final String a;

        Logger(String tag) {
            this.a = tag;
        }

        public String d(String message) {
            return "[" + a + "] " + message;
        }
    }
}

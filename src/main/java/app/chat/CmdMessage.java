/*
 * Holds one queued command; CmdDispatchTask reads its cmd, data and param.
 */
package app.chat;

public final class CmdMessage {
    public String cmd;
    public String data;
    public String extra;
    public String key;
    public String name;
    public String param;
    public long sequence;
    public long timestamp;

    public CmdMessage() {
    }
}

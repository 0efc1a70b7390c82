// Stand-in for the OPPO/HeyTap push SDK's command message (the vendor SDK is not served here):
// the result of one command the push service ran for the app (register 12289, unregister 12290,
// set push time 12298, push status 12306, notification status 12309, app notification switch
// 12316-12318, error 12287), with its response code and text content.
package pushmessage;

public class CommandMessage {
    public int command;
    public int responseCode;
    public String content;

    public CommandMessage(int command, int responseCode, String content) {
        this.command = command;
        this.responseCode = responseCode;
        this.content = content;
    }
}

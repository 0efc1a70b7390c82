// Stand-in for androidx.compose.foundation.text.modifiers.d_2, the shrunk name of the vivo push
// SDK's notification content (the vendor SDK is not served here): b = target type, d = what a tap
// does (1 open the app, 2 open a URL, 3 open an activity by intent URI, 4 custom), i = target,
// o = the tap's content (URL or intent URI), p = extra parameters (a HashMap of strings),
// title and content = the texts shown.
package androidx.compose.foundation.text.modifiers;

import java.util.HashMap;

public class d_2 {
    public int b;
    public int d;
    public Object i;
    public Object o;
    public Object p = new HashMap<String, String>();
    public String title;
    public String content;

    @Override
    public String toString() {
        return "notification{skipType=" + d + ", targetType=" + b + ", title=" + title + "}";
    }
}

// Stand-in for com.xiaomi.push.s2_2, the Xiaomi MiPush SDK's text helpers (the vendor SDK is not
// served here): b = the text with every character outside printable ASCII and the URL-unsafe ones
// replaced by '_', so a device model can go into a query as it is; d = the text of an XML packet with
// its entities (&lt; &gt; &quot; &apos; &amp;) turned back into the characters.
package com.xiaomi.push;

public final class s2_2 {
    private s2_2() {
    }

    public static String b(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean safe = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == ':' || c == '-' || c == '_';
            out.append(safe ? c : '_');
        }
        return out.toString();
    }

    public static String d(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}

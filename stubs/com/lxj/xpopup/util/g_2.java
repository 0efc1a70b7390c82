// Stand-in for an obfuscated XPopup class that callers only construct and hand to an image viewer
// popup (XPopup is not served here). It holds nothing.
package com.lxj.xpopup.util;

public class g_2 {
    public g_2() {
    }
}

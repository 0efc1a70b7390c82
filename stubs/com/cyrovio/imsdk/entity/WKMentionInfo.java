// Stand-in for the IM SDK (not served): who a text message mentions.
package com.cyrovio.imsdk.entity;

import java.util.ArrayList;
import java.util.List;

public class WKMentionInfo {
    public boolean isMentionMe;
    public List<String> uids = new ArrayList<>();

    public WKMentionInfo() {
    }
}

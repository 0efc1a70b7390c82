// Stand-in for the IM SDK (not served): a command delivered to ICMDListener (key + JSON parameters).
package com.cyrovio.imsdk.entity;

import org.json.JSONObject;

public class WKCMD {
    public String cmdKey;
    public JSONObject paramJsonObject;

    public WKCMD() {
    }

    public WKCMD(String cmdKey, JSONObject paramJsonObject) {
        this.cmdKey = cmdKey;
        this.paramJsonObject = paramJsonObject;
    }
}

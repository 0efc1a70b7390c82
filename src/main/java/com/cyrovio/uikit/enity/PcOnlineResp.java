/*
 * Two integer flags, mute_of_app and online, with no behavior attached.
 */
package com.cyrovio.uikit.enity;

public class PcOnlineResp {
    
    public int mute_of_app;
    
    public int online;
}

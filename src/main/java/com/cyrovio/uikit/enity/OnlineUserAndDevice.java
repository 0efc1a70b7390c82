/*
 * Groups a list of per-friend online records with one PcOnlineResp value.
 */
package com.cyrovio.uikit.enity;

import java.util.List;

public class OnlineUserAndDevice {
    
    public List<FriendOnline> friends;
    
    public PcOnlineResp pc;
}

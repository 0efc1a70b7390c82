/*
 * Holds one image search result: its url, a name, and the GlobalMessage it came from. The viewer
 * later uses that message to open the chat at it.
 */
package com.cyrovio.uikit.chat.search.image;

import com.cyrovio.base.entity.GlobalMessage;

// ---------------- Data Model ----------------
public final class ImageSearchItem {

    public final String url;

    public final String name;

    public final GlobalMessage message;


    public ImageSearchItem(String url,String name,GlobalMessage message){
        this.url = url;
        this.name = name;
        this.message = message;
    }
}

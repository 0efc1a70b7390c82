/*
 * Reads an emoticon catalog through SAX callbacks and fills the shared mapper. A Catalog element
 * sets the title that is used by every Emoticon after it. Each Emoticon becomes an Emoji with its
 * tag and an asset path built from that title. The Emoji goes into the mapper's map under its tag,
 * and into its list only when the title is "default".
 */
package emoji;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.camera.lifecycle.d_2;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class EmoticonXmlHandler extends DefaultHandler {
    public String catalogTitle;
    public final d_2 emojiMapper;

    public EmoticonXmlHandler(d_2 emojiMapper) {
        this.catalogTitle = "";
        this.emojiMapper = emojiMapper;
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        // This compares localName, so the parser must be namespace-aware; otherwise localName can
        // be empty and no element matches.
        if (localName.equals("Catalog")) {
            this.catalogTitle = attributes.getValue(uri, "Title");
        } else if (localName.equals("Emoticon")) {
            String value = attributes.getValue(uri, "Tag");
            attributes.getValue(uri, "ID");
            String value2 = attributes.getValue(uri, "File");
            // For example, Title "default" and File "smile.png" give the path
            // "emoji/default/smile.png". Emoticons that come before any Catalog use the empty
            // title from the constructor.
            StringBuilder sb = new StringBuilder();
            sb.append("emoji/");
            sb.append(this.catalogTitle).append("/").append(value2);
            Emoji emoji = new Emoji();
            emoji.tag = value;
            emoji.path = sb.toString();
            d_2 registry = this.emojiMapper;
            HashMap<String, Emoji> map = (HashMap) registry.b;
            // A repeated tag replaces the earlier entry in the map, but the list keeps both Emoji
            // objects.
            map.put(value, emoji);
            // only the default catalog is listed
            if (this.catalogTitle.equals("default")) {
                ArrayList<Emoji> list = (ArrayList) registry.c;
                list.add(emoji);
            }
        }
    }
}

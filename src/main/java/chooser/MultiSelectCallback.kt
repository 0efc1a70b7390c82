package chooser

import com.cyrovio.imsdk.entity.WKChannel
import forward.ChannelSelectedListener

/**
 * Told what a chooser picked: the chats, and the contents still to be sent into the open chat.
 * As a forward's listener it hears of the chats the contents went to; those contents are sent
 * already, so none are handed on.
 */
interface MultiSelectCallback : ChannelSelectedListener {
    fun onContentsSelected(list: ArrayList<Any?>, contents: List<Any?>)

    override fun onSelected(channels: ArrayList<WKChannel>, others: List<WKChannel>) {
        onContentsSelected(ArrayList(channels), emptyList())
    }
}

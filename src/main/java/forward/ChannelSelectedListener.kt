package forward

import com.cyrovio.imsdk.entity.WKChannel

/** Told which channels a forward went to ([others]: channels picked but not sent to). */
interface ChannelSelectedListener {
    fun onSelected(channels: ArrayList<WKChannel>, others: List<WKChannel>)
}

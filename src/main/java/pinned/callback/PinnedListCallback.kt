package pinned.callback

import com.cyrovio.imsdk.entity.WKMsg

/** Receives the pinned messages of a channel once they are loaded (on the main thread). */
interface PinnedListCallback {
    fun onLoaded(list: ArrayList<WKMsg>)
}

package result

import com.cyrovio.base.endpoint.entity.IChatFunctionClick

/** A voice recording of the chat: the file, how long it is, and whether the finger left the cancel area. */
class ResultData(
    @JvmField var path: String? = null,
    @JvmField var duration: Int = 0,
    @JvmField var cancelled: Boolean = false,
)

/** Told the steps of a voice recording. */
interface ResultHandler {
    fun onStart(data: ResultData)

    fun onEnd(data: ResultData)

    fun onCancel(data: ResultData)

    fun onPause()

    fun onResume()
}

/** The chat kit's callbacks for the chat screen: a chat function tap, and the recording steps handed on to a handler. */
interface ChatCallbackSet : IChatFunctionClick {
    fun notifyHandler(handler: ResultHandler, data: ResultData)
}

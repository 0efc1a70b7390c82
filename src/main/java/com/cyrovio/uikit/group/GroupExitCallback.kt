package com.cyrovio.uikit.group

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.d1_2
import com.cyrovio.imsdk.message.ImMessageHandler as ResultCallback
import appcontext.AppContext
import com.cyrovio.imsdk.entity.WKChannel
import registry.MethodHandler

/**
 * The two fields mean different things per entry point: a success action and a loading state for
 * onResult, a channel id and a context for invoke.
 */
class GroupExitCallback(val first: Any?, val second: Any?) : ResultCallback, MethodHandler {
    /** Result of the exit request: clears the loading state, then runs the success action or shows the error. */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(code: Int, message: String?) {
        val onSuccess = first as () -> Any?
        (second as d1_2).value = false
        // Only code 200 counts as success; any other code shows the message as a toast.
        if (code == 200) {
            onSuccess()
            return
        }
        val toast = Toast.makeText(AppContext.instance.getContext(), message, Toast.LENGTH_SHORT)
        // The toast sits at the top, 400 pixels down.
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }

    /** Finishes the screen when the exited channel is this group. */
    override fun invoke(param: Any?): Any? {
        val channelId = first as String?
        val context = second as Context?
        val channel = param as? WKChannel
        // Only channel type 2 with a matching id finishes the screen, and only when the context is
        // an Activity.
        if (channel != null && channel.channelID == channelId && channel.channelType.toInt() == 2) {
            val activity = context as? Activity
            activity?.finish()
        }
        return null
    }
}

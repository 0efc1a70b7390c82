/*
 * Zero-argument callable with two behaviours, chosen by the constructor used: variant 0 either
 * shows a confirmation bottom sheet or runs a callback, and variant 1 skips bytes from a source
 * and cancels a stream. Fields are typed loosely and cast back inside invoke, so the variant and
 * the stored types must agree or the casts throw ClassCastException.
 */
package com.cyrovio.uikit.setting

import android.content.Context

import com.cyrovio.droid.R

import java.io.IOException

import app.chat.util.BottomSheetDialogs

import okhttp3.internal.http2.ErrorCode

class SettingsAction : () -> Any? {
    val variant: Int
    val first: Int
    val second: Int
    val owner: Any
    val action: Any

    constructor(
        first: Int,
        second: Int,
        owner: Context,
        action: () -> Any?
    ) {
        this.variant = 0
        this.first = first
        this.second = second
        this.owner = owner
        this.action = action
    }

    /**
     * Builds variant 1, where owner, first and action serve as connection, stream id and source,
     * and second is the byte count; the Boolean is not stored.
     */
    constructor(
        owner: kf.o_2,
        first: Int,
        action: tf.h_2,
        second: Int,
        ignored: Boolean
    ) {
        this.variant = 1
        this.owner = owner
        this.first = first
        this.action = action
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {

        when (this.variant) {
            0 -> {
                val context = this.owner as Context
                val onUnchanged = this.action as () -> Any?
                // Only ask for a restart when the chosen value differs from the current one
                if (first != second) {
                    // The message is the dark_save_tips resource formatted with the app name, e.g.
                    // first 2 and second 1 land here, while 1 and 1 run the callback instead.
                    val str = context.getString(R.string.dark_save_tips)
                    val format = String.format(str, *arrayOf<Any>(context.getString(R.string.app_name)))
                    BottomSheetDialogs.show(
                        context,
                        "",
                        format,
                        true,
                        "",
                        "\u786e\u5b9a",
                        0,
                        androidx.media3.cast.d_2(first, 2)
                    )
                } else {
                    onUnchanged.invoke()
                }
            }

            else -> {
                val connection = this.owner as kf.o_2
                val streamId = first
                val source = this.action as tf.h_2
                val byteCount = second
                // An IOException from any step ends the branch quietly and later steps don't run;
                // the removal of streamId from z_2 runs under the connection's monitor.
                try {
                    source.skip(byteCount.toLong())
                    connection.x.i(streamId, ErrorCode.CANCEL)
                    synchronized(connection) {
                        connection.z_2.remove(streamId)
                    }
                } catch (e: IOException) {
                }
            }
        }
        return Unit
    }
}

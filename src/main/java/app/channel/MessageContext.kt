package app.channel

import android.content.Context
import com.cyrovio.imsdk.entity.WKMsg

/** A message tapped in a chat, with the screen it was tapped on ("open_red_packet"). */
open class MessageContext(@JvmField val context: Context, @JvmField val message: WKMsg)

/*
 * Holds the settings of one notification channel, which UiUtils2.createNotificationBuilder reads
 * to register the channel and configure the notification. The vibration pattern and defaults mask
 * given to the constructor are not kept as passed. The mask picks the lock screen visibility and
 * whether the pattern survives, and equals, hashCode and toString use only these derived values.
 */
package app.chat.util

import android.app.Notification
import android.net.Uri

class ChannelConfig(
    val channelId: String,
    val name: String,
    val importance: Int,
    vibrationPattern: LongArray?,
    /** The sound to play; null means the default notification sound. */
    val sound: Uri?,
    defaultsMask: Int
) {
    // Bit 0x10 of the mask selects the secret lock screen visibility, bit 0x20 drops the vibration pattern
    val lockScreenVisibility: Int =
        if ((defaultsMask and 0x10) != 0) Notification.VISIBILITY_SECRET else Notification.VISIBILITY_PUBLIC

    /**
     * With mask 0x30 both bits are set, giving VISIBILITY_SECRET and no pattern; with mask 0 the
     * config is public and keeps the pattern as passed.
     */
    val vibrationPattern: LongArray? = if ((defaultsMask and 0x20) != 0) null else vibrationPattern

    override fun toString(): String {
        return "Channel(channelId=$channelId, name=$name, importance=$importance, description=null, " +
        "lockScreenVisibility=$lockScreenVisibility, vibrate=${vibrationPattern.contentToString()}, sound=$sound)"
    }

    /**
     * The pattern is compared by content, so configs built from distinct but equal arrays are
     * equal, which agrees with contentHashCode in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is ChannelConfig -> (
                channelId == other.channelId
                    && name == other.name
                    && importance == other.importance
                    && lockScreenVisibility == other.lockScreenVisibility
                    && vibrationPattern.contentEquals(other.vibrationPattern)
                    && sound == other.sound
                )
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + importance
        result = 31 * result // description is always null
        result = 31 * result + lockScreenVisibility
        result = 31 * result + vibrationPattern.contentHashCode()
        return 31 * result + sound.hashCode()
    }
}

// Stand-in for the vivo push SDK's notification of a push message (the vendor SDK is not served
// here): the notification content (d_2) with the message id it belongs to.
package model;

import androidx.compose.foundation.text.modifiers.d_2;

public class NotificationItem extends d_2 {
    public long messageId;
}

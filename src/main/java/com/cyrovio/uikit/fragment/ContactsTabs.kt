package com.cyrovio.uikit.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannel

/**
 * The contacts and me tabs for code that holds a composer by hand (the home screen's tab
 * content): SecondTabScreen is the contacts tab (ContactsRoute), ThirdTabScreen the me tab
 * (PersonalCenterRoute).
 */
object ContactsScreenKt {
    private val second: @Composable () -> Unit = { ContactsRoute() }
    private val third: @Composable () -> Unit = { PersonalCenterRoute() }

    @JvmStatic
    fun SecondTabScreen(composer: Composer, changed: Int) = run(second, composer)

    @JvmStatic
    fun ThirdTabScreen(composer: Composer, changed: Int) = run(third, composer)

    /** A channel's row at the top of a list (avatar, name); a tap runs [onClick]. Compiled form. */
    @JvmStatic
    fun ChannelHeader(channel: WKChannel, onClick: () -> Unit, composer: Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 10.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                androidx.compose.ui.viewinterop.AndroidView(
                    factory = { WKChannelAvatarView(it) },
                    modifier = androidx.compose.ui.Modifier.size(40.dp),
                    update = { it.setChannelAvatarTag(channel) },
                )
                androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(12.dp))
                androidx.compose.material3.Text(
                    channel.channelRemark.takeUnless { it.isNullOrEmpty() } ?: channel.channelName ?: ""
                )
            }
        }

    /** A menu entry of the contacts header (icon, title); a tap runs [onClick]. Compiled form. */
    @JvmStatic
    fun MenuItemRow(item: app.channel.MenuItem3, onClick: () -> Unit, composer: Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 10.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                if (item.iconRes != 0) {
                    androidx.compose.foundation.Image(
                        androidx.compose.ui.res.painterResource(item.iconRes), null,
                        androidx.compose.ui.Modifier.size(40.dp),
                    )
                    androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(12.dp))
                }
                androidx.compose.material3.Text(item.title ?: "")
            }
        }

    @Suppress("UNCHECKED_CAST")
    /** A menu entry's row of the contacts tab (icon, name, red dot when [showDot]); a tap runs [onClick]. Compiled form. */
    @JvmStatic
    fun SettingsRow(item: menu.AppIconDrawable, showDot: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.uikit.fragment.SettingsRow(item, showDot, onClick) }

    private fun run(body: @Composable () -> Unit, composer: Composer) {
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** A badge after a friend's name (official, customer service, robot, ...). */
internal typealias FriendBadge = FriendBadgeSpec

/** An entry of the contacts list: HeaderEntry, SectionLetter, FriendChannel or FooterItem. */
typealias ContactsListItem = ConversationAction

/** The header rows (new friends, saved groups, ...) as one list entry. */
object HeaderEntry : ConversationAction

/** What the me tab shows at the top: name, the identity line ("X号: short number") and uid. */
data class ProfileInfo(
    val name: String,
    val identity: String,
    val uid: String?,
) {
    /** The line under the name: the identity line. */
    val subtitle: String get() = identity
}

/** An AvatarView set up by channel or by a user's uid. */
class WKChannelAvatarView(context: Context) : AvatarView(context) {
    init {
        setSize(40f, 20f)
    }

    fun setChannelAvatarTag(channel: WKChannel) = showAvatar(channel, false)

    fun setUid(uid: String) = showAvatar(uid, 1.toByte())
}

/** Opens the chat with a friend. */
fun openPrivateChat(context: Context, channel: WKChannel) = openChat(context, channel.channelID, channel.channelType)

/** Opens the add-friend page. */
fun openAddFriend(context: Context) = openScreen(context, "com.cyrovio.uikit.search.AddFriendsComposeActivity")

/** Opens the current user's info page. */
fun navigateUserDetail(context: Context) = openScreen(context, "com.cyrovio.uikit.user.MyInfoComposeActivity")

/** Opens the current user's QR card. */
fun showQRCode(context: Context) = openScreen(context, "com.cyrovio.uikit.user.UserQrComposeActivity")

/** Copies text to the clipboard and says so. */
fun copyText(context: Context, text: String) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(ClipData.newPlainText("text", text))
    Toast.makeText(context, context.getString(R.string.copyed), Toast.LENGTH_SHORT).show()
}

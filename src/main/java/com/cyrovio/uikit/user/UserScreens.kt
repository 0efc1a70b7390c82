/*
 * Builds the Compose screens and row pieces for the user area: avatar view, remark and name
 * editing, the user card, the user's own QR code, and shared containers, dividers and labelled
 * rows. The full screens wrap their content in BetPanelComponents.TopBarScaffold and pass the
 * theme colors and remembered state holders into separately defined lambda objects for the top-bar
 * actions and the body. The editing screens keep a TextFieldValue in remembered state, request
 * focus and show the keyboard once on entry, and hand a changed flag to the action lambda. Classic
 * Android views are embedded through AndroidView, with view factories remembered per uid.
 */
package com.cyrovio.uikit.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.AvatarScreenContent
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.ContentLambda
import com.cyrovio.base.ui.components.l8.DialogContentLambda
import com.cyrovio.base.ui.components.l8.RemarkSaveAction
import com.cyrovio.base.ui.components.l8.SectionLambda
import com.cyrovio.uikit.user.UserInfoComposable
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.chat.search.member.UserDetailCallback
import com.cyrovio.uikit.enity.UserInfo
import com.cyrovio.uikit.group.GroupNameInputContent
import dimens.AppColors
import dimens.AppSizes
import dimens.Dimens
import dimens.FontSizes
import dimens.Radius
import app.theme.AppTheme

/**
 * Top-level vals are initialized once, so every access returns the same ComposableLambda instance
 * instead of building a new one.
 */
val showAddFriend: ComposableLambda = composableLambdaInstance(1977082035, false, SectionLambda(13))

val showAllFriends: ComposableLambda = composableLambdaInstance(-1598563926, false, SectionLambda(14))

@Composable
fun showMemberSearch(uid: String, name: String) {
    // Keyed on uid and name, so recompositions with the same values reuse one factory instance.
    val searchViewFactory: (Context) -> View = remember(uid, name) { UserDetailCallback(uid, name, 1) }
    AndroidView(factory = searchViewFactory, modifier = Modifier.fillMaxWidth())
}

@Composable
fun showAvatarScreen(uid: String, initialCharCode: Int, onBack: () -> Unit, onMenu: () -> Unit) {
    val colors = AppTheme.colors
    val context = LocalContext.current
    // Read on every composition and handed to AvatarScreenContent together with the uid and the
    // initial character code.
    val appName = AppConfig.getDisplayName()
    BetPanelComponents.TopBarScaffold(
        title = "头像",
        onBack = onBack,
        actions = ContentLambda(onMenu, colors, 3),
        backgroundColor = colors.surface,
        content = AvatarScreenContent(colors, initialCharCode, uid, context, appName)
    )
}

@Composable
fun showUserAndroidView(uid: String) {
    // Differs from showUserHostView only in the second AvatarViewFactory argument, 2 here and 3
    // there.
    val avatarViewFactory: (Context) -> View = remember(uid) { AvatarViewFactory(uid, 2) }
    AndroidView(factory = avatarViewFactory, modifier = Modifier.fillMaxWidth())
}

@Composable
fun showUserHostView(uid: String) {
    val avatarViewFactory: (Context) -> View = remember(uid) { AvatarViewFactory(uid, 3) }
    AndroidView(factory = avatarViewFactory, modifier = Modifier.fillMaxWidth())
}

@Composable
fun showSetRemarkScreen(uid: String, currentRemark: String, onBack: () -> Unit) {
    val colors = AppTheme.colors
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Remembered without keys, so the truncated start text is fixed for this screen's lifetime
    // even if currentRemark changes in a later recomposition.
    val initialValue = remember { truncateToWidth(currentRemark) }
    // TextRange at the text length places the cursor at the end of the prefilled remark.
    val remark = remember { mutableStateOf(TextFieldValue(initialValue, TextRange(initialValue.length))) }
    // Recomputed on every composition from the state read, so the save action receives a fresh
    // flag after each edit; unlike the name screen, an emptied remark counts as a change.
    val contentChanged = remark.value.text != initialValue

    // The Unit key makes this run once when the screen enters composition. Focus is requested
    // before the keyboard is shown, and when no keyboard controller is available only the focus
    // request happens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    BetPanelComponents.TopBarScaffold(
        title = "设置备注",
        onBack = onBack,
        actions = RemarkSaveAction(contentChanged, uid, onBack, remark, colors),
        backgroundColor = colors.background,
        content = SheetContent(focusRequester, 2, colors, remark)
    )
}

@Composable
fun showUpdateUserInfoScreen(mode: Int, oldValue: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val inputValue = remember { mutableStateOf(TextFieldValue(oldValue, TextRange(oldValue.length))) }
    // Requires both non-empty text and a difference from oldValue: with oldValue "abc", the text
    // "" gives false and "abd" gives true.
    val contentChanged = inputValue.value.text.isNotEmpty() && inputValue.value.text != oldValue

    // A mode of 2 selects the first title and any other value selects the name title; the same
    // mode is also passed to the action and content lambdas.
    val title = if (mode == 2) "设置聊吧号" else "修改名字"
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    BetPanelComponents.TopBarScaffold(
        title = title,
        onBack = onBack,
        actions = DialogContentLambda(contentChanged, context, mode, onBack, inputValue, colors, 2),
        backgroundColor = colors.background,
        content = GroupNameInputContent(focusRequester, colors, mode, inputValue, 1)
    )
}

@Composable
fun showContentBox(content: @Composable () -> Unit) {
    val colors = AppTheme.colors
    // The clip is applied before the background, so the surface color is drawn inside the rounded
    // card shape and the children stack vertically within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding)
            .clip(RoundedCornerShape(Radius.card))
            .background(colors.surface)
    ) {
        content()
    }
}

@Composable
fun showUserCard(uid: String, channelID: String, refreshKey: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors

    // Stays null until loadUserInfo returns, so the first frames render from the channel data or
    // the raw uid.
    var userInfoState by remember { mutableStateOf<UserInfo?>(null) }

    // Looked up again only when refreshKey changes
    val wkChannel: WKChannel? = remember(refreshKey) {
        WKIM.getInstance().channelManager.getChannel(uid, 1.toByte())
    }

    // Reruns whenever refreshKey changes, and Compose cancels a load that is still running from
    // the previous key.
    LaunchedEffect(refreshKey) {
        userInfoState = loadUserInfo(uid, channelID)
    }

    // The fallback runs in order: the loaded user's remark or name, then the channel's remark or
    // name, then the uid. For example, before loading finishes, a channel with remark "R" shows
    // "R"; with no data at all, the uid is shown.
    var displayName: String? = null
    if (userInfoState != null) {
        displayName = if (TextUtils.isEmpty(userInfoState!!.remark)) userInfoState!!.name else userInfoState!!.remark
    }
    if (displayName == null && wkChannel != null) {
        displayName = if (TextUtils.isEmpty(wkChannel.channelRemark)) wkChannel.channelName else wkChannel.channelRemark
    }
    if (displayName == null) {
        displayName = uid
    }

    // When a remark exists, displayName already holds the remark, so this value carries the
    // underlying name to UserDetailScreen; it is null otherwise.
    val remark = if (userInfoState != null && !TextUtils.isEmpty(userInfoState!!.remark)) userInfoState!!.name else null
    val shortNo = userInfoState?.short_no ?: ""
    val sourceDesc = userInfoState?.source_desc ?: ""
    // Both flags are false until user info has loaded; follow is true only for the value 1, and
    // onBlacklist only for a status of 2.
    val follow = userInfoState != null && userInfoState!!.follow == 1
    val onBlacklist = userInfoState != null && userInfoState!!.status == 2
    val vercode = userInfoState?.vercode ?: ""

    BetPanelComponents.TopBarScaffold(
        title = "用户名片",
        onBack = onBack,
        backgroundColor = colors.background,
        content = UserDetailScreen(context, wkChannel, uid, displayName, remark, shortNo, sourceDesc, channelID, vercode, colors, onBack, onBlacklist, follow)
    )
}

@Composable
fun showDivider() {
    Divider(
        modifier = Modifier.padding(start = Dimens.contentPadding),
        thickness = AppColors.dividerThickness,
        color = AppTheme.colors.divider
    )
}

@Composable
fun showMyQrScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    // Remembered without keys, so the display name and lucky id are read once per screen instance,
    // and a missing lucky id becomes an empty string.
    val displayName = remember { AppConfig.getDisplayName() }
    val luckyId = remember { AppConfig.getLuckyId() ?: "" }
    // Stays null until qrLoad fills it in. The same state object is shared by the action lambda
    // and the content, so both see the path once it arrives.
    val qrFilePath = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        qrLoad(qrFilePath)
    }

    BetPanelComponents.TopBarScaffold(
        title = "我的二维码",
        onBack = onBack,
        actions = UserComposeLambda(context, 4, qrFilePath, colors),
        backgroundColor = colors.background,
        content = UserInfoComposable(colors, luckyId, displayName, qrFilePath, 9)
    )
}

@Composable
fun showLabeledItem(label: String, oldValue: String = "", onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = FontSizes.body
        )
        // A non-empty oldValue shows a single ellipsized line of the value followed by a spacer;
        // otherwise an icon is shown in its place.
        if (oldValue.isNotEmpty()) {
            Text(
                text = oldValue,
                color = colors.textSecondary,
                fontSize = FontSizes.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.size(Dimens.smallSpacing))
        } else {
            Icon(
                imageVector = com.bumptech.glide.e_2.v(),
                contentDescription = null,
                modifier = Modifier.size(AppSizes.icon),
                tint = colors.icon
            )
        }
    }
}

// ASCII characters count as 1, all others as 2; stops before the total exceeds 20
fun truncateToWidth(s: String): String {
    var i = 0
    var count = 0
    val sb = StringBuilder()
    while (i < s.length) {
        // Worked example: "ab" plus two non-ASCII characters counts 1+1+2+2=6. Twenty ASCII
        // characters fit exactly, as do ten non-ASCII ones; with nineteen ASCII characters
        // followed by a non-ASCII one, the total reaches 21 and the result keeps 19 characters.
        count += if (s[i].code < 128) 1 else 2
        // The limit is checked before appending, so the character that crosses it is dropped, and
        // an empty input returns an empty string.
        if (count > 20) break
        sb.append(s[i])
        i++
    }
    return sb.toString()
}

fun startUserQrActivity(context: Context) {
    val intent = Intent(context, UserQrComposeActivity::class.java)
    // A context that is not an Activity has no task to start into, and Android rejects
    // startActivity from it unless FLAG_ACTIVITY_NEW_TASK is set.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

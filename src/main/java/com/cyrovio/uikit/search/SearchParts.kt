/*
 * Builds the search pages. SearchScreens lets code that holds a Composer by hand draw the
 * composable pages, and AddFriendContent draws the add-friend page. startSearchUser, runUserSearch
 * and SearchUserContent share the search-user page's MutableStates. runUserSearch sets
 * isSearching, then UserSearchApi's callback stores the entity in result, clears isSearching and
 * sets hasSearched. SearchUserContent edits query, reads these states to choose between a spinner,
 * the user found and a not-found line, and sends a friend request through an input dialog.
 */
package com.cyrovio.uikit.search

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import api.UserSearchApi
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.uikit.enity.MailListEntity
import com.cyrovio.uikit.user.InputDialog
import com.cyrovio.uikit.user.UserDetailComposeActivity

/** The search pages, for code that holds a composer by hand. */
object SearchScreens {
    /** The phone-book row's button ("添加"/"邀请"); greyed when not [enabled]. Compiled form. */
    @JvmStatic
    fun ActionButton(text: String, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        // The composable lambda is cast to its compiled (Composer, Int) shape and run in the given
        // composer with 1 as its changed flags, whatever [changed] holds; the wrappers below work
        // the same way.
        val body: @Composable () -> Unit = { com.cyrovio.uikit.search.ActionButton(text, enabled) { onClick.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The search-user page for [keyword] (SearchUserComposeActivity). Compiled form. */
    @JvmStatic
    fun SearchUserScreen(keyword: String?, onBack: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { com.cyrovio.uikit.search.SearchUserScreen(keyword) { onBack.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The add-friend page (AddFriendScreen), drawn the same way, with [onBack] handed over as its
     * back action.
     */
    @JvmStatic
    fun AddFriendsScreen(onBack: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { AddFriendScreen { onBack.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The phone-book page: entries of [items] that are not MailListEntity are dropped, and the
     * untyped add and invite callbacks are cast to (Any?) -> Any? so they receive the entity.
     */
    @JvmStatic
    fun MailListScreen(
        loading: Boolean,
        items: List<*>,
        onAdd: Function1<*, *>,
        onInvite: Function1<*, *>,
        onBack: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            MailListScreen(
                loading,
                items.filterIsInstance<MailListEntity>(),
                { (onAdd as (Any?) -> Any?)(it) },
                { (onInvite as (Any?) -> Any?)(it) },
                { onBack.invoke() },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** Add-friend page body: the search entry, the user's own number, and the other ways in (QR, phone contacts). */
@Composable
fun AddFriendContent(colors: ThemeColors, shortNo: String, context: Context) {
    Column(Modifier.fillMaxSize().padding(top = 56.dp)) {
        // This is not a text field: a tap opens the search-user page with a null keyword.
        Row(
            Modifier.fillMaxWidth().padding(16.dp).background(colors.surface)
                .clickable { util.Navigator.startSearchUserActivity(context, null) }
                .padding(12.dp).testTag("add_friend_search"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Search, null, tint = colors.textHint)
            Spacer(Modifier.width(8.dp))
            Text("聊吧号 / 手机号", color = colors.textHint)
        }
        // The own-number line shows only for a non-empty shortNo: the identity string is formatted
        // with the app name, then ": " and the number follow.
        if (shortNo.isNotEmpty()) {
            Text(
                String.format(context.getString(R.string.identity), context.getString(R.string.app_name)) + ": " + shortNo,
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = colors.textSecondary,
                fontSize = 13.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
        Spacer(Modifier.height(12.dp))
        EntryRow("我的二维码", colors) { com.cyrovio.uikit.user.UserLauncher.startUserQrActivity(context) }
        // The phone-contacts entry opens MailListComposeActivity by its class name through
        // openScreen.
        EntryRow(context.getString(R.string.maillist), colors) { com.cyrovio.uikit.fragment.openScreen(context, "com.cyrovio.uikit.search.MailListComposeActivity") }
    }
}

/**
 * A full-width tappable title with a divider below; clickable comes before padding, so the padded
 * area takes taps too.
 */
@Composable
private fun EntryRow(title: String, colors: ThemeColors, onClick: () -> Unit) {
    Text(
        title,
        Modifier.fillMaxWidth().background(colors.surface).clickable(onClick = onClick).padding(16.dp),
        color = colors.textPrimary,
        fontSize = 16.sp,
    )
    HorizontalDivider(color = colors.divider)
}

/**
 * Search-user page start: focuses the field; a page opened with a key searches it at once.
 */
fun startSearchUser(
    focusRequester: FocusRequester,
    keyword: String?,
    query: MutableState<String>,
    result: MutableState<Any?>,
    isSearching: MutableState<Boolean>,
    hasSearched: MutableState<Boolean>,
) {
    // requestFocus throws IllegalStateException while the FocusRequester is not yet attached to a
    // composable; catching it lets the opening search still run.
    try {
        focusRequester.requestFocus()
    } catch (_: IllegalStateException) {
    }
    // Runs only when the page got a non-empty keyword, yet it searches query.value, so the caller
    // must put the keyword into query first.
    if (!keyword.isNullOrEmpty()) runUserSearch(query.value, result, isSearching, hasSearched)
}

/** Searches [keyword] (trimmed); the result (or null) goes to [result]. */
fun runUserSearch(keyword: String, result: MutableState<Any?>, isSearching: MutableState<Boolean>, hasSearched: MutableState<Boolean>) {
    val k = keyword.trim()
    // A blank keyword, such as "  " trimmed to "", returns before any state changes, so no spinner
    // shows and hasSearched keeps its value.
    if (k.isEmpty()) return
    // This is set before the request so the spinner shows until the callback clears it. The
    // callback stores the entity, possibly null, and also sets hasSearched, so a null answer ends
    // on the not-found line.
    isSearching.value = true
    UserSearchApi.searchUser(k) { entity ->
        result.value = entity
        isSearching.value = false
        hasSearched.value = true
    }
}

/** Search-user page body: the field, and the user found (tap: card; "添加": request with a message). */
@Composable
fun SearchUserContent(
    colors: ThemeColors,
    context: Context,
    focusRequester: FocusRequester,
    query: MutableState<String>,
    result: MutableState<Any?>,
    isSearching: MutableState<Boolean>,
    hasSearched: MutableState<Boolean>,
) {
    val found = result.value as? SearchUserEntity
    val applied = remember { mutableStateOf(false) }
    // applied swaps the add button for the applied text once a request succeeds; ask keeps the
    // request dialog open.
    var ask by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(top = 56.dp)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                query.value,
                { query.value = it },
                Modifier.weight(1f).focusRequester(focusRequester).testTag("search_user_input"),
                placeholder = { Text("聊吧号 / 手机号") },
                singleLine = true,
            )
            TextButton(onClick = { runUserSearch(query.value, result, isSearching, hasSearched) }) { Text("搜索") }
        }
        when {
            // The order matters: the spinner wins while searching, even over an earlier result.
            // The not-found line needs hasSearched, so before any search nothing shows below the
            // field.
            isSearching.value -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            found?.data != null -> {
                val user = found.data
                Row(
                    Modifier.fillMaxWidth().background(colors.surface)
                        .clickable { context.startActivity(Intent(context, UserDetailComposeActivity::class.java).putExtra("uid", user.uid)) }
                        .padding(16.dp).testTag("search_user_result"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // AvatarView is a platform View: factory builds and sizes it once, and update
                    // shows the avatar by uid with type 1 on each recomposition.
                    AndroidView(factory = { ctx -> AvatarView(ctx).apply { setSize(48f, 24f) } },
                        update = { it.showAvatar(user.uid, 1.toByte()) }, modifier = Modifier.size(48.dp))
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(user.name, color = colors.textPrimary, fontSize = 16.sp)
                        Text(user.short_no, color = colors.textSecondary, fontSize = 13.sp)
                    }
                    when {
                        // exist == 1 is checked first, so a user already added never shows the
                        // button, even after a request.
                        found.exist == 1 -> Text("已添加", color = colors.textHint)
                        applied.value -> Text(context.getString(R.string.applyed), color = colors.textHint)
                        else -> ActionButton("添加", true) { ask = true }
                    }
                }
            }
            hasSearched.value -> Text("该用户不存在", Modifier.fillMaxWidth().padding(24.dp), color = colors.textHint,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center)
        }
    }
    // The dialog needs both ask and a user found; if a later search finds nobody, it does not
    // show.
    if (ask && found != null) {
        // ask is cleared before the request, so the dialog closes whether or not the request
        // succeeds.
        InputDialog("申请添加好友", "填写验证信息", onDismiss = { ask = false }) { text ->
            ask = false
            // Sends the uid, the vercode and the typed text. Code 200 marks the request applied;
            // any other code toasts msg, or "操作失败" when msg is null or blank.
            friends.FriendServiceHolder.instance.addFriend(found.data.uid, found.data.vercode, text) { code, msg ->
                if (code == 200) applied.value = true else toast(context, if (msg.isNullOrBlank()) "操作失败" else msg)
            }
        }
    }
}

internal fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

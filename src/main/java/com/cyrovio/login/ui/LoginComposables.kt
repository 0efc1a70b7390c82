@file:JvmName("LoginComposablesKt")
@file:JvmMultifileClass

package com.cyrovio.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrovio.base.ui.components.l8.ScaffoldComponents
import com.cyrovio.droid.R
import dimens.Corners
import dimens.FontSizes
import dimens.Spacing

/**
 * The sign-in screen of WKLoginComposeActivity: the form (LoginContent) over its own states, with
 * [account] pre-filled as the phone number; below it the API-address editor (WKLoginContent) when
 * the app configuration allows editing; over it the loading mask and the message dialogs.
 */
@Composable
fun LoginScreen(activity: WKLoginComposeActivity, account: String) {
    val colors = AppTheme.colors
    val tabState = activity.tabState
    val phoneState = remember { mutableStateOf(account) }
    val usernameState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val passwordVisibleState = remember { mutableStateOf(false) }
    val agreedState = remember { mutableStateOf(false) }
    ScaffoldComponents.Scaffold(
        fitSystemBars = true,
        imePadding = true,
        containerColor = colors.SurfaceBackground
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f)) {
                LoginContent(
                    activity,
                    colors,
                    tabState,
                    phoneState,
                    usernameState,
                    passwordState,
                    passwordVisibleState,
                    agreedState
                )
            }
            if (activity.canModifyApiUrl.value) {
                WKLoginContent(activity)
            }
        }
    }
    if (activity.loading.value) {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    MessageDialog(activity.errorMessage)
    MessageDialog(activity.infoMessage)
}

/** A message with an OK button while [message] holds text; OK or dismissing clears it. */
@Composable
private fun MessageDialog(message: MutableState<String?>) {
    val colors = AppTheme.colors
    message.value?.let { text ->
        AlertDialog(
            onDismissRequest = { message.value = null },
            confirmButton = {
                TextButton(onClick = { message.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            text = { Text(text = text, color = colors.PrimaryText) },
            containerColor = colors.SurfaceBackground
        )
    }
}

/** One tab of the login form: bold with a bar under it while selected. */
@Composable
fun LoginTab(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = Spacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = if (selected) colors.textPrimary else colors.textSecondary,
            fontSize = FontSizes.body,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
        Box(
            modifier = Modifier
                .padding(top = Spacing.xs)
                .fillMaxWidth(0.3f)
                .height(2.dp)
                .background(if (selected) colors.primary else Color.Transparent)
        )
    }
}

/** The caption over a field of the login form. */
@Composable
fun LoginLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Spacing.xs),
        color = AppTheme.colors.textSecondary,
        fontSize = FontSizes.small
    )
}

/** The text style of the login form's fields (see createTextStyle). */
fun inputTextStyle(color: Color, fontSize: TextUnit): TextStyle = createTextStyle(color, fontSize)

/** Tells that the session ran out and a new sign-in is needed. */
@Composable
fun ExpiredTipBox(activity: WKLoginComposeActivity) {
    val colors = AppTheme.colors
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Corners.small))
            .background(colors.error.copy(alpha = 0.1f))
            .clickable { activity.showExpiredTip.value = false }
            .padding(Spacing.sm)
    ) {
        Text(
            text = activity.getString(R.string.login_expired_tip),
            color = colors.error,
            fontSize = FontSizes.small
        )
    }
}

/** The selected tab of the login form held in state: 0 phone, 1 username. */
fun loginMode(state: MutableState<Any?>): Int = state.value as Int

/** The register screen of WKRegisterComposeActivity (phone, SMS code, password). */
@Composable
fun WKRegisterScreen(activity: WKRegisterComposeActivity) = WKRegisterContent(activity)

/** The register screen of WKUsernameRegisterComposeActivity (username, password). */
@Composable
fun WKUsernameRegisterScreen(activity: WKUsernameRegisterComposeActivity) = WKUsernameRegisterContent(activity)

/**
 * The signed-in web/PC session: that it is connected, whether its notifications mute the phone
 * ([muteEnabled]), and the button that signs it out ([onLogin]).
 */
@Composable
fun PCLoginContent(muteEnabled: Boolean, onBack: () -> Unit, onLogin: () -> Unit) {
    val colors = AppTheme.colors
    val context = androidx.compose.ui.platform.LocalContext.current
    com.cyrovio.base.ui.components.l8.ComposeComponents.TopBar(
        title = context.getString(R.string.web_side, context.getString(R.string.app_name)),
        onBack = onBack,
        containerColor = colors.SurfaceBackground,
        contents = { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Spacing.lg),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = context.getString(R.string.connectedToPC),
                    color = colors.textPrimary,
                    fontSize = FontSizes.title
                )
                Box(modifier = Modifier.height(Spacing.sm))
                Text(
                    text = context.getString(if (muteEnabled) R.string.pc_mute_on else R.string.pc_mute_off),
                    color = colors.textSecondary,
                    fontSize = FontSizes.body
                )
                Box(modifier = Modifier.height(Spacing.lg))
                ActionRow(text = context.getString(R.string.logout_this_pc), action = onLogin)
            }
        }
    )
}

/** Scrolls the area-code list so the item at [index] is at the top (as scrollToCountry). */
@Suppress("UNUSED_PARAMETER")
fun ChooseAreaCodeScrollToIndex(
    listState: androidx.compose.foundation.lazy.LazyListState,
    index: Int,
    completion: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(index, 0)
}

/** The label of the login screen's confirm buttons (the "sure" text), as the button content calls it. */
typealias LoginButtonLabel = LoginSureButtonContent

/** The screens under the names the compiled content lambdas call them by. */
@Composable
fun RegisterScreen(activity: WKRegisterComposeActivity) = WKRegisterContent(activity)

@Composable
fun UsernameRegisterScreen(activity: WKUsernameRegisterComposeActivity) = WKUsernameRegisterContent(activity)

@Composable
fun ResetLoginPwdScreen(activity: WKResetLoginPwdComposeActivity) = WKResetLoginPwdScreen(activity)

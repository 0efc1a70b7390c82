/*
 * Builds the Compose screens of an account security area and the small shared widgets they are
 * drawn from. Each screen reads its colours from AppTheme.current() and keeps its input in
 * remembered state, so typed text and counters survive recomposition but reset when the screen
 * leaves composition. All password and code entry goes through passwordTextField, which drops any
 * edit that is too long or, for numeric fields, holds a non-digit. Screens then enable their
 * confirm button from the text they hold. Rows are grouped into rounded cards by wrappedContent
 * and split by horizontalDivider, and the settings screen seeds its switches from stored user info
 * and passes each tap to a handler built at click time.
 */
package com.cyrovio.security.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.base.entity.WKAPPConfig
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.droid.R
import dimens.Corners
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import dimens.Thickness
import kotlinx.coroutines.delay
import account.presenter.AccountModel
import app.theme.AppTheme

object SecurityScreens {

    /**
     * Shows each entry of items as one text row using its toString(), with a divider after every
     * row including the last; an empty list leaves an empty column under the top bar.
     */
    @JvmStatic
    @Composable
    fun blacklistScreen(
        items: List<*>,
        onBack: () -> Unit,
    ) {
        val ctx = LocalContext.current
        val c = AppTheme.current()
        BetPanelComponents.betTopBar("黑名单", onBack = onBack, bgColor = c.surface) {
            LazyColumn {
                // This is the LazyColumn items overload that takes a List, so only rows on screen
                // are composed.
                items(items) { item ->
                    Text(
                        item.toString(),
                        modifier = Modifier.fillMaxWidth().padding(Spacing.medium),
                        color = c.textPrimary,
                        fontSize = FontSizes.medium,
                    )
                    horizontalDivider()
                }
            }
        }
    }

    /**
     * Holds three password fields in local state; the confirm button's action is onBack, and the
     * typed values stay in this composable's state.
     */
    @JvmStatic
    @Composable
    fun chatPasswordScreen(onBack: () -> Unit) {
        val ctx = LocalContext.current
        val c = AppTheme.current()
        val oldPwd = remember { mutableStateOf("") }
        val newPwd = remember { mutableStateOf("") }
        val confirmPwd = remember { mutableStateOf("") }
        // The old password needs at least 6 characters, but the new and confirm passwords need
        // exactly 6. The new and confirm values must also be equal.
        val canComplete = oldPwd.value.length >= 6 && newPwd.value.length == 6 && confirmPwd.value.length == 6 &&
            newPwd.value == confirmPwd.value
        BetPanelComponents.betTopBar("聊天密码", onBack = onBack, bgColor = c.background) {
            Column(Modifier.fillMaxWidth()) {
                subtitleText("请设置聊天密码，如忘记密码，需要联系在线客服")
                wrappedContent {
                    // The old-password field is not numeric and keeps the default 20-character
                    // cap, so a value such as abc123 (6 characters) passes the at-least-6 check;
                    // the next two fields take only digits and at most 6.
                    passwordTextField("旧聊天密码", oldPwd.value, false) { oldPwd.value = it }
                    horizontalDivider()
                    passwordTextField("新聊天密码", newPwd.value, true, 6) { newPwd.value = it }
                    horizontalDivider()
                    passwordTextField("确认聊天密码", confirmPwd.value, true, 6) { confirmPwd.value = it }
                }
                Spacer(Modifier.height(Spacing.large))
                // Example: old secret1, new 123456 and confirm 123456 enable the button, while
                // confirm 12345 or 654321 keeps it disabled.
                Button(
                    onClick = onBack,
                    enabled = canComplete,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium),
                ) {
                    Text("确认")
                }
            }
        }
    }

    /**
     * Shows the stored uid, a 6-digit code field and a link that opens a dialog; the code label
     * shows a seconds count only while cdSeconds is positive, and it starts at 0.
     */
    @JvmStatic
    @Composable
    fun loggedOutScreen(onBack: () -> Unit) {
        val ctx = LocalContext.current
        val c = AppTheme.current()
        // Read once when the screen enters composition; a later change to the stored uid is not
        // picked up while this screen stays composed.
        val maskedPhone = remember { AppConfig.getUid() }
        val cdSeconds = remember { mutableIntStateOf(0) }
        val captcha = remember { mutableStateOf("") }
        val dialogVisible = remember { mutableStateOf(false) }

        ComposeComponents.drawInsetScaffold(bgColor = c.surface) {
            Column(
                Modifier.fillMaxSize().padding(Spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("为保障账号安全，已经退出登录", color = c.textPrimary, fontSize = FontSizes.medium)
                Spacer(Modifier.height(Spacing.medium))
                Text("您已退出当前手机号：$maskedPhone", color = c.textSecondary, fontSize = FontSizes.small)
                Spacer(Modifier.height(Spacing.medium))
                passwordTextField("请输入验证码", captcha.value, true, 6) { captcha.value = it }
                Spacer(Modifier.height(Spacing.small))
                Text(
                    if (cdSeconds.intValue > 0) "${cdSeconds.intValue}s" else "获取验证码",
                    color = c.accent,
                    fontSize = FontSizes.small,
                )
                Spacer(Modifier.height(Spacing.medium))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    Text("注销登录出现问题？", color = c.textSecondary, fontSize = FontSizes.small)
                    Text(
                        "联系在线客服",
                        modifier = Modifier.clickable { dialogVisible.value = true },
                        color = c.accent,
                        fontSize = FontSizes.small,
                    )
                }
                Spacer(Modifier.height(Spacing.medium))
                // Any non-empty code enables the button here, while destroyAccountCodeScreen
                // requires exactly 6 characters.
                Button(onClick = onBack, enabled = captcha.value.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                    Text("确定")
                }
            }
        }

        // The dialog is composed after the scaffold, not inside it, and every way out (outside
        // tap, back, either button) only clears dialogVisible.
        if (dialogVisible.value) {
            val shape = RoundedCornerShape(Corners.medium)
            val containerColor = c.surface
            AlertDialog(
                onDismissRequest = { dialogVisible.value = false },
                confirmButton = {
                    TextButton(onClick = { dialogVisible.value = false }) { Text("确定", color = c.accent) }
                },
                dismissButton = {
                    TextButton(onClick = { dialogVisible.value = false }) { Text("取消", color = c.textSecondary) }
                },
                text = { Text("手机号尾号", color = c.textPrimary) },
                shape = shape,
                containerColor = containerColor,
            )
        }
    }

    /**
     * Shows the user's phone with its middle hidden and a notice text built from the app name.
     */
    @JvmStatic
    @Composable
    fun accountCancelScreen(onBack: () -> Unit) {
        val ctx = LocalContext.current
        val c = AppTheme.current()
        // A null phone becomes an empty string, which the masking below passes through unchanged.
        val cnPhone = remember {
            AppConfig.getUserInfo().phone ?: ""
        }
        // Hide four characters in the middle of numbers longer than six characters
        val maskedPhone = remember {
            var text = cnPhone
            val len = text.length
            if (!TextUtils.isEmpty(text) && len > 6) {
                // start centres the four-character window: for 11 characters, start is (11 - 4) /
                // 2 = 3, so 12345678901 shows as 123****8901; for 7 characters, start is 1, so
                // 1234567 shows as 1****67.
                val start = (len - 4) / 2
                text = text.substring(0, start) + "****" + text.substring(start + 4, len)
            }
            text
        }
        val appName = remember { ctx.getString(R.string.app_name) }
        // notice_4 is used as a format string with the app name as its only argument;
        // String.format applies the default locale.
        val contentText = remember { String.format(ctx.getString(R.string.notice_4), appName) }
        BetPanelComponents.betTopBar("注销账号", onBack = onBack, bgColor = c.surface) {
            Column(Modifier.fillMaxWidth().padding(Spacing.medium)) {
                Text(maskedPhone, color = c.textPrimary, fontSize = FontSizes.medium)
                Spacer(Modifier.height(Spacing.medium))
                Text(contentText, color = c.textSecondary, fontSize = FontSizes.small)
            }
        }
    }

    /**
     * Counts up from 00:00 once a second while the screen is composed and calls onBack when the
     * screen leaves composition.
     */
    @JvmStatic
    @Composable
    fun screenSaverCountdownScreen(onBack: () -> Unit) {
        val c = AppTheme.current()
        val cdSeconds = remember { mutableIntStateOf(0) }

        // Keyed on Unit, so the loop starts once and ends only when the composable leaves
        // composition; cancellation takes effect at the delay call.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1000)
                cdSeconds.intValue++
            }
        }

        // onBack runs on every exit from composition, whatever caused the exit, so callers receive
        // it once per time this screen is shown.
        DisposableEffect(Unit) {
            onDispose {
                onBack()
            }
        }

        // Example: 125 seconds gives min 2 and sec 5, shown as 02:05; minutes are not folded into
        // hours, so 3600 seconds reads 60:00.
        val min = cdSeconds.intValue / 60
        val sec = cdSeconds.intValue % 60
        val label = String.format("%02d:%02d", min, sec)

        ComposeComponents.drawInsetScaffold(bgColor = c.surface) {
            Box(Modifier.fillMaxSize().padding(Spacing.medium), contentAlignment = Alignment.Center) {
                Text(label, color = c.textPrimary)
            }
        }
    }

    @JvmStatic
    @Composable
    fun destroyAccountCodeScreen(onBack: () -> Unit) {
        val c = AppTheme.current()
        val remindOn = remember { mutableStateOf("") }
        // Starting at 60 makes the request label show a countdown and stay unclickable on first
        // entry.
        val countdown = remember { mutableIntStateOf(60) }
        // Despite its name this is a request counter: each accepted tap bumps it and so changes
        // the key of the LaunchedEffect below.
        val seconds = remember { mutableIntStateOf(0) }

        // Restarts the resend countdown whenever the code is requested again
        LaunchedEffect(seconds.intValue) {
            // Reset inside the effect so each restart counts down from 60 again, not from wherever
            // the last run stopped.
            countdown.intValue = 60
            // The loop ends at 0, which both shows the request text and enables the click on the
            // label.
            while (countdown.intValue > 0) {
                delay(1000)
                countdown.intValue--
            }
        }

        ComposeComponents.drawInsetScaffold(bgColor = c.surface) {
            Column(Modifier.fillMaxWidth().padding(Spacing.medium)) {
                passwordTextField("请输入验证码", remindOn.value, true, 6) { remindOn.value = it }
                Spacer(Modifier.height(Spacing.small))
                Text(
                    if (countdown.intValue > 0) "${countdown.intValue}s" else "获取验证码",
                    modifier = Modifier.clickable(enabled = countdown.intValue == 0) { seconds.intValue++ },
                    color = c.accent,
                    fontSize = FontSizes.small,
                )
                Spacer(Modifier.height(Spacing.medium))
                // passwordTextField already caps this field at 6 digits, so length 6 means a
                // complete code.
                Button(onClick = onBack, enabled = remindOn.value.length == 6, modifier = Modifier.fillMaxWidth()) {
                    Text("确定")
                }
            }
        }
    }

    /**
     * Picks the prompt from isSetNewPwd and step: the verify text when false, the set text at step
     * 0, and the confirm text otherwise; step starts at 0, and the same string serves as subtitle
     * and field label.
     */
    @JvmStatic
    @Composable
    fun screenLockPasswordScreen(isSetNewPwd: Boolean, onBack: () -> Unit) {
        val ctx = LocalContext.current
        val c = AppTheme.current()
        val maskedPhone = remember { AppConfig.getUid() }
        val code = remember { mutableStateOf("") }
        val step = remember { mutableIntStateOf(0) }
        val errorCount = remember { mutableIntStateOf(0) }
        val title = if (!isSetNewPwd) "请输入锁屏密码"
            else if (step.intValue == 0) "设置锁屏密码"
            else "请再次输入以确认"
        BetPanelComponents.betTopBar("锁屏密码", onBack = onBack, bgColor = c.surface) {
            Column(Modifier.fillMaxWidth()) {
                subtitleText(title)
                wrappedContent {
                    passwordTextField(title, code.value, true, 6) { code.value = it }
                }
            }
        }
    }

    // Shared helpers

    @JvmStatic
    @Composable
    fun passwordTextField(
        label: String,
        value: String,
        isNumber: Boolean,
        maxLength: Int = 20,
        onValueChange: (String) -> Unit,
    ) {
        val c = AppTheme.current()
        // Rejected edits are dropped whole, not trimmed: pasting 1234567 into a 6-character field
        // keeps the old value, and in a numeric field an edit such as 12a is ignored. Char.isDigit
        // also accepts non-ASCII Unicode digits. Input is always masked, and the keyboard type
        // follows isNumber.
        TextField(
            value = value,
            onValueChange = { text ->
                if (text.length <= maxLength && (!isNumber || text.all { it.isDigit() })) onValueChange(text)
            },
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(Corners.small)),
            label = { Text(label) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isNumber) KeyboardType.NumberPassword else KeyboardType.Password,
            ),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = c.textPrimary,
                unfocusedTextColor = c.textPrimary,
                focusedContainerColor = c.surface,
                unfocusedContainerColor = c.surface,
                cursorColor = c.accent,
                focusedIndicatorColor = c.accent,
                unfocusedIndicatorColor = c.divider,
                focusedLabelColor = c.accent,
                unfocusedLabelColor = c.textSecondary,
            ),
        )
    }

    @JvmStatic
    @Composable
    fun wrappedContent(content: @Composable () -> Unit) {
        val c = AppTheme.current()
        // Padding comes before clip and background, so the rounded surface sits inset from the
        // screen edges; children stack with no spacing of their own.
        Column(
            Modifier.fillMaxWidth()
                .padding(horizontal = Spacing.medium)
                .clip(RoundedCornerShape(Corners.medium))
                .background(c.surface),
        ) {
            content()
        }
    }

    @JvmStatic
    @Composable
    fun horizontalDivider() {
        val c = AppTheme.current()
        // Indented only at the start, so the line aligns with the row text and runs to the end
        // edge.
        HorizontalDivider(modifier = Modifier.padding(start = Spacing.medium), thickness = Thickness.divider, color = c.divider)
    }

    @JvmStatic
    @Composable
    fun subtitleText(text: String) {
        val c = AppTheme.current()
        // Uses Spacing.large horizontally where the cards use Spacing.medium, so the subtitle is
        // offset from the card edge.
        Text(text, modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.small),
            color = c.textSecondary, fontSize = FontSizes.small)
    }

    /**
     * A card section (the rounded surface of [wrappedContent]) in compiled form: [content] is a
     * composable lambda run as the card's ColumnScope content (scope, composer, changed).
     */
    @JvmStatic
    fun Section(content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            // Repeats wrappedContent's card layout inside the renderIn block instead of calling
            // it, and hands content to Slot together with the column's scope.
            val c = AppTheme.current()
            Column(
                Modifier.fillMaxWidth()
                    .padding(horizontal = Spacing.medium)
                    .clip(RoundedCornerShape(Corners.medium))
                    .background(c.surface),
            ) {
                com.cyrovio.base.ui.components.l8.Slot(content, this)
            }
        }

    /**
     * A card of labelled rows in compiled form (the caller's composer); each row opens [onClick].
     * An item is its label, or a (label, value) pair.
     */
    @JvmStatic
    fun SecurityList(items: List<Any?>, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            // An empty list gives an empty card; the divider goes before every row but the first,
            // so n rows get n - 1 dividers, and all rows share the one onClick.
            wrappedContent {
                items.forEachIndexed { index, item ->
                    if (index > 0) horizontalDivider()
                    // A Pair uses its first as label and its second as value, where a null second
                    // shows no value text; any other item, including null, is shown by its
                    // toString() as a label alone.
                    if (item is Pair<*, *>) {
                        labeledRow(item.first.toString(), item.second?.toString(), onClick)
                    } else {
                        labeledRow(item.toString(), null, onClick)
                    }
                }
            }
        }

    @Composable
    fun labeledRow(label: String, value: String? = null, onClick: () -> Unit) {
        val c = AppTheme.current()
        // The whole row is clickable and padded inside the click area, so the padding also
        // responds to taps.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Spacing.medium, Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the label all leftover width, pushing the optional value and the
            // trailing icon to the end edge.
            Text(label, modifier = Modifier.weight(1f), color = c.textPrimary, fontSize = FontSizes.medium)
            // Value text and its small gap before the icon appear only when the value is neither
            // null nor empty.
            if (!value.isNullOrEmpty()) {
                Text(value, color = c.textSecondary, fontSize = FontSizes.medium)
                Spacer(Modifier.size(Spacing.extraSmall))
            }
            Icon(com.bumptech.glide.e_2.v(), null, Modifier.size(IconSizes.small), tint = c.textSecondary)
        }
    }

    /** [labeledRow] in compiled form, as the Java rows call it (changed, defaults, composer first). */
    @JvmStatic
    fun labeledRow(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, label: String, value: String?, onClick: () -> Unit) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { labeledRow(label, value, onClick) }

    @JvmStatic
    @Composable
    fun switchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        val c = AppTheme.current()
        // Unlike labeledRow, the row has no clickable modifier; only what drawSwitch draws
        // receives the tap.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = Spacing.medium, vertical = Spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, modifier = Modifier.weight(1f), color = c.textPrimary, fontSize = FontSizes.medium)
            ComposeComponents.drawSwitch(checked, onCheckedChange, null, false)
        }
    }

    @JvmStatic
    @Composable
    fun securitySettingsScreen(from: Int, onBack: () -> Unit) {
        val ctx = LocalContext.current
        val c = AppTheme.current()

        // Initialize from persisted data
        val setting: UserInfoSetting? = remember(from) { AppConfig.getUserInfo().setting }
        // cfg and phone have no key and are read once while the screen stays composed.
        val cfg: WKAPPConfig? = remember { AppConfig.getAppConfig() }
        val phone = remember { AppConfig.getUid() }

        // Each flag is on only when setting exists and its field is exactly 1; a null setting
        // leaves every switch off.
        val isSearchPhone = remember(from) { mutableStateOf(setting != null && setting.search_by_phone == 1) }
        val isSearchId = remember(from) { mutableStateOf(setting != null && setting.search_by_short == 1) }
        val isOfflineProtect = remember(from) { mutableStateOf(setting != null && setting.offline_protection == 1) }
        // The screenshot flag is stored in preferences under the uid followed by
        // _disable_screenshot, so each account keeps its own value; a missing key reads as false.
        val disableScreenshot = remember(from) {
            mutableStateOf(AppConfigStore.getInstance().prefs.getBoolean(phone + "_disable_screenshot", false))
        }

        // The phone-search row appears only when config exists and phone_search_off is 0; a null
        // config hides it.
        val phoneSearchEnabled = cfg != null && cfg.phone_search_off == 0
        // lockStatus follows device_lock, not lock_screen_pwd, and goes only to DeviceLockContent
        // below.
        val lockStatus = if (setting != null && setting.device_lock == 1) "已开启" else "未开启"

        BetPanelComponents.betTopBar("安全与隐私", onBack = onBack, bgColor = c.background) {
            Column {
                wrappedContent {
                    if (phoneSearchEnabled) {
                        // Each change builds a new UserSettingToggleHandler from the setting, the
                        // row's state and an integer that differs per row, then invokes it with
                        // the new checked value.
                        switchRow("手机号搜索", isSearchPhone.value) { UserSettingToggleHandler(setting, isSearchPhone, 1).invoke(it) }
                        horizontalDivider()
                    }
                    switchRow("ID搜索", isSearchId.value) { UserSettingToggleHandler(setting, isSearchId, 2).invoke(it) }
                    horizontalDivider()
                    switchRow("离线保护", isOfflineProtect.value) { UserSettingToggleHandler(setting, isOfflineProtect, 0).invoke(it) }
                    horizontalDivider()
                    switchRow("禁止截屏", disableScreenshot.value) { (com.cyrovio.login.ui.LoginScreenLambda(phone, 1, ctx, disableScreenshot).invoke(it)) }
                    horizontalDivider()
                    // The value text comes from a fresh getUserInfo() call on each recomposition,
                    // not from the remembered setting.
                    labeledRow("锁屏密码", if (AppConfig.getUserInfo().lock_screen_pwd.isNullOrEmpty()) "未开启" else "已开启") {
                        // Mended: the first commit decided this by device_lock; with no lock password
                        // yet the next screen sets one, otherwise it verifies the existing one.
                        launchLockScreenPwd(ctx, AppConfig.getUserInfo().lock_screen_pwd.isNullOrEmpty())
                    }
                }
                // The module's other pages (the compiled form's password and DeviceLockContent rows):
                // chat password, device lock and devices, blacklist, cancelling the account.
                Spacer(Modifier.height(Spacing.medium))
                wrappedContent {
                    // A tap builds a SecurityNavAction from the context and 6 and invokes it at
                    // once.
                    labeledRow("聊天密码") { SecurityNavAction(ctx, 6).invoke() }
                    horizontalDivider()
                    // DeviceLockContent gets the status text and the context and is rendered
                    // through Slot in the same card, after the divider.
                    com.cyrovio.base.ui.components.l8.Slot(DeviceLockContent(lockStatus, ctx))
                }
            }
        }
    }

    @JvmStatic
    fun launchLockScreenPwd(context: Context, isSetNewPwd: Boolean) {
        // The isSetNewPwd extra chooses between setting a new lock password and checking the
        // existing one.
        val intent = Intent(context, InputLockScreenPwdComposeActivity::class.java)
        intent.putExtra("isSetNewPwd", isSetNewPwd)
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun requestVerifyCode(type: Int, phone: String, onBack: () -> Unit) {
        // The user info is read before the request, so the null check in the callback reflects the
        // state at call time.
        val account = AppConfig.getUserInfo()
        // onBack runs only when the callback's code is 200 and that user info was not null; any
        // other code leaves the screen as it is, and the callback's second value is ignored.
        AccountModel().updateIntSetting(phone, type) { code, _ ->
            if (code == 200 && account != null) onBack()
        }
    }
}

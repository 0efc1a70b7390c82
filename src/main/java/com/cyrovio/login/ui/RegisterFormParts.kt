package com.cyrovio.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.cyrovio.droid.R
import dimens.AppFontSize
import palette.LoginColors

// The pieces of the readable register page (RegisterScreenContent): the labels and cards of the
// form and its phone, SMS code, password and invite code fields, each on the register activity's
// own state and actions.

/** The register button's busy flag: set while a request runs. */
val WKRegisterComposeActivity.buttonClicked: MutableState<Boolean> get() = isLoading

/**
 * Whether the invite code field shows: the app config's register_invite_on, which
 * ActivityResultHandler puts into isSending.
 */
val WKRegisterComposeActivity.isInviteCodeEnabled: MutableState<Boolean> get() = isSending

/** Register with the invite code and the agreement flag (LoginClickAction mode 1 checks them). */
fun WKRegisterComposeActivity.register(phone: String, code: String, pwd: String, inviteCode: String, agreed: Boolean) {
    LoginClickAction(
        this,
        mutableStateOf<Any?>(phone.trim()),
        mutableStateOf<Any?>(code.trim()),
        mutableStateOf<Any?>(pwd),
        mutableStateOf<Any?>(inviteCode.trim()),
        mutableStateOf<Any?>(agreed),
        1,
    ).invoke()
}

/** A field's label above its card. */
@Composable
fun FormLabel(text: String) = HeaderText(text)

/** A field's card, its children in a row. */
@Composable
fun FormField(content: @Composable RowScope.() -> Unit) = ScreenContainer(content)

/** The phone field: the area code (tap to choose another), then the number. */
@Composable
fun RowScope.PhoneNumberContent(activity: WKRegisterComposeActivity, colors: LoginColors, phoneNumber: MutableState<String>) {
    Text(
        text = activity.areaCodeLabel.value,
        color = colors.primary,
        fontSize = AppFontSize.BodyMedium,
        modifier = Modifier.clickable { activity.resultLauncher.launch(android.content.Intent(activity, CountryCodeChooseActivity::class.java)) }
    )
    Spacer(Modifier.width(12.dp))
    TextInputField(
        phoneNumber.value, { phoneNumber.value = it }, activity.getString(R.string.input_phone),
        KeyboardType.Phone, Modifier.weight(1f)
    )
}

/**
 * The SMS code field with its send link: the link sends a code to [phoneNumber] (in [areaCode])
 * while [verifyCodeEnabled] and no countdown runs, then shows the seconds left.
 */
@Composable
fun RowScope.VerifyCodeContent(
    activity: WKRegisterComposeActivity,
    verifyCodeEnabled: Boolean,
    colors: LoginColors,
    areaCode: String,
    verifyCode: MutableState<String>,
    phoneNumber: MutableState<String>
) {
    TextInputField(
        verifyCode.value, { verifyCode.value = it }, activity.getString(R.string.hint_verfi),
        KeyboardType.Number, Modifier.weight(1f)
    )
    val seconds = activity.countdown.value
    val canSend = verifyCodeEnabled && seconds <= 0 && phoneNumber.value.isNotBlank()
    Text(
        text = if (seconds > 0) "${seconds}s" else activity.getString(R.string.get_verf_code),
        color = if (canSend) colors.primary else colors.outline,
        fontSize = AppFontSize.BodyMedium,
        modifier = Modifier.padding(start = 8.dp).clickable(enabled = canSend) {
            activity.areaCode = areaCode
            activity.sendVerifyCode(phoneNumber.value.trim())
        }
    )
}

/** The password field with its show/hide eye. */
@Composable
fun RowScope.PasswordFieldContent(
    activity: WKRegisterComposeActivity,
    colors: LoginColors,
    password: MutableState<String>,
    passwordVisible: MutableState<Boolean>
) {
    TextInputField(
        password.value, { password.value = it }, activity.getString(R.string.hint_pwd), KeyboardType.Password,
        Modifier.weight(1f),
        if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
    )
    Icon(
        if (passwordVisible.value) icons.FlagIconHolder.visibleIcon() else vectors.HiddenIconHolder.hiddenIcon(),
        contentDescription = null,
        tint = colors.outline,
        modifier = Modifier.clickable { passwordVisible.value = !passwordVisible.value }
    )
}

/** The invite code field. */
@Composable
fun RowScope.InviteCodeContent(activity: WKRegisterComposeActivity, inviteCode: MutableState<String>) {
    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
        TextInputField(
            inviteCode.value, { inviteCode.value = it }, activity.getString(R.string.input_invite_code_must),
            KeyboardType.Text, Modifier.weight(1f)
        )
    }
}

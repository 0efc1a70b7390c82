/*
 * Builds the login screen as a single scrollable Compose column: a title, a tab row choosing phone
 * or username login, the matching account field, a password field with a visibility toggle, an
 * agreement toggle with policy links, the login button, and register and forgotten-password links.
 * All form values live in MutableState objects owned by the caller. This composable only reads
 * them and writes user edits back, so values survive recomposition and tab switches. The activity
 * supplies strings, the country code, the loading and expired-tip flags, and every action,
 * including onLoginClick, which receives the current form values.
 */
package com.cyrovio.login.ui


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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.cyrovio.droid.R

import dimens.Corners
import dimens.FontSizes
import dimens.Spacing
import glyphs.Glyphs
import icons.AppIcons
import app.theme.ThemeColors

/**
 * tabState value 0 selects the phone form, and any other value shows the username form. Reading
 * each state's value here subscribes this composable, so an edit to any of them redraws the form.
 */
@Composable
fun LoginContent(
    activity: WKLoginComposeActivity,
    colors: ThemeColors,
    tabState: MutableState<Int>,
    phoneState: MutableState<String>,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    passwordVisibleState: MutableState<Boolean>,
    agreedState: MutableState<Boolean>
) {

    // verticalScroll comes before padding, so the horizontal padding sits inside the scrolled
    // content and the column can be taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.md)
        ) {

        // The title below passes app_name as the only argument to String.format on the login_title
        // resource.
        Spacer(modifier = Modifier.height(Spacing.section))

        // 标题
        Text(
            text = String.format(activity.getString(R.string.login_title), activity.getString(R.string.app_name)),
            fontWeight = FontWeight.Bold,
            color = colors.textPrimary,
            fontSize = FontSizes.title
        )

        Spacer(modifier = Modifier.height(Spacing.xs))

        // This subtitle is a literal written as escapes, not a string looked up through getString
        // like the other texts.
        Text(
            text = "\u6b22\u8fce\u56de\u6765",
            color = colors.textSecondary,
            fontSize = FontSizes.body
        )

        Spacer(modifier = Modifier.height(Spacing.md))

        // 选项卡：手机号 / 用户名
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both tabs take weight 1f and split the row evenly; clicking writes 0 or 1 into
            // tabState, which flips the field section below on the next recomposition.
            LoginTab(
                text = activity.getString(R.string.tab_phone_login),
                selected = tabState.value == 0,
                onClick = { tabState.value = 0 },
                modifier = Modifier.weight(1f)
            )
            LoginTab(
                text = activity.getString(R.string.tab_username_login),
                selected = tabState.value == 1,
                onClick = { tabState.value = 1 },
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(modifier = Modifier.height(Spacing.md))

        // Only the selected account field is composed, but its text stays in the hoisted state, so
        // switching tabs and back restores what was typed.
        if (tabState.value == 0) {
            LoginLabel("\u624b\u673a\u53f7")
            // The field row shows activity.countryCode.value, which opens chooseCountryCode on
            // tap, then a divider, then the phone input filling the remaining width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Corners.small))
                    .background(colors.inputBackground)
                    .padding(horizontal = Spacing.sm, vertical = Spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 国家区号
                Text(
                    text = activity.countryCode.value,
                    modifier = Modifier.clickable { activity.chooseCountryCode() },
                    color = colors.textPrimary,
                    fontSize = FontSizes.body
                )
                Spacer(modifier = Modifier.width(Spacing.xs))
                // This is a 1dp wide divider, as tall as an icon, between the country code and the
                // number.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(Spacing.iconSize)
                        .background(colors.divider)
                )
                Spacer(modifier = Modifier.width(Spacing.xs))
                // KeyboardType.Phone only picks the keyboard; onValueChange stores every edit
                // unfiltered, so any text can reach phoneState.
                BasicTextField(
                    value = phoneState.value,
                    onValueChange = { phoneState.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = inputTextStyle(colors.textPrimary, FontSizes.body),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.primary)
                ) { inner ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder is drawn under the editable text in the same Box and
                        // only while the value is empty; it disappears on the first typed
                        // character.
                        if (phoneState.value.isEmpty()) {
                            Text(text = activity.getString(R.string.phone_placeholder))
                        }
                        // The decoration lambda must call inner() or the editable text and cursor
                        // are never drawn.
                        inner()
                    }
                }
            }
        } else {
            LoginLabel("\u7528\u6237\u540d")
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Corners.small))
                    .background(colors.inputBackground)
                    .padding(horizontal = Spacing.sm, vertical = Spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The username field uses the same decoration pattern as the phone field, with a
                // plain text keyboard and no prefix.
                BasicTextField(
                    value = usernameState.value,
                    onValueChange = { usernameState.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = inputTextStyle(colors.textPrimary, FontSizes.body),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.primary)
                ) { inner ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        if (usernameState.value.isEmpty()) {
                            Text(text = activity.getString(R.string.username_placeholder))
                        }
                        inner()
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(Spacing.lg))

        LoginLabel("\u5bc6\u7801")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Corners.small))
                .background(colors.inputBackground)
                .padding(horizontal = Spacing.sm, vertical = Spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // PasswordVisualTransformation masks only what is displayed; passwordState always
            // holds the real characters, and those are what onLoginClick receives.
            BasicTextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                modifier = Modifier.weight(1f),
                textStyle = inputTextStyle(colors.textPrimary, FontSizes.body),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                visualTransformation = if (passwordVisibleState.value) VisualTransformation.None else PasswordVisualTransformation(),
                cursorBrush = SolidColor(colors.primary)
            ) { inner ->
                Box(contentAlignment = Alignment.CenterStart) {
                    if (passwordState.value.isEmpty()) {
                        Text(text = activity.getString(R.string.password_placeholder))
                    }
                    inner()
                }
            }
            // The icon reflects passwordVisibleState, showing AppIcons.Visibility when text is
            // shown. A tap flips the flag, which swaps the visual transformation above between
            // None and masking.
            Icon(
                imageVector = if (passwordVisibleState.value) AppIcons.Visibility else Glyphs.VisibilityOff,
                contentDescription = null,
                modifier = Modifier
                    .size(Spacing.iconSize)
                    .clickable { passwordVisibleState.value = !passwordVisibleState.value },
                tint = colors.icon
            )
        }

        Spacer(modifier = Modifier.height(Spacing.md))

        // 协议同意
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tapping flips agreedState, and the tint turns primary while agreed. This row only
            // records the choice: the login button does not check it and just forwards the value.
            Icon(
                imageVector = if (agreedState.value) AppIcons.CheckCircle else com.bumptech.glide.c_2.s(),
                contentDescription = null,
                modifier = Modifier
                    .size(Spacing.iconSize)
                    .clickable { agreedState.value = !agreedState.value },
                tint = if (agreedState.value) colors.primary else colors.icon
            )

            Spacer(modifier = Modifier.width(Spacing.xs))

            // This is the lead-in sentence for the two links; only the links that follow are
            // clickable.
            Text(
                text = activity.getString(R.string.sign_in_agree),
                color = colors.textSecondary,
                fontSize = FontSizes.small
            )

            // The privacy policy link opens its activity through gotoPrivacyPolicyActivity.
            Text(
                text = activity.getString(R.string.privacy_policy),
                modifier = Modifier.clickable { activity.gotoPrivacyPolicyActivity() },
                color = colors.primary,
                fontSize = FontSizes.small
            )

            // A tiny gap separates the two policy links.
            Spacer(modifier = Modifier.width(Spacing.tiny))

            Text(
                text = activity.getString(R.string.user_agreement),
                modifier = Modifier.clickable { activity.gotoUserAgreementActivity() },
                color = colors.primary,
                fontSize = FontSizes.small
            )
        }

        // In the button below, clip precedes background and clickable so both the fill and the
        // ripple are rounded. Clicks are disabled while activity.loading is true, which stops
        // repeated submissions during a request.
        Spacer(modifier = Modifier.height(Spacing.section))

        // 登录按钮
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Corners.large))
                .background(colors.primary)
                .clickable(enabled = !activity.loading.value) {
                    // Both phone and username values are passed whatever the tab, and tabState
                    // tells onLoginClick which applies. For example, tab 1 with username "demo"
                    // also sends any stale phone text.
                    activity.onLoginClick(
                        tabState.value,
                        phoneState.value,
                        usernameState.value,
                        passwordState.value,
                        agreedState.value
                    )
                }
                .padding(vertical = Spacing.lg)
        ) {
            // The label uses onPrimary so it contrasts with the primary-coloured button fill.
            Text(
                text = activity.getString(R.string.login),
                color = colors.onPrimary,
                fontSize = FontSizes.button,
                fontWeight = FontWeight.Medium
            )
        }

        // A gap separates the button from the links row.
        Spacer(modifier = Modifier.height(Spacing.lg))

        // 注册 / 忘记密码 行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clickable comes before padding, so the padding enlarges the tappable area around the
            // register text.
            Text(
                text = activity.getString(R.string.register),
                modifier = Modifier
                    .clickable { activity.gotoRegisterActivity() }
                    .padding(Spacing.xs),
                color = colors.primary,
                fontSize = FontSizes.body
            )

            // The divider and the forgotten-password link exist only on the phone tab; on the
            // username tab the row holds just the register link, centred.
            if (tabState.value == 0) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(Spacing.lg)
                        .background(colors.divider)
                )

                // The recovery screen opens with false as its argument.
                Text(
                    text = activity.getString(R.string.forget_pwd),
                    modifier = Modifier
                        .clickable { activity.gotoFindPwdActivity(false) }
                        .padding(Spacing.xs),
                    color = colors.primary,
                    fontSize = FontSizes.body
                )
            }
        }
        // The spacer sits inside the condition, so no gap is left when the expired tip is hidden.
        if (activity.showExpiredTip.value) {
            Spacer(modifier = Modifier.height(Spacing.md))
            // ExpiredTipBox receives the whole activity rather than individual values.
            ExpiredTipBox(activity)
        }
        // This trailing space keeps the last element clear of the screen's bottom edge when
        // scrolled fully down.
        Spacer(modifier = Modifier.height(Spacing.section))
    }
}

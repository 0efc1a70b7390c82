/*
 * Lays out the registration form as one scrolling column: title, phone number, verification code,
 * password, an optional invite code field, the agreement row, the register button and a link to
 * login. Field state is hoisted: the MutableState objects passed in are shared with the child
 * input composables, and the register click reads their current values. Navigation clicks use
 * NavigationAction instances remembered per activity. Whether the invite code field shows and
 * whether the button accepts taps both depend on state held by the activity.
 */
package com.cyrovio.login.ui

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.t_2 as FontWeight
import com.cyrovio.droid.R
import dimens.AppFontSize
import dimens.AppSpacing
import dimens.AppStyle
import icons.AgreementIcons
import palette.LoginColors

/**
 * 注册页内容区：标题、手机号、验证码、密码、邀请码、协议、注册按钮与登录入口。
 */
@Composable
fun RegisterScreenContent(
    activity: WKRegisterComposeActivity,
    colors: LoginColors,
    enabled: Boolean,
    phoneNumber: MutableState<String>,
    verifyCodeEnabled: Boolean,
    areaCode: String,
    verifyCode: MutableState<String>,
    password: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    inviteCode: MutableState<String>,
    agreed: MutableState<Boolean>
) {
    // verticalScroll comes before padding, so the horizontal inset is applied inside the scrolling
    // content. The form can still be scrolled when the fields are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppSpacing.Large)
    ) {
        Spacer(modifier = Modifier.height(AppSpacing.Medium))

        // 标题
        Text(
            text = String.format(activity.getString(R.string.register_app), activity.getString(R.string.app_name)),
            color = colors.onBackground,
            fontSize = AppFontSize.HeadlineLarge,
            fontWeight = FontWeight.f
        )

        Spacer(modifier = Modifier.height(AppSpacing.Small))

        // 副标题：创建新账号
        Text(
            text = "创建新账号",
            color = colors.onSurfaceVariant,
            fontSize = AppFontSize.BodyMedium
        )

        Spacer(modifier = Modifier.height(AppSpacing.Medium))

        // 手机号
        FormLabel("手机号")
        FormField {
            PhoneNumberContent(
                activity = activity,
                colors = colors,
                phoneNumber = phoneNumber
            )
        }

        Spacer(modifier = Modifier.height(AppSpacing.Form))
        FormLabel("验证码")
        FormField {
            // Besides its own state, this field receives the phone number state, the area code and
            // an enabled flag computed by the caller, not here.
            VerifyCodeContent(
                activity = activity,
                verifyCodeEnabled = verifyCodeEnabled,
                colors = colors,
                areaCode = areaCode,
                verifyCode = verifyCode,
                phoneNumber = phoneNumber
            )
        }

        Spacer(modifier = Modifier.height(AppSpacing.Form))
        FormLabel("密码")
        FormField {
            PasswordFieldContent(
                activity = activity,
                colors = colors,
                password = password,
                passwordVisible = passwordVisible
            )
        }

        // This is read from activity state during composition, so toggling it adds or removes the
        // spacer, label and field on the next recomposition. inviteCode is still passed to
        // register when the field is hidden.
        if (activity.isInviteCodeEnabled.value) {
            Spacer(modifier = Modifier.height(AppSpacing.Form))
            FormLabel("邀请码")
            FormField {
                InviteCodeContent(
                    activity = activity,
                    inviteCode = inviteCode
                )
            }
        }

        Spacer(modifier = Modifier.height(AppSpacing.Large))

        // 协议
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the icon flips agreed, and because both the icon and its tint read
            // agreed.value, they update together on recomposition.
            Icon(
                imageVector = if (agreed.value) AgreementIcons.checked() else com.bumptech.glide.c_2.s(),
                contentDescription = null,
                modifier = Modifier
                    .size(AppSpacing.IconSize)
                    .clickable { agreed.value = !agreed.value },
                tint = if (agreed.value) colors.primary else colors.outline
            )
            Spacer(modifier = Modifier.width(AppSpacing.Small))
            Text(
                text = activity.getString(R.string.sign_in_agree),
                color = colors.onSurfaceVariant,
                fontSize = AppFontSize.LabelSmall
            )
            Text(
                text = activity.getString(R.string.privacy_policy),
                modifier = Modifier.clickable(onClick = remember(activity) { NavigationAction(activity, 0) }),
                color = colors.primary,
                fontSize = AppFontSize.LabelSmall
            )
            Spacer(modifier = Modifier.width(AppSpacing.XSmall))
            Text(
                text = activity.getString(R.string.user_agreement),
                modifier = Modifier.clickable(onClick = remember(activity) { NavigationAction(activity, 1) }),
                color = colors.primary,
                fontSize = AppFontSize.LabelSmall
            )
        }

        Spacer(modifier = Modifier.height(AppSpacing.Medium))

        // ===== 注册按钮 =====
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppStyle.RadiusMD))
                .background(if (enabled) colors.primary else colors.primary.copy(alpha = 0.4f))
                .clickable(enabled = enabled && !activity.buttonClicked.value) {
                    // Only the current .value snapshots are passed, so register works on the
                    // values from the moment of the tap, not on the state objects.
                    activity.register(phoneNumber.value, verifyCode.value, password.value, inviteCode.value, agreed.value)
                }
                .padding(vertical = AppSpacing.Form)
        ) {
            Text(
                text = activity.getString(R.string.register),
                color = colors.onPrimary,
                fontSize = AppFontSize.LabelLarge,
                fontWeight = FontWeight.d
            )
        }

        Spacer(modifier = Modifier.height(AppSpacing.Form))

        // 底部：已有账号？去登录
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = activity.getString(R.string.login),
                modifier = Modifier
                    .clickable(onClick = remember(activity) { NavigationAction(activity, 2) })
                    .padding(AppSpacing.Small),
                color = colors.primary,
                fontSize = AppFontSize.BodyMedium
            )
        }

        // The trailing spacer leaves room below the login link at the end of the scrolled content.
        Spacer(modifier = Modifier.height(AppSpacing.Medium))
    }
}

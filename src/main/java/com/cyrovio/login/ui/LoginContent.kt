package com.cyrovio.login.ui

import android.content.Context
import android.view.View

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.cyrovio.droid.R
import com.cyrovio.uikit.fragment.MenuRow
import com.cyrovio.uikit.fragment.ProfileInfo

import dimens.AvatarSizes
import dimens.Corners
import dimens.DividerSizes
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import glyphs.Glyphs
import icons.AppIcons
import menu.MenuItem
import symbols.Symbols
import app.theme.ThemeColors

/**
 * Stateless: every field lives in the passed states and is read back from activity on click. Tab 0
 * is the phone form; any other value shows the username form.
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

    // Padding is applied after verticalScroll, so the scroll area spans the full width while
    // content stays inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.md)
        ) {

        // login_title is a format string with app_name as its one argument. A template without a
        // specifier just drops the name, while a second specifier throws when formatting.
        Spacer(modifier = Modifier.height(Spacing.section))

        // 标题
        Text(
            text = String.format(activity.getString(R.string.login_title), activity.getString(R.string.app_name)),
            fontWeight = FontWeight.Bold,
            color = colors.textPrimary,
            fontSize = FontSizes.title
        )

        Spacer(modifier = Modifier.height(Spacing.xs))

        Text(
            text = "\u6b22\u8fce\u56de\u6765",
            color = colors.textSecondary,
            fontSize = FontSizes.body
        )

        Spacer(modifier = Modifier.height(Spacing.md))

        // 选项卡：手机号 / 用户名
        Row(modifier = Modifier.fillMaxWidth()) {
            // Equal weights split the row evenly between the two tabs.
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

        // Switching tabs keeps both phoneState and usernameState, so text typed on one tab
        // survives a switch back.
        if (tabState.value == 0) {
            LoginLabel("\u624b\u673a\u53f7")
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
                // A 1dp vertical rule, as tall as an icon, separates the country code from the
                // number.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(Spacing.iconSize)
                        .background(colors.divider)
                )
                Spacer(modifier = Modifier.width(Spacing.xs))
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
                        // The placeholder is drawn only while the field is empty, and inner()
                        // comes after it so the editable text sits on top in the same Box.
                        if (phoneState.value.isEmpty()) {
                            Text(text = activity.getString(R.string.phone_placeholder))
                        }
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
            // Tapping the icon flips the mask; the icon shows the current state, not the action.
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
            // The same tap target toggles agreement, and the tint switches to primary while
            // agreed.
            Icon(
                imageVector = if (agreedState.value) AppIcons.CheckCircle else com.bumptech.glide.c_2.s(),
                contentDescription = null,
                modifier = Modifier
                    .size(Spacing.iconSize)
                    .clickable { agreedState.value = !agreedState.value },
                tint = if (agreedState.value) colors.primary else colors.icon
            )

            Spacer(modifier = Modifier.width(Spacing.xs))

            Text(
                text = activity.getString(R.string.sign_in_agree),
                color = colors.textSecondary,
                fontSize = FontSizes.small
            )

            Text(
                text = activity.getString(R.string.privacy_policy),
                modifier = Modifier.clickable { activity.gotoPrivacyPolicyActivity() },
                color = colors.primary,
                fontSize = FontSizes.small
            )

            Spacer(modifier = Modifier.width(Spacing.tiny))

            Text(
                text = activity.getString(R.string.user_agreement),
                modifier = Modifier.clickable { activity.gotoUserAgreementActivity() },
                color = colors.primary,
                fontSize = FontSizes.small
            )
        }

        Spacer(modifier = Modifier.height(Spacing.section))

        // 登录按钮
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Corners.large))
                .background(colors.primary)
                .clickable(enabled = !activity.loading.value) {
                    // Runs only while activity.loading is false, because the clickable above is
                    // disabled otherwise, which stops repeat submissions during a login. All
                    // fields are sent whatever the tab, so a hidden form's stale text still
                    // arrives, and agreement is passed as a flag rather than disabling the button
                    // here. Clip comes before background and clickable so the ripple keeps the
                    // rounded shape, and padding comes after clickable so the whole button height
                    // is tappable.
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
            Text(
                text = activity.getString(R.string.login),
                color = colors.onPrimary,
                fontSize = FontSizes.button,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(Spacing.lg))

        // 注册 / 忘记密码 行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = activity.getString(R.string.register),
                modifier = Modifier
                    .clickable { activity.gotoRegisterActivity() }
                    .padding(Spacing.xs),
                color = colors.primary,
                fontSize = FontSizes.body
            )

            // Forgot-password and its divider appear only on the phone tab, so the register link
            // is centred alone on the username tab.
            if (tabState.value == 0) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(Spacing.lg)
                        .background(colors.divider)
                )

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
        // The expired tip and its spacer are shown together only while showExpiredTip is true.
        if (activity.showExpiredTip.value) {
            Spacer(modifier = Modifier.height(Spacing.md))
            ExpiredTipBox(activity)
        }
        Spacer(modifier = Modifier.height(Spacing.section))
    }
}

/**
 * Stateless profile screen; all actions are reported through the callbacks.
 */
@Composable
fun ProfileContent(
    colors: ThemeColors,
    profile: ProfileInfo,
    menuItems: List<MenuItem>,
    avatarFactory: (Context) -> View,
    onHeaderClick: () -> Unit,
    onSubtitleClick: () -> Unit,
    onQrCodeClick: () -> Unit,
    onItemClick: (MenuItem) -> Unit
) {
    // The header's clickable comes before its padding, so the padded area also opens
    // onHeaderClick. The QR icon and subtitle have their own clickables, which take taps on
    // themselves instead of the header.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // 头像、名称与二维码
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onHeaderClick)
                .padding(top = Spacing.md, bottom = Spacing.md),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // AndroidView calls avatarFactory once when the view is first created; later changes
            // to the lambda are not applied to the existing view.
            AndroidView(factory = avatarFactory, modifier = Modifier.size(AvatarSizes.large))

            Spacer(modifier = Modifier.height(Spacing.sm))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = profile.name,
                    color = colors.textPrimary,
                    fontSize = FontSizes.title,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(Spacing.xs))
                Icon(
                    imageVector = androidx.camera.core.impl.utils.executor.j_2.D(),
                    contentDescription = "\u4e8c\u7ef4\u7801",
                    modifier = Modifier
                        .size(IconSizes.qrCode)
                        .clickable(onClick = onQrCodeClick),
                    tint = colors.icon
                )
            }
            // The subtitle and its spacer are skipped together when empty, so no gap is left.
            if (profile.subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(Spacing.tiny))
                Text(
                    text = profile.subtitle,
                    modifier = Modifier.clickable(onClick = onSubtitleClick),
                    color = colors.textSecondary,
                    fontSize = FontSizes.body
                )
            }
        }

        Spacer(modifier = Modifier.height(Spacing.xs))

        // 菜单列表
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.lg)
                .clip(RoundedCornerShape(Corners.medium))
                .background(colors.card)
        ) {
            // The card is clipped after its horizontal padding, so the rounded corners fall inside
            // the margin.
            menuItems.forEachIndexed { index, item ->
                MenuRow(item = item, onClick = { onItemClick(item) })
                // Dividers go only between rows, never after the last one. An empty list has
                // lastIndex -1 and draws nothing.
                if (index < menuItems.lastIndex) {
                    // The divider starts after Spacing.lg + IconSizes.menuItem + Spacing.sm, so it
                    // is indented rather than full width.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = Spacing.lg + IconSizes.menuItem + Spacing.sm),
                        thickness = DividerSizes.thickness,
                        color = colors.divider
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(Spacing.section))
    }
}

/**
 * Emits the search bar and the result list as siblings with no wrapping layout, so the caller's
 * container decides how they stack.
 */
@Composable
fun SearchContent(
    colors: ThemeColors,
    listState: LazyListState,
    activity: androidx.activity.r_2,
    context: Context,
    queryState: MutableState<String>,
    focusRequester: FocusRequester,
    results: SnapshotStateList<Any>,
    onCancel: () -> Unit
) {
    // 搜索栏
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.lg, vertical = Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .clip(RoundedCornerShape(Corners.large))
                .background(colors.inputBackground)
                .padding(horizontal = Spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Symbols.Search,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.icon
            )
            Spacer(modifier = Modifier.width(Spacing.xs))
            // The caller can move focus here through focusRequester, but only after this field has
            // been composed and the requester attached.
            BasicTextField(
                value = queryState.value,
                onValueChange = { queryState.value = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = colors.textPrimary, fontSize = FontSizes.body),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                cursorBrush = SolidColor(colors.primary)
            ) { inner ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // No placeholder is drawn, so an empty query shows only the cursor.
                    inner()
                }
            }
        }
        Text(
            text = "\u53d6\u6d88",
            modifier = Modifier
                .clickable { onCancel() }
                .padding(start = Spacing.sm, top = Spacing.xs, bottom = Spacing.xs),
            color = colors.textPrimary,
            fontSize = FontSizes.body
        )
    }

    // 搜索结果
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // results is a snapshot list, so adding or removing entries recomposes the items.
        searchResultItems(results, activity, context)
    }
}

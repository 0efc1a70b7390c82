/*
 * Provides the Compose screens for logging in and for related flows: editing the server base URL,
 * phone login, phone and username registration, password reset, verification-code checks,
 * completing a profile, picking a country code, a PC session, confirming a web login and copying a
 * web address. Most screens take their activity and read its state holders, such as loading flags,
 * countdowns, country lists and error or info messages. Typed input stays in local remembered
 * state and is passed to an activity method when a button is tapped. Loading scrims and alert
 * dialogs are emitted after the main layout, and closing a dialog writes null back into the
 * activity's message holder.
 */
@file:JvmName("LoginComposablesKt")
@file:JvmMultifileClass

package com.cyrovio.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.ScaffoldComponents
import com.cyrovio.droid.R
import com.cyrovio.login.entity.CountryCodeEntity
import kotlinx.coroutines.launch
import style.AppShapes
import style.Dimens
import style.FontSizes
import app.theme.AppTheme

/**
 * Builds a text style with Android font padding turned off and the line height centred and
 * untrimmed, so the glyphs sit in the vertical middle of their line box. TitledContainer and
 * TextInputFieldStyled both use it, which lets hint text and typed text share the same metrics and
 * line up when stacked in one Box.
 */
fun createTextStyle(color: Color, fontSize: TextUnit): TextStyle {
    return TextStyle(
        color = color,
        fontSize = fontSize,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}


/**
 * Shows the current base URL, or a prompt when none is set, and a reset link that appears only
 * when a URL exists. Tapping the URL line opens a dialog whose field is pre-filled with that URL.
 * OK sends the edited text to updateBaseUrl.
 */
@Composable
fun WKLoginContent(
    activity: WKLoginComposeActivity,
) {
    val colors = AppTheme.colors
    // Despite its name, this flag only controls whether the edit dialog is open. Every button and
    // the outside-dismiss path set it back to false.
    val isError = remember { mutableStateOf(false) }
    // Holds the dialog's editable text. It is overwritten with the current URL on each tap, so
    // edits from a cancelled dialog do not carry over to the next opening.
    val message = remember { mutableStateOf("") }
    // Snapshot of the activity's base URL for this composition. Both texts and the dialog seed
    // below use this same value.
    val value = activity.baseUrlState.value

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty value shows the update_api prompt instead. The line stays clickable, so tapping
        // it with value "" opens the dialog with an empty field.
        Text(
            text = value.ifEmpty {
                activity.getString(R.string.update_api)
            },
            modifier = Modifier
                .clickable {
                    // Copies the URL as it is at tap time into the dialog text before the dialog
                    // is shown.
                    message.value = value
                    isError.value = true
                }
                .padding(Dimens.PaddingSmall),
            color = colors.SecondaryText,
            fontSize = FontSizes.Title,
        )
        // The reset link is shown only while a custom URL is set. For value "" the column holds
        // just the prompt line.
        if (value.isNotEmpty()) {
            Text(
                text = activity.getString(R.string.reset_base_url),
                modifier = Modifier
                    .clickable { activity.resetBaseUrl() }
                    .padding(Dimens.PaddingSmall),
                color = colors.PrimaryBrand,
                fontSize = FontSizes.Title,
            )
        }
    }

    // The dialog exists only while the flag is true. Setting it to false on any path removes the
    // dialog on the next recomposition.
    if (isError.value) {
        // OK passes message.value to updateBaseUrl exactly as typed. This dialog does no trimming
        // and no empty check before calling it.
        AlertDialog(
            onDismissRequest = {
                isError.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    activity.updateBaseUrl(message.value)
                    isError.value = false
                }) {
                    // Uses the platform's own OK and Cancel strings rather than app resources.
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            dismissButton = {
                TextButton(onClick = { isError.value = false }) {
                    Text(text = stringResource(android.R.string.cancel), color = colors.SecondaryText)
                }
            },
            //标题
            title = {
                Text(
                    text = activity.getString(R.string.update_api),
                    color = colors.PrimaryText
                )
            },
            //内容
            text = {
                OutlinedTextField(
                    value = message.value,
                    onValueChange = { newText ->
                        message.value = newText
                    },
                    textStyle = TextStyle(color = colors.PrimaryText),
                    singleLine = true,
                )
            },
            containerColor = colors.SurfaceBackground,
        )
    }
}

/**
 * Shows a searchable country list with a letter index bar on the right. Search results and index
 * letters are both derived from the activity's countryCodes, and tapping a letter scrolls the list
 * to the first result with that initial.
 */
@Composable
fun ChooseAreaCodeScreen(activity: ChooseAreaCodeComposeActivity) {
    val colors = AppTheme.colors
    // Search text is local to this screen, and each change triggers the filtering below.
    val query = remember { mutableStateOf("") }
    // The activity's full list. It is one of the remember keys below, so a new list recomputes the
    // filter.
    val list = activity.countryCodes.value
    // 按名称或拼音前缀过滤，列表或搜索词变化时重新计算
    val filteredItems: List<CountryCodeEntity> = remember(list, query.value) {
        // A blank query, such as "" or "  ", shows the whole list unfiltered. Any other query
        // keeps only the items whose name or pying begins with it.
        if (query.value.isBlank()) {
            list
        } else {
            // The match is a case-insensitive prefix test on name or pying. A null field yields
            // null, and null == true is false, so that field never matches. Example: query "ca"
            // keeps name "Canada" but drops name "Macau" unless its pying starts with "ca".
            list.filter { country ->
                (country.name?.startsWith(query.value, ignoreCase = true) == true) ||
                        country.pying?.startsWith(query.value, ignoreCase = true) == true
            }
        }
    }
    val categories = remember(filteredItems) { // 用remember缓存索引，只在列表变化时重新计算
        // Each item contributes the upper-cased first character of its pying. Items with a null or
        // empty pying contribute nothing. Example: pying values "beta", "Alpha", "apple" give
        // ["A", "B"]. sorted() uses plain character order, so a digit initial would appear before
        // "A".
        filteredItems.mapNotNull { country ->
            country.pying?.firstOrNull()?.uppercaseChar()?.toString()
        }.distinct().sorted() // 除去重复并排序
    }
    // Shared by the LazyColumn and the index bar, so a letter tap can move the same list the user
    // scrolls.
    val listState = rememberLazyListState()
    // animateScrollToItem is a suspend function, so letter taps launch it in this scope. The scope
    // is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The top bar's back action simply finishes the activity.
    ComposeComponents.TopBar(
        title = activity.getString(R.string.choose_country),
        onBack = activity::finish,
        containerColor = colors.SurfaceBackground,
        contents = { paddingValues ->
            Row(modifier = Modifier.padding(paddingValues)) {
                // 1. 主要内容区域：搜索框和列表
                Column(modifier = Modifier.weight(1f)) {
                    // Search card. TextFieldWithHint takes weight(1f) from the card's RowScope so
                    // it fills the row's width.
                    ContentCard {
                        TextFieldWithHint(
                            text = query.value,
                            onValueChange = { query.value = it },
                            hint = activity.getString(R.string.search),
                            keyboardType = KeyboardType.Text,
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Row positions in this list are the indices of filteredItems, which the index
                    // bar relies on when it computes the scroll target.
                    LazyColumn(
                        state = listState,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Rows are keyed only by position. Tapping a row hands the whole entity to
                        // onCountrySelected.
                        items(filteredItems) { item ->
                            Text(
                                text = item.name.orEmpty(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { activity.onCountrySelected(item) }
                                    .padding(Dimens.PaddingMedium),
                                color = colors.PrimaryText,
                                fontSize = FontSizes.Body
                            )
                        }
                    }
                }
                // 2. 侧边索引栏：固定在右侧
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(colors.SurfacePrimary),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // One clickable letter per initial found in the current results. Because
                    // categories is keyed on filteredItems, the bar shrinks as the search narrows.
                    categories.forEach { category ->
                        Text(
                            text = category,
                            modifier = Modifier
                                .clickable {
                                    // The lambda searches the filteredItems of the composition
                                    // that built it, with the same initial rule used for
                                    // categories. Example: results [Alpha, Beta, Bravo] by pying,
                                    // tapping "B" finds index 1 and scrolls Beta to the top.
                                    coroutineScope.launch {
                                        // 找到过滤后列表中对应分类的第一个索引位置
                                        val index = filteredItems.indexOfFirst { item ->
                                            item.pying?.firstOrNull()?.uppercaseChar()?.toString() == category
                                        }
                                        // indexOfFirst returns -1 when nothing matches, and this
                                        // check skips the scroll in that case. Letters come from
                                        // the same filtered list, so a match is normally present.
                                        if (index >= 0) {
                                            listState.animateScrollToItem(index = index)
                                        }
                                    }
                                }
                                .padding(Dimens.PaddingSmall),
                            color = colors.PrimaryBrand,
                            fontSize = FontSizes.Body
                        )
                    }
                }
            }
        })
}

/**
 * Stacks the title text under the inner content, both aligned to the start in one Box. The title
 * is drawn first, so inner draws over it. With isTitle false only inner is shown, which makes the
 * title act as a placeholder that the caller switches off.
 */
@Composable
fun TitledContainer(
    isTitle: Boolean,
    title: String,
    inner: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.CenterStart) {
        if (isTitle) {
            Text(
                text = title,
                style = createTextStyle(AppTheme.colors.PlaceholderHint, FontSizes.Body)
            )
        }
        inner()
    }
}


/**
 * Bold, title-sized primary text with a small bottom gap. HeaderText, CaptionText and SmallText
 * use exactly the same settings.
 */
@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Dimens.PaddingSmall),
        color = AppTheme.colors.PrimaryText,
        fontSize = FontSizes.Title,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Full-width rounded card that lays its content out in a row. Content runs in RowScope so children
 * can use weight. Clip comes before background so the fill is rounded, and padding comes after
 * background so the inset stays inside the coloured area.
 */
@Composable
fun ContentCard(
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth() // 1. 宽度占满父容器
            .clip(RoundedCornerShape(AppShapes.CardCorner)) // 圆角效果
            .background(AppTheme.colors.SurfacePrimary)
            .padding(horizontal = Dimens.PaddingMedium, vertical = Dimens.PaddingMedium),
        verticalAlignment = Alignment.CenterVertically,  // 2. 子元素垂直居中
    ) {
        content()
    }
}

/**
 * Same modifiers, colour and alignment as ContentCard, so it renders identically.
 */
@Composable
fun ContentCardSecondary(
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth() // 1. 宽度占满父容器
            .clip(RoundedCornerShape(AppShapes.CardCorner)) // 圆角效果
            .background(AppTheme.colors.SurfacePrimary)
            .padding(horizontal = Dimens.PaddingMedium, vertical = Dimens.PaddingMedium),
        verticalAlignment = Alignment.CenterVertically,  // 2. 子元素垂直居中
    ) {
        content()
    }
}

/**
 * 输入文本域组合函数
 * @param text 输入框当前文本
 * @param onValueChange 文本变化回调
 * @param hint 占位符文本
 * @param keyboardType 键盘类型
 * @param modifier 修饰符
 * @param visualTransformation 明文/密码显示
 */
@Composable
fun TextInputField(
    text: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {

    // Colours are read once here and reused for the text, cursor and hint.
    val colors = AppTheme.colors

    // Single-line field whose decoration box stacks the hint under the real text field. Both are
    // start-aligned, so the cursor sits over the hint's start while the field is empty.
    BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = TextStyle(
                color = colors.PrimaryText,
                fontSize = FontSizes.Body
            ),
            // 键盘配置
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            // 明文/密码显示切换
            visualTransformation = visualTransformation,
            // 光标颜色
            cursorBrush = SolidColor(colors.PrimaryBrand),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The check uses the raw text rather than the transformed text. With password
                    // masking on, the hint still shows only when nothing has been typed.
                    if (text.isEmpty()) {
                        Text(
                            text = hint,
                            color = colors.PlaceholderHint,
                            fontSize = FontSizes.Body
                        )
                    }
                    innerTextField()
                }
            })
}

/**
 * 输入文本域组合函数
 * @param text 输入框当前文本
 * @param onValueChange 文本变化回调
 * @param hint 占位符文本
 * @param keyboardType 键盘类型
 * @param modifier 修饰符
 * @param visualTransformation 明文/密码显示
 */
@Composable
fun TextInputFieldStyled(
    text: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val colors = AppTheme.colors
    // Same behaviour as TextInputField, except that text and hint both use createTextStyle. This
    // removes font padding and centres the line box, so the hint and the typed text sit at the
    // same height.
    BasicTextField(value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = createTextStyle(colors.PrimaryText, FontSizes.Body),
        // 键盘配置
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        // 明文/密码显示切换
        visualTransformation = visualTransformation,
        // 光标颜色
        cursorBrush = SolidColor(colors.PrimaryBrand),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint disappears as soon as text holds any character, even a space.
                if (text.isEmpty()) {
                    Text(
                        text = hint,
                        style = createTextStyle(AppTheme.colors.PlaceholderHint, FontSizes.Body)
                    )
                }
                innerTextField()
            }
        })
}


/**
 * Verification-code screen. It shows a code field, a send-code link with countdown text driven by
 * the activity's countdownSeconds, a submit button, a loading scrim and an error dialog.
 */
@Composable
fun LoginAuthScreen(activity: LoginAuthComposeActivity) {
    val colors = AppTheme.colors
    // The entered code lives only in this composable and is passed to checkLoginAuth on submit.
    val inputCode = remember { mutableStateOf("") }

    // Any positive count means a countdown is running. Example: 42 gives recapture text followed
    // by "42s" in the hint colour, with the link disabled. 0 shows get_verf_code in the brand
    // colour, and the link is enabled.
    val isCounting = activity.countdownSeconds.value > 0
    val countdownText = if (isCounting) {
        "${activity.getString(R.string.recapture)}${activity.countdownSeconds.value}s"
    } else {
        activity.getString(R.string.get_verf_code)
    }
    ComposeComponents.TopBar(
        title = activity.getString(R.string.login_auth),
        onBack = activity::finish,
        containerColor = colors.SurfaceBackground,
        contents = { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(Dimens.PaddingExtraLarge)
            ) {
                ContentCard {
                    // 输入框 输入手机验证码
                    TextInputFieldStyled(
                        text = inputCode.value,
                        onValueChange = { newLabel ->
                            inputCode.value = newLabel
                        },
                        hint = activity.getString(R.string.input_verf_code),
                        keyboardType = KeyboardType.Number,
                        modifier = Modifier.weight(1f)
                    )
                    // enabled = !isCounting blocks sendVerifyCode while the count is positive. The
                    // colour switch mirrors the same flag.
                    Text(
                        text = countdownText,
                        modifier = Modifier.clickable(enabled = !isCounting) {
                            activity.sendVerifyCode()
                        },
                        color = if (isCounting) colors.PlaceholderHint else colors.PrimaryBrand,
                        fontSize = FontSizes.Body
                    )
                }
                // Extra-large gap between the input card and the button.
                Spacer(modifier = Modifier.height(Dimens.PaddingExtraLarge))
                // The button enables on any non-empty code. Length and digit checks, if any, are
                // left to checkLoginAuth.
                ToggleableButton(
                    text = activity.getString(R.string.login_auth),
                    isSelected = inputCode.value.isNotEmpty(),
                    onClick = { activity.checkLoginAuth(inputCode.value) }
                )
            }
        })
    // 加载遮罩
    if (activity.isLoading.value) {
        // While isLoading is true, a 35% black scrim covers the full size available to it, with a
        // spinner in the middle.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            // The spinner uses the brand colour so it stands out against the darkened scrim.
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    // Inside apply, this is the message string shown as the dialog text. Both OK and outside
    // dismissal set errorMessage to null, which removes the dialog once the screen recomposes.
    activity.errorMessage.value?.apply {
        AlertDialog(
            onDismissRequest = { activity.errorMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.errorMessage.value = null }) {
                    // Platform OK string, so no app resource is needed for the single confirm
                    // button.
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
}

// 标签行组件：选中时加粗并显示指示条
@Composable
fun LabeledValueRow(
    title: String,
    isTitle: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Colours are read once and used for the label and the indicator bar.
    val colors = AppTheme.colors
    // The whole column, label and indicator together, is the tap target, with small vertical
    // padding included in it.
    Column(
        modifier = modifier
            .clickable(onClick = remember { { onClick() } })
            .padding(vertical = Dimens.PaddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selection switches both colour and weight. isTitle true gives bold primary text, and
        // false gives normal-weight hint-coloured text.
        Text(
            text = title,
            color = if (isTitle) colors.PrimaryText else colors.PlaceholderHint,
            fontSize = FontSizes.Button,
            fontWeight = if (isTitle) FontWeight.Bold else FontWeight.Normal,
        )
        // Small gap between the label and its indicator bar.
        Spacer(modifier = Modifier.height(Dimens.PaddingSmall))
        // The indicator is always laid out at the same size and only turns transparent when not
        // selected. This keeps the row's height the same across selection changes.
        Box(
            modifier = Modifier
                .width(Dimens.IndicatorWidth)
                .height(2.dp)
                .clip(RoundedCornerShape(AppShapes.ButtonCorner))
                .background(if (isTitle) colors.PrimaryBrand else Color.Transparent)
        )
    }
}

/**
 * Shows a connected-to-PC notice and a single action row that calls logoutPC. It has no loading or
 * error handling of its own.
 */
@Composable
fun PCLoginViewContent(
    activity: PCLoginViewComposeActivity,
) {
    val colors = AppTheme.colors

    // Scaffold with system-bar fitting, so the content stays clear of the status and navigation
    // bars.
    ScaffoldComponents.Scaffold(
        fitSystemBars = true,
        containerColor = colors.SurfaceBackground
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.PaddingExtraLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = activity.getString(R.string.connectedToPC),
                color = colors.PrimaryText,
                fontSize = FontSizes.Title
            )
            // Separates the notice from the logout action.
            Spacer(modifier = Modifier.height(Dimens.PaddingExtraLarge))
            // The trailing lambda is the row's click action.
            ActionRow(text = activity.getString(R.string.logout_this_pc)) {
                activity.logoutPC()
            }
        }
    }
}

/**
 * Full-width rounded action row with centred text. Clip is applied before clickable so the press
 * ripple is rounded, and padding comes after clickable so the whole padded area responds to taps.
 */
@Composable
fun ActionRow(text: String, action: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppShapes.CardCorner))
            .background(colors.SurfacePrimary) // 按钮背景色
            .clickable(onClick = action)
            .padding(horizontal = Dimens.PaddingLarge, vertical = Dimens.PaddingLarge),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Body-sized primary text, centred by the row's arrangement.
        Text(text = text, color = colors.PrimaryText, fontSize = FontSizes.Body)
    }
}

/**
 * Profile-completion screen. It offers a nickname field pre-filled from the intent, an OK button
 * that calls submitUserInfo, a scrim driven by isSubmitting and an error dialog.
 */
@Composable
fun PerfectUserInfoScreen(
    activity: PerfectUserInfoComposeActivity,
) {
    val colors = AppTheme.colors
    // The intent extra "name" is read only on first composition because of remember. A missing
    // extra gives an empty field, and later intent changes are not picked up.
    val inputNickname =
        remember { mutableStateOf(activity.intent.getStringExtra("name") ?: "") } // 预填充昵称

    ComposeComponents.TopBar(
        title = activity.getString(R.string.wklogin_perfect_userinfo),
        onBack = activity::finish,
        containerColor = colors.SurfaceBackground,
        contents = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues).padding(Dimens.PaddingExtraLarge)
            ) {
                ContentCard {
                    // 输入框 填写昵称
                    TextInputFieldStyled(
                        text = inputNickname.value,
                        onValueChange = { newLabel ->
                            inputNickname.value = newLabel
                        },
                        hint = activity.getString(R.string.please_input_nick_name),
                        keyboardType = KeyboardType.Text,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Extra-large gap before the confirm button.
                Spacer(modifier = Modifier.height(Dimens.PaddingExtraLarge))
                // The button enables on any non-empty nickname, including one made only of spaces,
                // such as "  ". The text is passed untrimmed.
                ToggleableButton(
                    text = stringResource(android.R.string.ok),
                    isSelected = inputNickname.value.isNotEmpty(),
                    onClick = { activity.submitUserInfo(inputNickname.value) }
                )
            }
        })
    // 加载遮罩
    if (activity.isSubmitting.value) {
        // Same scrim as the other screens, but keyed on isSubmitting rather than isLoading.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    // Error dialog. It is open while errorMessage holds a string, and clearing it to null closes
    // the dialog.
    activity.errorMessage.value?.apply {
        AlertDialog(
            onDismissRequest = { activity.errorMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.errorMessage.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
}

// 主按钮样式：不可用时半透明
@Composable
fun ToggleableButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Colours are read once and used for the background and the label.
    val colors = AppTheme.colors
    // isSelected drives both the look and the behaviour. When true, the background is solid brand
    // colour and taps run onClick. When false, the background is brand colour at 0.4 alpha and
    // clickable is disabled, so onClick never fires.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppShapes.ButtonCorner))
            .background(
                if (isSelected) {
                    colors.PrimaryBrand
                } else {
                    colors.PrimaryBrand.copy(alpha = 0.4f)
                }
            )
            .clickable(
                enabled = isSelected,
                onClick = onClick
            )
            .padding(vertical = Dimens.PaddingLarge),
        contentAlignment = Alignment.Center
    ) {
        // The label keeps the same colour in both states. Only the background alpha shows that the
        // button is disabled.
        Text(
            text = text,
            color = colors.TextOnPrimary,
            fontSize = FontSizes.Button,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Same text style, keyboard options, cursor and hint decoration as TextInputField, so the two
 * render the same field.
 */
@Composable
fun TextFieldWithHint(
    text: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardType: KeyboardType,
    modifier: Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val colors = AppTheme.colors

    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = TextStyle(
            color = colors.PrimaryText,
            fontSize = FontSizes.Body
        ),
        // 键盘配置
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        // 明文/密码显示切换
        visualTransformation = visualTransformation,
        // 光标颜色
        cursorBrush = SolidColor(colors.PrimaryBrand),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint shows only while the raw text is empty.
                if (text.isEmpty()) {
                    Text(
                        text = hint,
                        color = colors.PlaceholderHint,
                        fontSize = FontSizes.Body
                    )
                }
                innerTextField()
            }
        })
}

/**
 * Bold, title-sized screen heading with a small bottom gap. It is used at the top of the login and
 * register screens.
 */
@Composable
fun HeaderText(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Dimens.PaddingSmall),
        color = AppTheme.colors.PrimaryText,
        fontSize = FontSizes.Title,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Same rounded full-width row as ContentCard, with identical modifiers and alignment.
 */
@Composable
fun ScreenContainer(
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth() // 1. 宽度占满父容器
            .clip(RoundedCornerShape(AppShapes.CardCorner)) // 圆角效果
            .background(AppTheme.colors.SurfacePrimary)
            .padding(horizontal = Dimens.PaddingMedium, vertical = Dimens.PaddingMedium),
        verticalAlignment = Alignment.CenterVertically,  // 2. 子元素垂直居中
    ) {
        content()
    }
}

/**
 * Same font size, weight, colour and padding as HeaderText.
 */
@Composable
fun CaptionText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Dimens.PaddingSmall),
        color = AppTheme.colors.PrimaryText,
        fontSize = FontSizes.Title,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Despite its name, this draws with the title size and bold weight, the same as HeaderText.
 */
@Composable
fun SmallText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Dimens.PaddingSmall),
        color = AppTheme.colors.PrimaryText,
        fontSize = FontSizes.Title,
        fontWeight = FontWeight.Bold,
    )
}


/**
 * Phone login form with phone, code and password fields, a show-password checkbox, an agreement
 * checkbox and a login button. It also shows a loading scrim and separate error and info dialogs
 * driven by the activity.
 */
@Composable
fun PhoneLoginContent(
    activity: WKLoginComposeActivity,
    initialPhone: String
) {
    val colors = AppTheme.colors
    // The countdown is local state starting at 0 and is handed to sendVerifyCode as a
    // MutableState. This screen never changes it itself, so the link text and enabled flag follow
    // whatever is written into it.
    val countdownSeconds = remember { mutableStateOf(0) }
    // initialPhone seeds the field only on first composition. A different initialPhone passed
    // later does not replace what is shown.
    val inputPhone = remember { mutableStateOf(initialPhone) }
    // Code and password start empty and are sent to login as typed.
    val inputCode = remember { mutableStateOf("") }
    val inputPwd = remember { mutableStateOf("") }
    // Agreement starts unchecked, so login stays disabled until the box is ticked.
    val isAgree = remember { mutableStateOf(false) }
    // One flag, shared by the checkbox and the password field's transformation.
    val showPassword = remember { mutableStateOf(false) }
    ScaffoldComponents.Scaffold(
        fitSystemBars = true,
        imePadding = true,
        containerColor = colors.SurfaceBackground
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.PaddingExtraLarge)
        ) {
            // Screen heading drawn with the login string.
            HeaderText(activity.getString(R.string.login))
            ContentCard {
                TextInputField(
                    text = inputPhone.value,
                    onValueChange = { inputPhone.value = it },
                    hint = activity.getString(R.string.input_phone),
                    keyboardType = KeyboardType.Phone,
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = inputCode.value,
                    onValueChange = { inputCode.value = it },
                    hint = activity.getString(R.string.input_verf_code),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.weight(1f)
                )
                // A positive count shows recapture text followed by the count, such as "...30s",
                // and 0 shows get_verf_code. The colour stays brand in both cases.
                Text(
                    text = if (countdownSeconds.value > 0) {
                        "${activity.getString(R.string.recapture)}${countdownSeconds.value}s"
                    } else {
                        activity.getString(R.string.get_verf_code)
                    },
                    modifier = Modifier.clickable(enabled = countdownSeconds.value == 0) {
                        // Passes the phone as typed plus the countdown holder. No empty-phone
                        // check is made here.
                        activity.sendVerifyCode(inputPhone.value, countdownSeconds)
                    },
                    color = colors.PrimaryBrand,
                    fontSize = FontSizes.Body
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = inputPwd.value,
                    onValueChange = { inputPwd.value = it },
                    hint = activity.getString(R.string.input_pwd),
                    keyboardType = KeyboardType.Password,
                    modifier = Modifier.weight(1f),
                    visualTransformation = if (showPassword.value) VisualTransformation.None
                    else PasswordVisualTransformation()
                )
                // Checked shows the password in plain text, and unchecked applies
                // PasswordVisualTransformation.
                Checkbox(
                    checked = showPassword.value,
                    onCheckedChange = { showPassword.value = it }
                )
            }
            // Only the checkbox toggles agreement. The protocol text next to it is not clickable.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = isAgree.value,
                    onCheckedChange = { isAgree.value = it }
                )
                Text(
                    text = activity.getString(R.string.agree_protocol),
                    color = colors.SecondaryText,
                    fontSize = FontSizes.Body
                )
            }
            // Login needs agreement and a non-empty phone. Code and password may be empty and are
            // still passed to login as they stand.
            ToggleableButton(
                text = activity.getString(R.string.login),
                isSelected = isAgree.value && inputPhone.value.isNotEmpty(),
                onClick = { activity.login(inputPhone.value, inputCode.value, inputPwd.value) }
            )
        }
    }
    // 加载遮罩
    if (activity.isLoading.value) {
        // A 35% black scrim with a spinner is shown while isLoading is true.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    // Error dialog. It stays open while errorMessage is non-null, and OK or outside dismissal sets
    // it to null.
    activity.errorMessage.value?.apply {
        AlertDialog(
            onDismissRequest = { activity.errorMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.errorMessage.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
    // Info messages use a separate holder with the same open and close pattern. Each holder is
    // cleared only by its own dialog.
    activity.infoMessage.value?.apply {
        AlertDialog(
            onDismissRequest = { activity.infoMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.infoMessage.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
}

/**
 * Phone registration form with phone and send-code link, code, password and confirmation fields,
 * plus an agreement checkbox. The activity owns the countdown, loading and error state, and
 * register receives all four typed values.
 */
@Composable
fun WKRegisterContent(
    activity: WKRegisterComposeActivity,
) {
    val colors = AppTheme.colors

    // 状态管理
    val inputPhone = remember { mutableStateOf("") }
    // All inputs start empty and exist only while this composable is in the composition.
    val inputCode = remember { mutableStateOf("") }
    val inputPwd = remember { mutableStateOf("") }
    val confirmPwd = remember { mutableStateOf("") }
    // Agreement starts unchecked, which keeps the register button disabled.
    val isAgree = remember { mutableStateOf(false) }
    // A single toggle controls masking for both the password and the confirmation fields.
    val showPassword = remember { mutableStateOf(false) }

    // 动态样式
    val isSending = activity.countdown.value > 0
    // Example: countdown 15 gives recapture text followed by "15s". At 0 or below, the get-code
    // text is shown.
    val sendingText = if (isSending) {
        "${activity.getString(R.string.recapture)}${activity.countdown.value}s"
    } else {
        activity.getString(R.string.get_verf_code)
    }

    // Sending needs a non-empty phone and no running countdown. Example: phone "" with countdown 0
    // leaves the link grey and disabled.
    val canSend = inputPhone.value.isNotEmpty() && !isSending
    // Confirmation is not part of this check, and the two passwords are not compared here. Both
    // are passed to register for that.
    val canRegister = inputPhone.value.isNotEmpty() &&
            inputCode.value.isNotEmpty() &&
            inputPwd.value.isNotEmpty()

    // Scaffold with system-bar fitting and keyboard padding, so the lower fields can stay visible
    // while typing.
    ScaffoldComponents.Scaffold(
        fitSystemBars = true,
        imePadding = true,
        containerColor = colors.SurfaceBackground
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.PaddingExtraLarge)
        ) {
            // Heading drawn with the register string.
            HeaderText(activity.getString(R.string.register))
            ContentCard {
                TextInputField(
                    text = inputPhone.value,
                    onValueChange = { inputPhone.value = it },
                    hint = activity.getString(R.string.input_phone),
                    keyboardType = KeyboardType.Phone,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = sendingText,
                    modifier = Modifier.clickable(enabled = canSend) {
                        // Sends the phone exactly as typed. canSend already guarantees it is
                        // non-empty.
                        activity.sendVerifyCode(inputPhone.value)
                    },
                    color = if (canSend) colors.PrimaryBrand else colors.PlaceholderHint,
                    fontSize = FontSizes.Body
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = inputCode.value,
                    onValueChange = { inputCode.value = it },
                    hint = activity.getString(R.string.input_verf_code),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = inputPwd.value,
                    onValueChange = { inputPwd.value = it },
                    hint = activity.getString(R.string.input_pwd),
                    keyboardType = KeyboardType.Password,
                    modifier = Modifier.weight(1f),
                    visualTransformation = if (showPassword.value) VisualTransformation.None
                    else PasswordVisualTransformation()
                )
                // This checkbox also unmasks the confirmation field below, since both fields read
                // showPassword.
                Checkbox(
                    checked = showPassword.value,
                    onCheckedChange = { showPassword.value = it }
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = confirmPwd.value,
                    onValueChange = { confirmPwd.value = it },
                    hint = activity.getString(R.string.confirm_pwd),
                    keyboardType = KeyboardType.Password,
                    modifier = Modifier.weight(1f),
                    visualTransformation = if (showPassword.value) VisualTransformation.None
                    else PasswordVisualTransformation()
                )
            }
            // Only the checkbox changes agreement. The text is a plain label.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = isAgree.value,
                    onCheckedChange = { isAgree.value = it }
                )
                Text(
                    text = activity.getString(R.string.agree_protocol),
                    color = colors.SecondaryText,
                    fontSize = FontSizes.Body
                )
            }
            // Enabled only when phone, code and password are all non-empty and agreement is
            // ticked.
            ToggleableButton(
                text = activity.getString(R.string.register),
                isSelected = canRegister && isAgree.value,
                onClick = {
                    activity.register(inputPhone.value, inputCode.value, inputPwd.value, confirmPwd.value)
                }
            )
        }
    }
    // 加载遮罩
    if (activity.isLoading.value) {
        // Loading scrim shown while isLoading is true.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    activity.errorMessage.value?.apply {
        // Error dialog, closed by writing null back to errorMessage.
        AlertDialog(
            onDismissRequest = { activity.errorMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.errorMessage.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
}

/**
 * Password-reset form with phone, send-code link, code, new password and a show-password toggle.
 * It has no agreement step, and resetPwd receives the three typed values.
 */
@Composable
fun WKResetLoginPwdScreen(
    activity: WKResetLoginPwdComposeActivity,
) {
    val colors = AppTheme.colors

    // 状态管理
    val inputPhone = remember { mutableStateOf(activity.phone) }
    // Code and new password start empty, and the phone field is seeded from activity.phone on
    // first composition only.
    val inputCode = remember { mutableStateOf("") }
    val inputPwd = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(false) }

    // 动态样式
    val isSending = activity.countdown.value > 0
    // Shows recapture text with the remaining seconds while counting, and get_verf_code otherwise.
    val sendingText = if (isSending) {
        "${activity.getString(R.string.recapture)}${activity.countdown.value}s"
    } else {
        activity.getString(R.string.get_verf_code)
    }
    // Sending needs a non-empty phone and no running countdown.
    val canSend = inputPhone.value.isNotEmpty() && !isSending
    // Submission needs phone, code and new password, all non-empty. No format or length check is
    // made here.
    val canSubmit = inputPhone.value.isNotEmpty() &&
            inputCode.value.isNotEmpty() &&
            inputPwd.value.isNotEmpty()

    // Top bar titled with forget_pwd, whose back action finishes the activity.
    ComposeComponents.TopBar(
        title = activity.getString(R.string.forget_pwd),
        onBack = activity::finish,
        containerColor = colors.SurfaceBackground,
        contents = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues).padding(Dimens.PaddingExtraLarge)
            ) {
                ContentCard {
                    TextInputField(
                        text = inputPhone.value,
                        onValueChange = { inputPhone.value = it },
                        hint = activity.getString(R.string.input_phone),
                        keyboardType = KeyboardType.Phone,
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text = sendingText,
                        modifier = Modifier.clickable(enabled = canSend) {
                            // Sends the phone as typed. The enabled flag already requires it to be
                            // non-empty.
                            activity.sendVerifyCode(inputPhone.value)
                        },
                        color = if (canSend) colors.PrimaryBrand else colors.PlaceholderHint,
                        fontSize = FontSizes.Body
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
                ContentCard {
                    TextInputField(
                        text = inputCode.value,
                        onValueChange = { inputCode.value = it },
                        hint = activity.getString(R.string.input_verf_code),
                        keyboardType = KeyboardType.Number,
                        modifier = Modifier.weight(1f)
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
                ContentCard {
                    TextInputField(
                        text = inputPwd.value,
                        onValueChange = { inputPwd.value = it },
                        hint = activity.getString(R.string.input_pwd),
                        keyboardType = KeyboardType.Password,
                        modifier = Modifier.weight(1f),
                        visualTransformation = if (showPassword.value) VisualTransformation.None
                        else PasswordVisualTransformation()
                    )
                    // Toggles masking of the new-password field only.
                    Checkbox(
                        checked = showPassword.value,
                        onCheckedChange = { showPassword.value = it }
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.PaddingExtraLarge))
                // The button reuses the forget_pwd string as its label.
                ToggleableButton(
                    text = activity.getString(R.string.forget_pwd),
                    isSelected = canSubmit,
                    onClick = { activity.resetPwd(inputPhone.value, inputCode.value, inputPwd.value) }
                )
            }
        },
    )
    // 加载遮罩
    if (activity.isLoading.value) {
        // Loading scrim shown while isLoading is true.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    activity.errorMessage.value?.apply {
        // Error dialog, closed by setting errorMessage to null.
        AlertDialog(
            onDismissRequest = { activity.errorMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.errorMessage.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
}

/**
 * Username registration form with username, password and confirmation fields, a shared
 * show-password toggle and an agreement checkbox. register receives the three typed values.
 */
@Composable
fun WKUsernameRegisterContent(
    activity: WKUsernameRegisterComposeActivity,
) {
    val colors = AppTheme.colors

    // 状态管理
    val inputUsername = remember { mutableStateOf("") }
    // Password fields start empty and are kept only in this composable.
    val inputPwd = remember { mutableStateOf("") }
    val confirmPwd = remember { mutableStateOf("") }
    // Unchecked at first, so registration stays disabled until agreement is ticked.
    val isAgree = remember { mutableStateOf(false) }
    val showPassword = remember { mutableStateOf(false) }

    // 动态样式
    val canRegister = inputUsername.value.isNotEmpty() &&
            inputPwd.value.isNotEmpty() &&
            confirmPwd.value.isNotEmpty()

    // Scaffold with system-bar and keyboard padding.
    ScaffoldComponents.Scaffold(
        fitSystemBars = true,
        imePadding = true,
        containerColor = colors.SurfaceBackground
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.PaddingExtraLarge)
        ) {
            // Heading drawn with the register string.
            HeaderText(activity.getString(R.string.register))
            ContentCard {
                TextInputField(
                    text = inputUsername.value,
                    onValueChange = { inputUsername.value = it },
                    hint = activity.getString(R.string.input_username),
                    keyboardType = KeyboardType.Text,
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = inputPwd.value,
                    onValueChange = { inputPwd.value = it },
                    hint = activity.getString(R.string.input_pwd),
                    keyboardType = KeyboardType.Password,
                    modifier = Modifier.weight(1f),
                    visualTransformation = if (showPassword.value) VisualTransformation.None
                    else PasswordVisualTransformation()
                )
                // Also unmasks the confirmation field, which reads the same flag.
                Checkbox(
                    checked = showPassword.value,
                    onCheckedChange = { showPassword.value = it }
                )
            }
            Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
            ContentCard {
                TextInputField(
                    text = confirmPwd.value,
                    onValueChange = { confirmPwd.value = it },
                    hint = activity.getString(R.string.confirm_pwd),
                    keyboardType = KeyboardType.Password,
                    modifier = Modifier.weight(1f),
                    visualTransformation = if (showPassword.value) VisualTransformation.None
                    else PasswordVisualTransformation()
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = isAgree.value,
                    onCheckedChange = { isAgree.value = it }
                )
                Text(
                    text = activity.getString(R.string.agree_protocol),
                    color = colors.SecondaryText,
                    fontSize = FontSizes.Body
                )
            }
            // Enabled when all three fields are non-empty and agreement is ticked. Whether the two
            // passwords match is not checked here.
            ToggleableButton(
                text = activity.getString(R.string.register),
                isSelected = canRegister && isAgree.value,
                onClick = { activity.register(inputUsername.value, inputPwd.value, confirmPwd.value) }
            )
        }
    }
    // 加载遮罩
    if (activity.isLoading.value) {
        // Loading scrim shown while isLoading is true.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.35f))
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colors.PrimaryBrand)
        }
    }
    activity.errorMessage.value?.apply {
        // Error dialog, closed by setting errorMessage to null.
        AlertDialog(
            onDismissRequest = { activity.errorMessage.value = null },
            confirmButton = {
                TextButton(onClick = { activity.errorMessage.value = null }) {
                    Text(text = stringResource(android.R.string.ok), color = colors.PrimaryBrand)
                }
            },
            //内容
            text = {
                Text(text = this, color = colors.PrimaryText)
            },
            containerColor = colors.SurfaceBackground
        )
    }
}

/**
 * Bottom-sheet style confirmation for a web login. The panel sits at the bottom of a dimmed
 * full-screen backdrop, and tapping the backdrop or the cancel text finishes the activity. The
 * login button calls onLoginAllow.
 */
@Composable
fun WKWebLoginConfirmContent(
    activity: WKWebLoginConfirmComposeActivity,
) {
    val colors = AppTheme.colors
    // The backdrop is a 35% black layer, and any tap that reaches it finishes the activity.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.35f))
            .clickable { activity.finish() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // 底部弹出面板，拦截点击避免关闭
        Column(
            modifier = Modifier.fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = AppShapes.SheetCorner,
                        topEnd = AppShapes.SheetCorner,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(colors.SurfaceBackground)
                .clickable(enabled = false, onClick = {})
                .padding(Dimens.PaddingExtraLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // String.format fills the description's format arguments with the app name. A
            // description without a placeholder is shown unchanged.
            Text(
                activity.getString(R.string.web_login_desc).format(activity.getString(R.string.app_name)),
                color = colors.PrimaryText,
                fontSize = FontSizes.Body,
                textAlign = TextAlign.Center,
            )
            // Gap between the description and the login button.
            Spacer(Modifier.height(Dimens.PaddingExtraLarge))
            // 点击登录按钮
            Box(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(AppShapes.ButtonCorner))
                    .background(colors.PrimaryBrand)
                    .clickable { activity.onLoginAllow() }
                    .padding(vertical = Dimens.PaddingLarge),
                contentAlignment = Alignment.Center
            ) {
                // Label drawn in the on-primary colour over the brand-coloured box.
                Text(
                    text = activity.getString(R.string.login),
                    color = colors.TextOnPrimary,
                    fontSize = FontSizes.Button,
                    fontWeight = FontWeight.Medium
                )
            }
            // Medium gap before the cancel text.
            Spacer(Modifier.height(Dimens.PaddingMedium))
            // Cancel text that finishes the activity, with padding that enlarges the tap area.
            Text(
                "取消",
                modifier = Modifier
                    .clickable { activity.finish() }
                    .padding(Dimens.PaddingSmall),
                color = colors.SecondaryText,
                fontSize = FontSizes.Body
            )
            // Bottom spacing inside the panel.
            Spacer(Modifier.height(Dimens.PaddingLarge))
        }
    }
}


/**
 * Shows the configured web URL in a card, with a button that copies it to the clipboard. Back is
 * handled by the caller's onBack.
 */
@Composable
fun WebViewContent(
    onBack: () -> Unit
) {
    // Context supplies the platform copy label.
    val context = LocalContext.current
    val colors = AppTheme.colors
    val clipboardManager = LocalClipboardManager.current
    // The URL is read from AppConfig once and remembered. A null web_url becomes "", and later
    // config changes do not reach this screen.
    val url = remember {
        AppConfig.get().web_url ?: ""
    }
    // The top bar has an empty title, and back calls onBack.
    ComposeComponents.TopBar(
        title = "",
        onBack = onBack,
        containerColor = colors.SurfaceBackground,
        contents = { paddingValues ->
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Dimens.PaddingExtraLarge)
            ) {
                // The URL text takes weight(1f), so long values wrap within the card's width.
                ContentCard {
                    Text(
                        text = url,
                        modifier = Modifier.weight(1f),
                        color = colors.PrimaryText,
                        fontSize = FontSizes.Body
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.PaddingLarge))
                // Copies the remembered URL as plain text. When it is "", an empty string is
                // copied.
                ActionRow(text = context.getString(android.R.string.copy)) {
                    clipboardManager.setText(AnnotatedString(url))
                }
            }
        },
    )
}

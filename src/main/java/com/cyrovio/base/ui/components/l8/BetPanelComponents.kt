/*
 * Adapts untyped arguments from compiled-form callers to the design system's drawing primitives.
 * Most entries pass their composer to renderIn and, inside it, convert arguments with asText,
 * asAction, asHandler, asModifier, asColor, asBool, asInt, asLong and asDp before calling the Ui*
 * pieces. Some entries only forward to a sibling with the same or reordered arguments.
 * chipBetPanel and numpadBetPanel share the private BetPanel and differ only in the amountPart
 * slot. Inside a composition, siblings are called again with currentComposer and 0 as flags.
 * PinInput and L8UnderlineTabBarExample keep remembered state; the rest draw straight from their
 * arguments.
 */
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.palette
import app.theme.tint

/**
 * The betting / live-room / wallet composables of the design system. Most callers are in compiled
 * form and pass their composer and $changed flags themselves, in the argument order of their
 * restart lambdas; each function here takes exactly that order and draws the part inside the
 * caller's composition. A few are also called as plain composables and have that form too.
 */
object BetPanelComponents {

    // ---- text and buttons ----

    @JvmStatic
    fun ActionText(changed: Any?, composer: Any?, modifier: Any?, text: Any?, onAction: Any?) = renderIn(composer) {
        UiTextButton(asText(text), asAction(onAction), asModifier(modifier))
    }

    @JvmStatic
    fun BalanceRow(changed: Any?, composer: Any?, modifier: Any?, label: Any?, onClick: Any?) = renderIn(composer) {
        // The value side is the fixed "›" glyph, so the row shows the label and a chevron, and
        // onClick makes the row tappable.
        UiLabelValue(asText(label), "›", asModifier(modifier), asAction(onClick))
    }

    @JvmStatic
    fun LabelText(modifier: Any?, text: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiText(asText(text), asModifier(modifier), color = L8Grey, size = 13.sp)
    }

    @JvmStatic
    fun drawLabel(text: Any?, color: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiText(asText(text), color = asColor(color))
    }

    @JvmStatic
    fun labeledText(
        text: Any?, style: Any?, modifier: Any?, subtitle: Any?, suffix: Any?, prefix: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = renderIn(composer) {
        Column(asModifier(modifier)) {
            // prefix, text and suffix are joined into one bold string; for example, "¥", "20" and
            // ".00" render as "¥20.00".
            UiText(asText(prefix) + asText(text) + asText(suffix), bold = true)
            // The grey second line appears whenever subtitle is non-null; an empty string still
            // adds an empty line.
            if (subtitle != null) UiText(asText(subtitle), color = L8Grey, size = 12.sp)
        }
    }

    @JvmStatic
    fun labelValueRow(label: Any?, value: Any?, flag: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiLabelValue(asText(label), asText(value))
    }

    @JvmStatic
    fun L8PrimaryButton(changed: Any?, composer: Any?, modifier: Any?, text: Any?, onClick: Any?, loading: Any?) =
        renderIn(composer) {
            // While loading reads true, the label becomes "…" and enabled is false. Otherwise the
            // text is shown, full width in L8Gold.
            UiButton(if (asBool(loading)) "…" else asText(text), asAction(onClick), asModifier(modifier).fillMaxWidth(),
                enabled = !asBool(loading), color = L8Gold)
        }

    @JvmStatic
    fun L8GhostButton(changed: Any?, composer: Any?, modifier: Any?, onClick: Any?, enabled: Any?) = renderIn(composer) {
        // Drawn outlined at full width with the fixed label "注册"; no text argument is taken.
        UiButton("注册", asAction(onClick), asModifier(modifier).fillMaxWidth(), outlined = true)
    }

    @JvmStatic
    fun actionButton(changed: Any?, composer: Any?, modifier: Any?, label: Any?, action: Any?, loading: Any?) =
        renderIn(composer) {
            UiButton(asText(label), asAction(action), asModifier(modifier), enabled = !asBool(loading))
        }

    @JvmStatic
    fun drawActionButton(changed: Any?, composer: Any?, modifier: Any?, onClick: Any?, enabled: Any?) = renderIn(composer) {
        // Always labelled "确定", whatever the caller shows around it. Full width, with enabled read
        // from the argument.
        UiButton("确定", asAction(onClick), asModifier(modifier).fillMaxWidth(), enabled = asBool(enabled, true))
    }

    @JvmStatic
    fun drawTextButton(changed: Any?, composer: Any?, modifier: Any?, text: Any?, onClick: Any?, enabled: Any?) =
        renderIn(composer) {
            UiTextButton(asText(text), asAction(onClick), asModifier(modifier), enabled = asBool(enabled, true))
        }

    @JvmStatic
    fun textActionButton(text: Any?, enabled: Any?, onClick: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiButton(asText(text), asAction(onClick), Modifier.fillMaxWidth(), enabled = asBool(enabled, true))
    }

    @JvmStatic
    fun textActionRow(text: Any?, enabled: Any?, onClick: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Arrangement.End pushes the single text button to the trailing edge of the full-width
        // row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            UiTextButton(asText(text), asAction(onClick), enabled = asBool(enabled, true))
        }
    }

    @JvmStatic
    fun iconLabelButton(changed: Any?, composer: Any?, icon: Any?, label: Any?, onClick: Any?) = renderIn(composer) {
        // clickable comes before padding, so the whole 8dp-padded area around the icon and label
        // takes the tap.
        Column(Modifier.clickable(onClick = asAction(onClick)).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            UiIcon(icon)
            UiText(asText(label), size = 12.sp)
        }
    }

    @JvmStatic
    fun iconLabelItem(changed: Any?, composer: Any?, icon: Any?, label: Any?, onClick: Any?) = renderIn(composer) {
        // The whole row, including its 16dp padding, is the tap target, with the icon, a 12dp gap
        // and the label in that order.
        Row(Modifier.fillMaxWidth().clickable(onClick = asAction(onClick)).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            UiIcon(icon)
            UiGap(12.dp)
            UiText(asText(label))
        }
    }

    @JvmStatic
    fun drawIconLabelRow(icon: Any?, label: Any?, flag: Any?, onClick: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Row(Modifier.fillMaxWidth().clickable(onClick = asAction(onClick)).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            UiIcon(icon)
            UiGap(12.dp)
            UiText(asText(label), Modifier.weight(1f))
            // The trailing grey "›" appears only when flag reads true.
            if (asBool(flag)) UiText("›", color = L8Grey)
        }
    }

    @JvmStatic
    fun L8IconButton(changed: Any?, composer: Any?, modifier: Any?, icon: Any?, label: Any?, onClick: Any?) = renderIn(composer) {
        // Same layout as iconLabelButton, but it starts from the caller's modifier.
        Column(asModifier(modifier).clickable(onClick = asAction(onClick)).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            UiIcon(icon)
            UiText(asText(label), size = 12.sp)
        }
    }

    // ---- icons, avatars, badges ----

    @JvmStatic
    fun VectorIcon(vector: Any?, tint: Any?, modifier: Any?, background: Any?, alpha: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            val bg = asColor(background)
            // Only a positive Number is used as alpha. Null, 0, negatives and non-numbers all give
            // 1f, so an alpha of 0 does not hide the icon.
            val a = (alpha as? Number)?.toFloat()?.takeIf { it > 0f } ?: 1f
            // The 8dp rounded background is chained on only when the resolved colour is not
            // Color.Unspecified; otherwise the empty Modifier leaves the box unfilled.
            Box(asModifier(modifier).alpha(a).then(if (bg != Color.Unspecified) Modifier.background(bg, RoundedCornerShape(8.dp)) else Modifier)) {
                UiIcon(vector, asColor(tint))
            }
        }

    @JvmStatic
    fun CircleIcon(icon: Any?, tint: Any?, background: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // A fixed 40dp circle, clipped before its background so the fill is round, with a 22dp
        // icon in the centre.
        Box(asModifier(modifier).size(40.dp).clip(androidx.compose.foundation.shape.CircleShape).background(asColor(background, L8Grey)),
            contentAlignment = Alignment.Center) { UiIcon(icon, asColor(tint), 22.dp) }
    }

    @JvmStatic
    fun circleIcon(icon: Any?, background: Any?, modifier: Any?, tint: Any?, size: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // Sizes over 100dp drop back to 40dp. The icon is then 55% of the circle: 40dp gives
            // 22dp, matching CircleIcon, and 64dp gives 35.2dp.
            val d = asDp(size, 40.dp).let { if (it.value > 100f) 40.dp else it }
            Box(asModifier(modifier).size(d).clip(androidx.compose.foundation.shape.CircleShape).background(asColor(background, L8Grey)),
                contentAlignment = Alignment.Center) { UiIcon(icon, asColor(tint), d * 0.55f) }
        }

    @JvmStatic
    fun placeholderIcon(modifier: Any?, size: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Draws only a 30%-alpha grey rounded square, sized from size with 24dp as the asDp
        // fallback.
        Box(asModifier(modifier).size(asDp(size, 24.dp)).clip(RoundedCornerShape(4.dp)).background(L8Grey.copy(alpha = 0.3f)))
    }

    @JvmStatic
    fun L8Avatar(color: Any?, text: Any?, modifier: Any?, size: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Only an L8AvatarSize supplies a size; any other size argument, numbers included, leaves
        // the avatar at 40dp.
        val s = size as? L8AvatarSize
        UiCircle(asText(text), asColor(color), s?.size ?: 40.dp, modifier = asModifier(modifier))
    }

    @JvmStatic
    fun avatarText(userId: Any?, name: Any?, modifier: Any?, size: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // An empty name falls back to the user id text; only its first character is drawn.
        val label = asText(name).ifEmpty { asText(userId) }
        val palette = listOf(L8Blue, L8Green, L8Gold, L8Red)
        // The colour comes from the user id's hash. Masking with 0x7fffffff clears the sign bit,
        // so % never yields a negative index: a hash of -5 becomes 2147483643, and 2147483643 % 4
        // = 3 picks L8Red. Unlike L8Avatar, a size that is not an L8AvatarSize is still tried
        // through asDp.
        UiCircle(label.take(1), palette[(asText(userId).hashCode() and 0x7fffffff) % palette.size],
            (size as? L8AvatarSize)?.size ?: asDp(size, 40.dp), modifier = asModifier(modifier))
    }

    @JvmStatic
    fun L8Badge(modifier: Any?, count: Any?, dot: Any?, color: Any?, textColor: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            val bg = asColor(color, L8Red)
            // An 8dp dot is drawn when dot reads true or count is null. Any non-null count,
            // including 0, gets the numbered pill instead.
            if (asBool(dot) || count == null) {
                Box(asModifier(modifier).size(8.dp).clip(androidx.compose.foundation.shape.CircleShape).background(bg))
            } else {
                val n = asInt(count)
                Box(asModifier(modifier).clip(RoundedCornerShape(9.dp)).background(bg).padding(horizontal = 6.dp, vertical = 1.dp)) {
                    // Counts above 99 are capped in the text: 7 shows "7", and 100 shows "99+".
                    UiText(if (n > 99) "99+" else n.toString(), color = asColor(textColor, Color.White), size = 11.sp)
                }
            }
        }

    @JvmStatic
    fun badge(text: Any?, a: Any?, b: Any?, c: Any?, d: Any?, composer: Any?, changed: Any?, defaults: Any?) = renderIn(composer) {
        // The label is the first CharSequence among the five arguments, whatever its position; if
        // there is none, the badge is empty.
        val label = listOf(text, a, b, c, d).firstOrNull { it is CharSequence }?.toString() ?: ""
        Box(Modifier.clip(RoundedCornerShape(4.dp)).background(L8Gold).padding(horizontal = 4.dp)) {
            UiText(label, color = Color.White, size = 11.sp)
        }
    }

    @JvmStatic
    fun drawRatioBadge(ratio: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Box(asModifier(modifier).clip(RoundedCornerShape(4.dp)).background(L8Grey.copy(alpha = 0.2f)).padding(horizontal = 4.dp)) {
            UiText(asText(ratio), size = 11.sp)
        }
    }

    @JvmStatic
    fun L8Indicator(modifier: Any?, progress: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // A progress that is not a Number draws as 0.
        val p = (progress as? Number)?.toFloat() ?: 0f
        LinearProgressIndicator(progress = { p }, modifier = asModifier(modifier).fillMaxWidth())
    }

    /**
     * A 36×4dp rounded bar centred in a full-width strip with 8dp vertical padding.
     */
    @JvmStatic
    fun BetPanelComponents_DragHandle(composer: Any?, changed: Any?) = renderIn(composer) {
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            Box(Modifier.width(36.dp).height(4.dp).clip(RoundedCornerShape(2.dp)).background(L8Grey.copy(alpha = 0.5f)))
        }
    }

    @JvmStatic
    fun drawFramedContent(shape: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Anything that is not a Shape falls back to 12dp rounded corners. What is drawn is a
        // full-width 1dp grey line clipped to that shape.
        val s = shape as? Shape ?: RoundedCornerShape(12.dp)
        Box(Modifier.fillMaxWidth().height(1.dp).clip(s).background(L8Grey.copy(alpha = 0.3f)))
    }

    // ---- bars ----

    @Composable
    fun betTopBar(
        title: String,
        onBack: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
        bgColor: Color = Color.Unspecified,
        containerColor: Color = Color.Unspecified,
        content: @Composable () -> Unit,
    ) = L8ScaffoldFrame(title, onBack, modifier, {}, pageColor(bgColor, containerColor)) { content() }

    /**
     * onBack is wrapped only when non-null; a null goes on to L8ScaffoldFrame as null. actions and
     * content are routed through RowSlot and PaddingSlot.
     */
    @JvmStatic
    fun betTopBar(
        title: Any?, onBack: Any?, modifier: Any?, actions: Any?, background: Any?, content: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = renderIn(composer) {
        L8ScaffoldFrame(asText(title), onBack?.let { asAction(it) }, asModifier(modifier), { RowSlot(actions) },
            asColor(background)) { PaddingSlot(content, it) }
    }

    /**
     * Passes an empty actions slot, and content receives the PaddingValues from L8ScaffoldFrame
     * unchanged.
     */
    @Composable
    fun PageScaffold(
        title: String?,
        onBack: (() -> Unit)?,
        modifier: Modifier = Modifier,
        backgroundColor: Color = Color.Unspecified,
        content: @Composable (PaddingValues) -> Unit,
    ) = L8ScaffoldFrame(title, onBack, modifier, {}, backgroundColor, content = content)

    /** Title bar page whose actions and content are given as composable slots (lambdas or slot objects). */
    @Composable
    fun TopBarScaffold(
        title: String,
        onBack: (() -> Unit)?,
        actions: Any? = null,
        backgroundColor: Color = Color.Unspecified,
        content: Any?,
    ) = L8ScaffoldFrame(title, onBack, Modifier, { RowSlot(actions) }, backgroundColor) { PaddingSlot(content, it) }

    /**
     * Forwards to ScreenScaffolds.TitledScreen with 0 for both changed and defaults in place of
     * the caller's flags.
     */
    @JvmStatic
    fun TitledPage(
        title: Any?, onBack: Any?, modifier: Any?, actions: Any?, background: Any?, content: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = ScreenScaffolds.TitledScreen(title, onBack, modifier, actions, background, content, composer, 0, 0)

    @JvmStatic
    fun DialogTitleBar(text: Any?, onClose: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiSheetHeader(asText(text), asAction(onClose))
    }

    @JvmStatic
    fun LiveRoomTopBar(
        room: Any?, title: Any?, onBack: Any?, onMore: Any?, onShare: Any?, modifier: Any?, live: Any?,
        composer: Any?, changed: Any?,
    ) = renderIn(composer) {
        Row(asModifier(modifier).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The title column takes weight(1f), which places the "‹" back button at the start and
            // the share and more buttons at the end.
            UiTextButton("‹", asAction(onBack))
            Column(Modifier.weight(1f)) {
                UiText(asText(title), bold = true, maxLines = 1)
                // The red "直播中" line appears only while live reads true.
                if (asBool(live)) UiText("直播中", color = L8Red, size = 11.sp)
            }
            UiTextButton("分享", asAction(onShare))
            UiTextButton("更多", asAction(onMore))
        }
    }

    @JvmStatic
    fun RoomActionBar(a1: Any?, a2: Any?, a3: Any?, a4: Any?, modifier: Any?, title: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            // a1 to a4 are wired in order to the fixed buttons "聊天", "路单", "注单" and "设置". The
            // title takes the remaining width.
            Row(asModifier(modifier).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                UiText(asText(title), Modifier.weight(1f), bold = true)
                UiTextButton("聊天", asAction(a1))
                UiTextButton("路单", asAction(a2))
                UiTextButton("注单", asAction(a3))
                UiTextButton("设置", asAction(a4))
            }
        }

    @JvmStatic
    fun BetActionBar(primary: Any?, onClick: Any?, secondary: Any?, content: Any?, enabled: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // The grey secondary line is skipped when secondary is null, and the content
                    // slot follows either way.
                    if (secondary != null) UiText(asText(secondary), color = L8Grey, size = 12.sp)
                    Slot(content)
                }
                // An empty primary label falls back to "下注".
                UiButton(asText(primary).ifEmpty { "下注" }, asAction(onClick), enabled = asBool(enabled, true), color = L8Gold)
            }
        }

    @JvmStatic
    fun showWeightedRow(modifier: Any?, left: Any?, right: Any?, content: Any?, composer: Any?, changed: Any?, changed1: Any?) =
        renderIn(composer) {
            Row(asModifier(modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Three equal weights give left, content and right a third of the row each, with
                // content in the middle.
                Box(Modifier.weight(1f)) { Slot(left) }
                Box(Modifier.weight(1f)) { Slot(content) }
                Box(Modifier.weight(1f)) { Slot(right) }
            }
        }

    @JvmStatic
    fun weightedTextCell(text: Any?, selected: Any?, enabled: Any?, onClick: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            UiChip(asText(text), asBool(selected), asAction(onClick), enabled = asBool(enabled, true))
        }

    // ---- inputs ----

    @JvmStatic
    fun showLabeledTextField(value: Any?, onValueChange: Any?, label: Any?, maxLength: Any?, keyboardOptions: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // The keyboard type is taken from a KeyboardOptions argument; anything else gives
            // KeyboardType.Text.
            val type = (keyboardOptions as? androidx.compose.foundation.text.KeyboardOptions)?.keyboardType ?: KeyboardType.Text
            UiField(asText(value), asHandler(onValueChange), asText(label), keyboardType = type, maxLength = asInt(maxLength))
        }

    @JvmStatic
    fun LabeledTextField(number: Any?, changed: Any?, composer: Any?, modifier: Any?, label: Any?, value: Any?, onChange: Any?) =
        renderIn(composer) {
            // A non-zero number switches to the numeric keyboard; 0 keeps the text keyboard.
            UiField(asText(value), asHandler(onChange), asText(label), asModifier(modifier),
                keyboardType = if (asInt(number) != 0) KeyboardType.Number else KeyboardType.Text)
        }

    @JvmStatic
    fun L8FormField(defaults: Any?, changed: Any?, composer: Any?, modifier: Any?, value: Any?, label: Any?, onValueChange: Any?) =
        renderIn(composer) { UiField(asText(value), asHandler(onValueChange), asText(label), asModifier(modifier)) }

    @JvmStatic
    fun L8UsernameInput(value: Any?, onValueChange: Any?, modifier: Any?, defaults: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { UiField(asText(value), asHandler(onValueChange), "用户名", asModifier(modifier)) }

    @JvmStatic
    fun L8PasswordInput(value: Any?, onValueChange: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiField(asText(value), asHandler(onValueChange), "密码", asModifier(modifier), KeyboardType.Password, password = true)
    }

    @JvmStatic
    fun L8PhoneInput(value: Any?, onValueChange: Any?, onGetCode: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            // Besides the field itself, a trailing "获取验证码" text button calls onGetCode.
            UiField(asText(value), asHandler(onValueChange), "手机号", asModifier(modifier), KeyboardType.Phone, 11,
                trailing = { UiTextButton("获取验证码", asAction(onGetCode)) })
        }

    @JvmStatic
    fun L8SmsCodeInput(value: Any?, onValueChange: Any?, onSendCode: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            UiField(asText(value), asHandler(onValueChange), "验证码", asModifier(modifier), KeyboardType.Number, 6,
                trailing = { UiTextButton("发送", asAction(onSendCode)) })
        }

    @JvmStatic
    fun L8CurrencyAmount(value: Any?, onValueChange: Any?, modifier: Any?, a: Any?, b: Any?, hint: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            Column(asModifier(modifier)) {
                // modifier applies to the column, not the field. The field always uses the decimal
                // keyboard, and the hint line shows only when hint is non-null.
                UiField(asText(value), asHandler(onValueChange), "金额", keyboardType = KeyboardType.Decimal)
                if (hint != null) UiText(asText(hint), color = L8Grey, size = 12.sp)
            }
        }

    @JvmStatic
    fun valueInputField(value: Any?, onValueChange: Any?, onClick: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            // An unlabelled decimal field whose trailing "确定" button calls onClick.
            UiField(asText(value), asHandler(onValueChange), modifier = asModifier(modifier), keyboardType = KeyboardType.Decimal,
                trailing = { UiTextButton("确定", asAction(onClick)) })
        }

    /**
     * An alias of valueInputField with the same argument order.
     */
    @JvmStatic
    fun valueInputRow(value: Any?, onValueChange: Any?, onClick: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        valueInputField(value, onValueChange, onClick, modifier, composer, changed)

    /** A digit code entry: the code completes when length digits are typed. */
    @Composable
    fun PinInput(
        onComplete: ((String) -> Unit)? = null,
        modifier: Modifier = Modifier,
        retryCount: Int = 0,
        onPasswordComplete: ((String) -> Unit)? = null,
        currentAttempts: Int = 0,
        length: Int = 6,
        mask: Boolean = true,
    ) {
        // The typed digits live in remembered state local to this call site. They survive
        // recomposition, and the callbacks see them only as a full code.
        var code by remember { mutableStateOf("") }
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One 40dp box per position. Positions past the typed length stay empty, and when
                // mask is set they draw "●" instead of the digit.
                for (i in 0 until length) {
                    Box(Modifier.size(40.dp).clip(RoundedCornerShape(6.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
                        contentAlignment = Alignment.Center) {
                        if (i < code.length) UiText(if (mask) "●" else code[i].toString(), bold = true)
                    }
                }
            }
            // Shows the larger of retryCount and currentAttempts, so 2 and 3 show 3. Nothing shows
            // while both are 0 or below.
            val attempts = maxOf(retryCount, currentAttempts)
            if (attempts > 0) UiText("已尝试 $attempts 次", color = L8Red, size = 12.sp)
            UiGap(12.dp)
            // "删除" drops the last digit and does nothing on an empty code. Any other key is
            // appended and cut to length, so a key text of several characters cannot overflow.
            UiKeypad({ key ->
                code = when (key) {
                    "删除" -> code.dropLast(1)
                    else -> (code + key).take(length)
                }
                // The code is copied and the state cleared before either callback runs; both then
                // get the same string. For example, "12345" plus "6" completes with "123456" and
                // empties the boxes. With a length of 0, every key completes with an empty code.
                if (code.length == length) {
                    val done = code
                    code = ""
                    onComplete?.invoke(done)
                    onPasswordComplete?.invoke(done)
                }
            })
        }
    }

    @JvmStatic
    fun PinInput(onComplete: Any?, modifier: Any?, length: Any?, spacing: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // Only a positive length is used; 0 or negatives fall back to 6.
            PinInput(onComplete = asHandler<String>(onComplete), modifier = asModifier(modifier),
                length = asInt(length).takeIf { it > 0 } ?: 6)
        }

    @JvmStatic
    fun PasswordInput(onComplete: Any?, modifier: Any?, retryCount: Any?, message: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // Only retryCount is carried over, so the attempts line appears once it is above 0;
            // the code length stays at the default 6.
            PinInput(onComplete = asHandler<String>(onComplete), modifier = asModifier(modifier), retryCount = asInt(retryCount))
        }

    @JvmStatic
    fun digitKeypad(onToggle: Any?, onClick: Any?, enabled: Any?, composer: Any?, changed: Any?, defaults: Any?) = renderIn(composer) {
        UiKeypad(asHandler(onClick), asBool(enabled, true))
    }

    /**
     * Forwards to the nine-argument form with a null modifier and extra1 in the hint position;
     * extra2, extra3 and action4 are not passed on.
     */
    @JvmStatic
    fun ChatInputBar(
        value: Any?, onValueChange: Any?, onSend: Any?, onEmoji: Any?, onMore: Any?, extra3: Any?, extra1: Any?, action4: Any?,
        extra2: Any?, composer: Any?, changed: Any?, changed2: Any?,
    ) = ChatInputBar(value, onValueChange, onSend, onEmoji, onMore, null, extra1, composer, changed)

    @JvmStatic
    fun ChatInputBar(
        text: Any?, onValueChange: Any?, onSend: Any?, onEmoji: Any?, onMore: Any?, modifier: Any?, hint: Any?,
        composer: Any?, changed: Any?,
    ) = renderIn(composer) {
        Row(asModifier(modifier).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            UiTextButton("☺", asAction(onEmoji))
            Box(Modifier.weight(1f)) { UiField(asText(text), asHandler(onValueChange), asText(hint)) }
            UiTextButton("+", asAction(onMore))
            // Send is enabled only while the text has a non-whitespace character.
            UiButton("发送", asAction(onSend), enabled = asText(text).isNotBlank())
        }
    }

    // ---- bets ----

    @JvmStatic
    fun L8BetCell(label: Any?, amount: Any?, selected: Any?, onClick: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { BetCell(asText(label), asText(amount), asBool(selected), asAction(onClick), asModifier(modifier), L8Gold) }

    /**
     * odds fills the detail line, and the cell colour falls back to L8Gold.
     */
    @JvmStatic
    fun L8BetTypeCell(label: Any?, color: Any?, onClick: Any?, modifier: Any?, odds: Any?, selected: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) { BetCell(asText(label), asText(odds), asBool(selected), asAction(onClick), asModifier(modifier), asColor(color, L8Gold)) }

    /**
     * Passes an empty click lambda, so the cell shows its selected state but a tap does nothing.
     */
    @JvmStatic
    fun drawBetCell(text: Any?, tone: Any?, selected: Any?, second: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { BetCell(asText(text), asText(second), asBool(selected), {}, asModifier(modifier), asColor(tone, L8Gold)) }

    /**
     * The shared cell for the three bet-cell entries. When selected, the background is the cell
     * colour at 25% alpha instead of surfaceVariant, and the label is always in the cell colour.
     */
    @Composable
    private fun BetCell(label: String, detail: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, color: Color) {
        Column(
            modifier
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) color.copy(alpha = 0.25f) else MaterialTheme.colorScheme.surfaceVariant)
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UiText(label, color = color, size = 18.sp, bold = true)
            // The detail line is skipped both for an empty string and for the literal text "null".
            if (detail.isNotEmpty() && detail != "null") UiText(detail, color = L8Grey, size = 12.sp)
        }
    }

    /**
     * disabled is inverted into UiChip's enabled slot; color falls back to L8Gold.
     */
    @JvmStatic
    fun L8ChipButton(label: Any?, color: Any?, onClick: Any?, modifier: Any?, selected: Any?, textColor: Any?, disabled: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) { UiChip(asText(label), asBool(selected), asAction(onClick), asModifier(modifier), asColor(color, L8Gold), !asBool(disabled)) }

    /**
     * An alias of L8ChipButton with the same argument order.
     */
    @JvmStatic
    fun chipButton(label: Any?, color: Any?, onClick: Any?, modifier: Any?, selected: Any?, textColor: Any?, disabled: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        L8ChipButton(label, color, onClick, modifier, selected, textColor, disabled, composer, changed, defaults)

    @JvmStatic
    fun drawLabeledChip(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // Arguments are picked by type, not position. The first CharSequence is the label, the
            // first Function0 the click, and the first Boolean the selected flag, which is false
            // when there is none.
            val args = listOf(a, b, c, d, e, f)
            val label = args.firstOrNull { it is CharSequence }?.toString() ?: ""
            val click = args.firstOrNull { it is Function0<*> }
            UiChip(label, args.firstOrNull { it is Boolean } as? Boolean ?: false, asAction(click))
        }

    @JvmStatic
    fun showCancelableOrderChip(text: Any?, onClick: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Always drawn selected, with "  ✕" appended to the text.
        UiChip(asText(text) + "  ✕", true, asAction(onClick))
    }

    @JvmStatic
    fun denominationSelector(onSelect: Any?, onClear: Any?, value: Any?, enabled: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            // Read through asLong so the comparison below is Long to Long; a value of 100 marks
            // the "100" chip.
            val current = asLong(value)
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (chip in listOf(10L, 50L, 100L, 500L, 1000L)) {
                    // Chips of 1000 and above use integer division with a K suffix, so 1000 shows
                    // "1K"; smaller ones print as they are. Tapping hands the chip's Long to
                    // onSelect.
                    UiChip(if (chip >= 1000) "${chip / 1000}K" else chip.toString(), chip == current,
                        { asHandler<Long>(onSelect)(chip) }, enabled = asBool(enabled, true))
                }
                UiTextButton("清除", asAction(onClear))
            }
        }

    @JvmStatic
    fun L8BetPanelHeader(modifier: Any?, title: Any?, balance: Any?, color: Any?, textColor: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            Row(asModifier(modifier).fillMaxWidth().padding(12.dp)) {
                // An empty title falls back to "下注". The balance uses color, falling back to
                // L8Gold.
                UiText(asText(title).ifEmpty { "下注" }, Modifier.weight(1f), bold = true)
                UiText(asText(balance), color = asColor(color, L8Gold))
            }
        }

    @JvmStatic
    fun chipBetPanel(
        items: Any?, activeBetCodes: Any?, title: Any?, onSelect: Any?, onAmountChange: Any?, onBet: Any?, onClear: Any?,
        onBackspace: Any?, onDouble: Any?, modifier: Any?, quickAmounts: Any?, enabled: Any?, pendingAmount: Any?,
        composer: Any?, changed: Any?, changed2: Any?, defaults: Any?,
    ) = renderIn(composer) {
        // The amount slot holds quick-amount chips plus "×2" and "⌫" buttons, with a
        // pending-amount line beneath.
        BetPanel(items, activeBetCodes, title, onSelect, onBet, onClear, asModifier(modifier), asBool(enabled, true)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // An empty quickAmounts falls back to 10, 50, 100 and 500. Each chip hands its own
                // element, unconverted, to onAmountChange.
                for (amount in asList(quickAmounts).ifEmpty { listOf(10L, 50L, 100L, 500L) }) {
                    UiChip(asText(amount), false, { asHandler<Any?>(onAmountChange)(amount) })
                }
                UiTextButton("×2", asAction(onDouble))
                UiTextButton("⌫", asAction(onBackspace))
            }
            // The "金额" line is drawn only when pendingAmount is non-null.
            if (pendingAmount != null) UiText("金额 ${asText(pendingAmount)}", color = L8Gold)
        }
    }

    @JvmStatic
    fun numpadBetPanel(
        items: Any?, activeBetCodes: Any?, title: Any?, onSelect: Any?, onAmountChange: Any?, onBet: Any?, onClear: Any?,
        onBackspace: Any?, onDouble: Any?, onHalf: Any?, onMax: Any?, modifier: Any?, quickAmounts: Any?, enabled: Any?,
        composer: Any?, changed: Any?, changed2: Any?, defaults: Any?,
    ) = renderIn(composer) {
        // Uses the same BetPanel frame as chipBetPanel; here the amount slot is "½", "×2" and "最大"
        // above a keypad.
        BetPanel(items, activeBetCodes, title, onSelect, onBet, onClear, asModifier(modifier), asBool(enabled, true)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                UiTextButton("½", asAction(onHalf))
                UiTextButton("×2", asAction(onDouble))
                UiTextButton("最大", asAction(onMax))
            }
            // The keypad's "删除" key calls onBackspace; every other key goes to onAmountChange as
            // its String text, not as a number.
            UiKeypad({ key -> if (key == "删除") asAction(onBackspace)() else asHandler<Any?>(onAmountChange)(key) }, asBool(enabled, true))
        }
    }

    @Composable
    private fun BetPanel(
        items: Any?, active: Any?, title: Any?, onSelect: Any?, onBet: Any?, onClear: Any?, modifier: Modifier, enabled: Boolean,
        amountPart: @Composable () -> Unit,
    ) {
        // The active codes are reduced once per composition to a set of their texts, so the
        // membership checks below compare text, not objects.
        val selected = asList(active).map { asText(it) }.toSet()
        Column(modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            UiText(asText(title), bold = true)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (item in asList(items)) {
                    val label = itemText(item)
                    // A chip counts as selected when either its itemText label or asText of the
                    // raw item is among the active codes. The whole item, not the label, goes to
                    // onSelect.
                    UiChip(label, label in selected || asText(item) in selected, { asHandler<Any?>(onSelect)(item) }, enabled = enabled)
                }
            }
            // amountPart sits between the item chips and the clear/confirm row.
            amountPart()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                UiButton("清空", asAction(onClear), Modifier.weight(1f), outlined = true)
                // Only the confirm button follows enabled; "清空" stays tappable either way.
                UiButton("确认下注", asAction(onBet), Modifier.weight(1f), enabled = enabled, color = L8Gold)
            }
        }
    }

    @JvmStatic
    fun drawBalanceSummary(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Only CharSequence or Number parts are printed, in argument order; nulls and other types
        // are skipped.
        UiCard { for (part in listOf(a, b, c, d, e)) if (part is CharSequence || part is Number) UiText(asText(part)) }
    }

    @JvmStatic
    fun walletSummary(changed: Any?, composer: Any?, a: Any?, b: Any?, c: Any?, d: Any?) = renderIn(composer) {
        UiCard {
            UiText("钱包", bold = true)
            // Uses the same filter as drawBalanceSummary over four parts, under the fixed "钱包"
            // heading.
            for (part in listOf(a, b, c, d)) if (part is CharSequence || part is Number) UiText(asText(part))
        }
    }

    @JvmStatic
    fun PaymentSummary(amount: Any?, onPay: Any?, onChangeWallet: Any?, onClose: Any?, enabled: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                UiSheetHeader("确认支付", asAction(onClose))
                UiText(asText(amount), size = 28.sp, bold = true)
                UiTextButton("更换钱包", asAction(onChangeWallet))
                // Only the pay button follows enabled; "更换钱包" and the close action stay available.
                UiButton("支付", asAction(onPay), Modifier.fillMaxWidth(), enabled = asBool(enabled, true), color = L8Gold)
            }
        }

    @JvmStatic
    fun ValueSelector(value: Any?, onValueChange: Any?, modifier: Any?, index: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Row(asModifier(modifier), verticalAlignment = Alignment.CenterVertically) {
            // onValueChange receives value minus or plus one. No range is applied here, so 0 steps
            // down to -1.
            val n = asInt(value)
            UiTextButton("−", { asHandler<Int>(onValueChange)(n - 1) })
            UiText(n.toString(), bold = true)
            UiTextButton("+", { asHandler<Int>(onValueChange)(n + 1) })
        }
    }

    @JvmStatic
    fun MultiSelectList(list: Any?, selected: Any?, onSelectionChange: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Anything other than a Set counts as nothing selected.
        val chosen = (selected as? Set<*>) ?: emptySet<Any?>()
        Column(Modifier.fillMaxWidth()) {
            for (item in asList(list)) {
                // on is fixed at composition. Each tap sends a new set with the item removed or
                // added, so {A} tapped on B sends {A, B}, and the incoming set itself is left as
                // it is.
                val on = item in chosen
                Row(Modifier.fillMaxWidth().clickable {
                    asHandler<Set<Any?>>(onSelectionChange)(if (on) chosen - item else chosen + item)
                }.padding(16.dp)) {
                    UiText(itemText(item), Modifier.weight(1f))
                    if (on) UiText("✓", color = L8Green)
                }
            }
        }
    }

    // ---- room data: results, roads, orders, viewers ----

    /** One side's hand of the host's result message: its side and point total, then its cards. */
    @JvmStatic
    fun HandResultCard(slot: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // A slot that is not an L8HostHandResult leaves an empty framed row.
        val hand = slot as? L8HostHandResult
        Row(
            asModifier(modifier).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(6.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            if (hand != null) {
                // The side label and point are tinted from palette by sideTintKey and set bold
                // only for the winning hand.
                UiText("${hand.sideLabel} ${hand.point}", Modifier.padding(end = 4.dp), color = palette.tint(hand.sideTintKey), bold = hand.isWinner)
                // Each card is drawn through the compiled-form pokerCard, with currentComposer and
                // a changed value of 0.
                for (card in hand.cards) pokerCard(card, currentComposer, 0)
            }
        }
    }

    /**
     * An alias of HandResultCard.
     */
    @JvmStatic
    fun HostHandResultView(result: Any?, modifier: Any?, composer: Any?, changed: Any?) = HandResultCard(result, modifier, composer, changed)

    @JvmStatic
    fun PairResultRow(pair: Any?, otherPair: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            // pair and otherPair are printed through itemText after the fixed "庄对" label in red
            // and "闲对" label in blue.
            UiText("庄对 ${itemText(pair)}", Modifier.weight(1f), color = L8Red)
            UiText("闲对 ${itemText(otherPair)}", Modifier.weight(1f), color = L8Blue)
        }
    }

    @JvmStatic
    fun pokerCard(card: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        val poker = card as? PokerCard
        Box(Modifier.size(24.dp, 32.dp).clip(RoundedCornerShape(4.dp)).background(Color.White), contentAlignment = Alignment.Center) {
            // A PokerCard shows its rank followed by the suit symbol, in red for red suits.
            // Anything else is printed through itemText in black.
            UiText(poker?.let { it.rank + it.suit.symbol } ?: itemText(card), color = if (poker?.suit?.isRed == true) L8Red else Color.Black, size = 11.sp)
        }
    }

    /** The host's settle table: the column titles [hosts] in their tints [guests], then a row a user [tags]. */
    @JvmStatic
    fun RecordLists(hosts: Any?, guests: Any?, tags: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Header tints are taken from guests by index. A missing index or a non-Color entry gives
        // L8Grey, so with two tints the third header is grey.
        val tints = asList(guests)
        Column(Modifier.fillMaxWidth()) {
            Row {
                asList(hosts).forEachIndexed { i, title -> UiText(itemText(title), Modifier.weight(1f), color = tints.getOrNull(i) as? Color ?: L8Grey, size = 11.sp) }
            }
            // Only L8HostUserSettleRow entries of tags become rows; other entries are dropped.
            // Each row is the user name followed by one equally weighted cell per value.
            for (row in asList(tags).filterIsInstance<L8HostUserSettleRow>()) {
                Row {
                    UiText(row.userName, Modifier.weight(1f), size = 11.sp)
                    // A value with a null color draws with Color.Unspecified.
                    for (value in row.values) UiText(value.text, Modifier.weight(1f), color = value.color ?: Color.Unspecified, size = 11.sp)
                }
            }
        }
    }

    @JvmStatic
    fun hostBetTable(table: Any?, composer: Any?, changed: Any?) = renderIn(composer) { UiCard { UiText(itemText(table)) } }

    /**
     * Shows the order's itemText as the label, with an empty value side.
     */
    @JvmStatic
    fun orderItem(order: Any?, composer: Any?, changed: Any?) = renderIn(composer) { UiLabelValue(itemText(order), "") }

    /**
     * Shows the viewer's itemText as the label, with an empty value side.
     */
    @JvmStatic
    fun viewerItem(viewer: Any?, composer: Any?, changed: Any?) = renderIn(composer) { UiLabelValue(itemText(viewer), "") }

    @JvmStatic
    fun showHostCard(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Prints only CharSequence or Number parts of the six arguments, in order, inside one
        // card.
        UiCard { for (part in listOf(a, b, c, d, e, f)) if (part is CharSequence || part is Number) UiText(asText(part)) }
    }

    @JvmStatic
    fun showRoomHeader(host: Any?, treasure: Any?, modifier: Any?, color: Any?, title: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            UiCard(asModifier(modifier)) {
                // The title line is drawn only when title is non-null; host and treasure always
                // follow through itemText.
                if (title != null) UiText(asText(title), bold = true)
                UiText(itemText(host))
                UiText(itemText(treasure))
            }
        }

    @JvmStatic
    fun showRoomInfo(changed: Any?, composer: Any?, modifier: Any?, text: Any?, onDismiss: Any?, onConfirm: Any?) = renderIn(composer) {
        Column(asModifier(modifier).fillMaxWidth()) {
            UiSheetHeader("房间信息", asAction(onDismiss))
            // text is shown as the value of the "限红" row; "知道了" calls onConfirm and the header's
            // close calls onDismiss.
            UiLabelValue("限红", asText(text))
            UiButton("知道了", asAction(onConfirm), Modifier.fillMaxWidth().padding(16.dp))
        }
    }

    /** The host's result message, drawn by its scaffold content [HostMsgScaffoldContent]: the hands, the winner badge, the table. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showSettleTable(
        banker: Any?, player: Any?, winner: Any?, columns: Any?, tints: Any?, rows: Any?, modifier: Any?, color: Any?, title: Any?,
        composer: Any?, changed: Any?,
    ) = renderIn(composer) {
        UiCard(asModifier(modifier)) {
            // winner must be a non-null L8HostWinnerBadge, and columns, tints and rows must be
            // Lists, or the casts throw; these unchecked casts do not check element types. banker
            // and player may be null. AppTheme colours are read from currentComposer.
            Slot(HostMsgScaffoldContent(palette, winner as L8HostWinnerBadge, columns as List<String>, tints as List<String>, rows as List<String>,
                AppTheme.colors(currentComposer), banker as L8HostHandResult?, player as L8HostHandResult?))
        }
    }

    @JvmStatic
    fun ordersPanel(tab: Any?, onTabSelect: Any?, orders: Any?, groups: Any?, onClose: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            Column(asModifier(modifier).fillMaxWidth()) {
                UiSheetHeader("注单", asAction(onClose))
                val current = tab
                // The tabs are all constants of the current tab's enum class; a null or non-enum
                // tab gives no chips.
                val tabs = (tab as? Enum<*>)?.javaClass?.enumConstants?.toList() ?: emptyList()
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
                    // L8OrdersTab constants are labelled by ordinal from "未结算" and "已结算"; other
                    // enums print their toString.
                    for (t in tabs) UiChip(if (t is L8OrdersTab) listOf("未结算", "已结算")[t.ordinal] else t.toString(), t == current, { asHandler<Any?>(onTabSelect)(t) })
                }
                // The Settled tab lists groups; every other tab lists orders.
                UiTextList(if (current == L8OrdersTab.Settled) asList(groups) else asList(orders))
            }
        }

    /**
     * An alias of ordersPanel: pot goes in as orders and settlements as groups.
     */
    @JvmStatic
    fun showOrdersScreen(tab: Any?, onTabChange: Any?, pot: Any?, settlements: Any?, onDismiss: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        ordersPanel(tab, onTabChange, pot, settlements, onDismiss, modifier, composer, changed)

    @JvmStatic
    fun SettlementsSheet(papers: Any?, onDismiss: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Column(asModifier(modifier).fillMaxWidth()) {
            UiSheetHeader("结算", asAction(onDismiss))
            UiTextList(asList(papers))
        }
    }

    @JvmStatic
    fun ChatSheet(messages: Any?, onDismiss: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Column(asModifier(modifier).fillMaxWidth()) {
            UiSheetHeader("聊天", asAction(onDismiss))
            // Null messages are replaced by an empty string before being drawn as bubbles.
            for (message in asList(messages)) L8ChatBubble(message ?: "")
        }
    }

    @JvmStatic
    fun RoomSettingsPanel(settings: Any?, onSettingsChange: Any?, onDismiss: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            Column(asModifier(modifier).fillMaxWidth()) {
                UiSheetHeader("房间设置", asAction(onDismiss))
                // settings is shown as a single itemText line under the "房间设置" header.
                UiText(itemText(settings), Modifier.padding(16.dp))
            }
        }

    @JvmStatic
    fun ViewerList(list: Any?, onClick: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        UiTextList(asList(list), { asHandler<Any?>(onClick)(it) }, asModifier(modifier))
    }

    @JvmStatic
    fun showUserSearch(list: Any?, onClick: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // Draws the same tappable list as ViewerList; the tapped entry goes to onClick.
        UiTextList(asList(list), { asHandler<Any?>(onClick)(it) }, asModifier(modifier))
    }

    @JvmStatic
    fun L8UnderlineTabBarExample(color: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // The selected index is remembered state starting at 0; taps change it locally and report
        // nothing outward.
        var index by remember { mutableStateOf(0) }
        Row(asModifier(modifier).fillMaxWidth()) {
            listOf("全部", "进行中", "已结束").forEachIndexed { i, label ->
                Column(Modifier.weight(1f).clickable { index = i }.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The selected tab is bold in color, falling back to L8Gold, and gets a 24dp
                    // underline; the other tabs are grey.
                    UiText(label, color = if (i == index) asColor(color, L8Gold) else L8Grey, bold = i == index)
                    if (i == index) Box(Modifier.width(24.dp).height(2.dp).background(asColor(color, L8Gold)))
                }
            }
        }
    }
}

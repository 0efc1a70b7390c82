/*
 * Turns calls whose arguments mostly arrive as Any? into Compose UI for bars, search fields,
 * switches, cards, keys, chat bubbles and road grids. Each @JvmStatic entry point hands its
 * composer to renderIn, converts its arguments inside that block with the as* helpers, and then
 * draws through shared private pieces (ClickableCard, Bubble, roadColor) or the L8 building
 * blocks. Several names are only aliases that forward unchanged to one implementation: TitleBar
 * and drawHeaderRow go to TopBar, the search names go to SearchField, and drawNumKey goes to
 * L8NumKeyButton. Changing a target therefore changes every alias, and each alias's argument order
 * must keep matching the target's. L8Switch, L8Checkbox and L8Countdown keep their state in
 * remember, which ties that state to where the call sits in the composition.
 */
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import app.theme.AppTheme
import app.theme.palette

/**
 * The general composables of the design system: bars, search fields, switches, cards, keys,
 * bubbles and road dots. As in BetPanelComponents, callers in compiled form pass their composer
 * and flags in their own argument order; plain composable forms exist where Kotlin calls them so.
 */
object ComposeComponents {

    // ---- bars and frames ----

    @Composable
    fun TopBar(
        title: String,
        onBack: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
        containerColor: Color = Color.Unspecified,
        actions: @Composable RowScope.() -> Unit = {},
        contents: @Composable (PaddingValues) -> Unit,
    ) = L8ScaffoldFrame(title, onBack, modifier, actions, containerColor, content = contents)

    /** The title bar alone: (title, modifier, onBack, actions, composer, changed, defaults). */
    @JvmStatic
    fun TopBar(title: Any?, modifier: Any?, onBack: Any?, actions: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) { L8TitleBar(asText(title), onBack?.let { asAction(it) }, asModifier(modifier)) { RowSlot(actions) } }

    /**
     * Forwards unchanged to the Any? TopBar. onAction lands in the position that TopBar reads as
     * onBack, so it is drawn as the bar's back control.
     */
    @JvmStatic
    fun TitleBar(title: Any?, modifier: Any?, onAction: Any?, actions: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        TopBar(title, modifier, onAction, actions, composer, changed, defaults)

    /**
     * Also forwards to TopBar. Here right fills the actions slot, which is drawn through RowSlot.
     */
    @JvmStatic
    fun drawHeaderRow(title: Any?, modifier: Any?, onBack: Any?, right: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        TopBar(title, modifier, onBack, right, composer, changed, defaults)

    /**
     * Draws a ClickableCard from the title, text, click handlers and selected flag. The card is
     * not a bar.
     */
    @JvmStatic
    fun drawTopBar(
        title: Any?, text: Any?, onClick: Any?, onLongClick: Any?, modifier: Any?, selected: Any?, onMoveUp: Any?,
        composer: Any?, changed: Any?,
    ) = renderIn(composer) { ClickableCard(title, text, onClick, onLongClick, asModifier(modifier), asBool(selected)) }

    /**
     * selected swaps the background to secondaryContainer, and otherwise the background stays
     * transparent. combinedClickable comes before padding(16.dp), so the padded area is part of
     * the touch target. A null onLongClick leaves the card with no long-press action.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ClickableCard(title: Any?, text: Any?, onClick: Any?, onLongClick: Any?, modifier: Modifier, selected: Boolean) {
        Column(
            modifier
                .fillMaxWidth()
                .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                .combinedClickable(onClick = asAction(onClick), onLongClick = onLongClick?.let { asAction(it) })
                .padding(16.dp),
        ) {
            UiText(asText(title), bold = true)
            // A null text omits the second line entirely, instead of drawing an empty grey line.
            if (text != null) UiText(asText(text), color = L8Grey, size = 13.sp)
        }
    }

    /** A page with inset handling: (modifier, imePadding, fitSystemBars, edgeToEdge, color, content, ...). */
    @Composable
    fun drawInsetScaffold(
        modifier: Modifier = Modifier,
        bgColor: Color = Color.Unspecified,
        content: @Composable () -> Unit,
    ) = L8ScaffoldFrame(null, null, modifier, {}, bgColor) { content() }

    @JvmStatic
    fun drawInsetScaffold(
        modifier: Any?, imePadding: Any?, fitSystemBars: Any?, edgeToEdge: Any?, color: Any?, content: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = renderIn(composer) {
        // edgeToEdge is passed to L8ScaffoldFrame before imePadding, which is the reverse of this
        // function's own parameter order. Keep that order if the frame's signature changes. The
        // frame gets no title and no back action.
        L8ScaffoldFrame(null, null, asModifier(modifier), {}, asColor(color), asBool(edgeToEdge), asBool(imePadding)) { Slot(content) }
    }

    /** The same page whose content's parts (the lobby's search bar, tabs and rooms) stand one below the other. */
    @JvmStatic
    fun pageContainer(
        modifier: Any?, imePadding: Any?, fitSystemBars: Any?, edgeToEdge: Any?, color: Any?, content: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = renderIn(composer) {
        // Unlike drawInsetScaffold, the content slot is wrapped in a Column, so the parts it emits
        // stack vertically instead of overlapping.
        L8ScaffoldFrame(null, null, asModifier(modifier), {}, asColor(color), asBool(edgeToEdge), asBool(imePadding)) { Column { Slot(content) } }
    }

    /**
     * Every tab gets weight(1f), so the tabs share the width equally. onSelected gets back the
     * same kind of value the caller used for selected: the index when selected is a Number,
     * otherwise the tab object itself.
     */
    @JvmStatic
    fun TabBar(tabs: Any?, selected: Any?, onSelected: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        val list = asList(tabs)
        Row(asModifier(modifier).fillMaxWidth()) {
            list.forEachIndexed { i, tab ->
                val on = selected == tab || asInt(selected, -1) == i
                Column(
                    Modifier.weight(1f).clickable { asHandler<Any?>(onSelected)(if (selected is Number) i else tab) }.padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val tint = if (on) AppTheme.colors.primary else L8Grey
                    // For L8TabBarItem, a badgeCount of 7 shows "7" and 150 shows "99+". A count
                    // of 0 with showDot draws an empty badge with an accessibility description. A
                    // count of 0 without showDot draws no badge. Any other tab type is drawn as
                    // text from itemText.
                    if (tab is L8TabBarItem) {
                        // The icon carries the unread count as a badge, or a plain dot when there is no count.
                        BadgedBox(badge = {
                            if (tab.badgeCount > 0) Badge { Text(if (tab.badgeCount > 99) "99+" else tab.badgeCount.toString()) }
                            else if (tab.showDot) Badge(Modifier.semantics { contentDescription = "新提醒" })
                        }) {
                            Icon(tab.icon, contentDescription = tab.label, tint = tint)
                        }
                        UiText(tab.label, color = tint, bold = on, size = 12.sp)
                    } else {
                        UiText(itemText(tab), color = tint, bold = on, size = 12.sp)
                    }
                }
            }
        }
    }

    // ---- search fields ----

    /** A search field: (changed, defaults, composer, modifier, query, hint, onQueryChange); it restarts through L8PanelLambda 2. */
    @JvmStatic
    fun SearchField(changed: Any?, defaults: Any?, composer: Any?, modifier: Any?, query: Any?, hint: Any?, onQueryChange: Any?) =
        renderIn(composer, 1563624735, L8PanelLambda(query as? String, onQueryChange as? Function<*>, modifier as? Modifier, hint as? String, asInt(changed), asInt(defaults), 2)) {
            // An empty hint is replaced with "搜索". The 8dp padding is added after the caller's
            // modifier, and a search icon always sits at the trailing end.
            UiField(asText(query), asHandler(onQueryChange), asText(hint).ifEmpty { "搜索" }, asModifier(modifier).padding(8.dp),
                trailing = { Icon(Icons.Filled.Search, contentDescription = null) })
        }

    /**
     * Alias of SearchField. It uses the same (changed, defaults, composer, …) argument order,
     * which must stay identical.
     */
    @JvmStatic
    fun SearchBox(changed: Any?, defaults: Any?, composer: Any?, modifier: Any?, query: Any?, hint: Any?, onQueryChange: Any?) =
        SearchField(changed, defaults, composer, modifier, query, hint, onQueryChange)

    /**
     * Alias of SearchField with the same argument order.
     */
    @JvmStatic
    fun searchField(changed: Any?, defaults: Any?, composer: Any?, modifier: Any?, query: Any?, hint: Any?, onQueryChange: Any?) =
        SearchField(changed, defaults, composer, modifier, query, hint, onQueryChange)

    /**
     * Alias of SearchField with the same argument order.
     */
    @JvmStatic
    fun drawSearchField(changed: Any?, defaults: Any?, composer: Any?, modifier: Any?, query: Any?, hint: Any?, onQueryChange: Any?) =
        SearchField(changed, defaults, composer, modifier, query, hint, onQueryChange)

    /**
     * Uses the same argument order as SearchField, but has no default hint, no icon and no added
     * padding.
     */
    @JvmStatic
    fun L8TextField(changed: Any?, defaults: Any?, composer: Any?, modifier: Any?, value: Any?, hint: Any?, onValueChange: Any?) =
        renderIn(composer) { UiField(asText(value), asHandler(onValueChange), asText(hint), asModifier(modifier)) }

    // ---- switches and checks ----

    @Composable
    fun drawSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier? = null, enabledFlag: Boolean = false) {
        // The caller owns the state. The switch shows checked and only moves once the caller feeds
        // a new value back. A null modifier becomes Modifier, and the checked track uses L8Green.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier ?: Modifier,
            colors = SwitchDefaults.colors(checkedTrackColor = L8Green),
        )
    }

    /**
     * Converts its arguments and calls the typed drawSwitch above. It inherits the same rule that
     * the caller owns the state.
     */
    @JvmStatic
    fun drawSwitch(checked: Any?, onCheckedChange: Any?, modifier: Any?, flag: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { drawSwitch(asBool(checked), asHandler(onCheckedChange), asModifier(modifier)) }

    /** A switch that keeps its own state and reports each toggle. */
    @JvmStatic
    fun L8Switch(onToggle: Any?, modifier: Any?, color: Any?, initial: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // remember has no key, so initial only seeds the first composition, and a later change to
        // initial does not reset the switch.
        var on by remember { mutableStateOf(asBool(initial)) }
        // The local state is set before onToggle runs, so the switch flips even if the handler
        // ignores the value.
        Switch(checked = on, onCheckedChange = { on = it; asHandler<Boolean>(onToggle)(it) }, modifier = asModifier(modifier),
            colors = SwitchDefaults.colors(checkedTrackColor = asColor(color, L8Green)))
    }

    @JvmStatic
    fun L8Checkbox(onTick: Any?, modifier: Any?, color: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // The checkbox always starts unticked, because there is no parameter to seed it. Its state
        // is local, like L8Switch's.
        var on by remember { mutableStateOf(false) }
        Checkbox(checked = on, onCheckedChange = { on = it; asHandler<Boolean>(onTick)(it) }, modifier = asModifier(modifier))
    }

    // ---- texts, cards, keys ----

    @JvmStatic
    fun drawText(label: Any?, composer: Any?, changed: Any?) = renderIn(composer) { UiText(asText(label)) }

    @JvmStatic
    fun drawSubtitle(text: Any?, tint: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // The arguments are passed positionally as text, modifier, colour and 13sp size.
        // Reordering UiText's parameters would silently mismatch these.
        UiText(asText(text), asModifier(modifier), asColor(tint, L8Grey), 13.sp)
    }

    @JvmStatic
    fun drawForgotPasswordLink(onClick: Any?, modifier: Any?, tint: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // clickable is applied before the 8dp padding, so the padding enlarges the tap area around
        // the fixed "忘记密码？" label.
        UiText("忘记密码？", asModifier(modifier).clickable(onClick = asAction(onClick)).padding(8.dp), asColor(tint, L8Blue), 13.sp)
    }

    /**
     * Only label, value and modifier reach UiLabelValue.
     */
    @JvmStatic
    fun drawStatusRow(label: Any?, spacing: Any?, value: Any?, modifier: Any?, flags: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { UiLabelValue(asText(label), asText(value), asModifier(modifier)) }

    /**
     * clip comes before background and clickable, so both the fill and the click ripple follow the
     * 12dp rounded shape. The outer 8dp padding sits outside the card and the inner 16dp inside
     * it. An Unspecified background becomes surfaceVariant.
     */
    @JvmStatic
    fun drawInfoCard(
        title: Any?, text: Any?, step: Any?, onClick: Any?, modifier: Any?, background: Any?, fullWidth: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = renderIn(composer) {
        val bg = asColor(background)
        Column(
            asModifier(modifier)
                .then(if (asBool(fullWidth, true)) Modifier.fillMaxWidth() else Modifier)
                .padding(8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (bg == Color.Unspecified) MaterialTheme.colorScheme.surfaceVariant else bg)
                .clickable(onClick = asAction(onClick))
                .padding(16.dp),
        ) {
            // The step line appears only for a positive step. For example, step 2 shows "第 2 步",
            // while step 0 or null shows nothing.
            if (step != null && asInt(step) > 0) UiText("第 ${asInt(step)} 步", color = L8Grey, size = 12.sp)
            UiText(asText(title), bold = true)
            UiText(asText(text), color = L8Grey, size = 13.sp)
        }
    }

    /**
     * Uses the same card styling as drawInfoCard, but the content is always the fixed label
     * "进入房间".
     */
    @JvmStatic
    fun drawRoomCard(onClick: Any?, modifier: Any?, containerColor: Any?, elevated: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            val bg = asColor(containerColor)
            Box(asModifier(modifier).fillMaxWidth().padding(8.dp).clip(RoundedCornerShape(12.dp))
                .background(if (bg == Color.Unspecified) MaterialTheme.colorScheme.surfaceVariant else bg)
                .clickable(onClick = asAction(onClick)).padding(16.dp)) { UiText("进入房间", bold = true) }
        }

    @JvmStatic
    fun drawTransferRow(icon: Any?, tint: Any?, contentColor: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            Row(asModifier(modifier).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The row holds only the icon, tinted with the converted tint.
                UiIcon(icon, asColor(tint))
            }
        }

    @JvmStatic
    fun VectorIcon(icon: Any?, tint: Any?, modifier: Any?, background: Any?, size: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // asDp gets 24.dp as its second argument, and any size above 64dp is reset to 24dp.
            // For example, 48 stays 48, while 100 becomes 24.
            val d = asDp(size, 24.dp).let { if (it.value > 64f) 24.dp else it }
            UiIcon(icon, asColor(tint), d, asModifier(modifier))
        }

    @JvmStatic
    fun drawNoData(modifier: Any?, spacing: Any?, color: Any?, content: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // The fixed "暂无数据" line comes first, and any caller content is placed below it in the same
        // centred column.
        Column(asModifier(modifier).fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            UiText("暂无数据", color = asColor(color, L8Grey))
            ColumnSlot(content)
        }
    }

    @JvmStatic
    fun L8StatusView(defaults: Any?, changed: Any?, composer: Any?, modifier: Any?) = renderIn(composer) {
        // Shows the same empty-state text, centred in a Box and always grey, with no content slot.
        Box(asModifier(modifier).fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            UiText("暂无数据", color = L8Grey)
        }
    }

    @JvmStatic
    fun ComposeComponents_drawLiveBadge(composer: Any?, changed: Any?) = renderIn(composer) {
        // clip comes before background, so the red fill gets the 4dp rounded corners.
        Box(Modifier.clip(RoundedCornerShape(4.dp)).background(L8Red).padding(horizontal = 6.dp, vertical = 2.dp)) {
            UiText("LIVE", color = Color.White, size = 10.sp, bold = true)
        }
    }

    @JvmStatic
    fun drawKeyButton(changed: Any?, composer: Any?, modifier: Any?, label: Any?, onClick: Any?) = renderIn(composer) {
        // Number-pad keys drawn this way are always outlined.
        UiButton(asText(label), asAction(onClick), asModifier(modifier), outlined = true)
    }

    @JvmStatic
    fun drawNumKey(label: Any?, onClick: Any?, modifier: Any?, variant: Any?, composer: Any?, changed: Any?, changed1: Any?) =
        L8NumKeyButton(label, onClick, modifier, variant, composer, changed, changed1)

    @JvmStatic
    fun L8NumKeyButton(label: Any?, onClick: Any?, modifier: Any?, variant: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) {
            // The Special variant is filled gold, and every other variant (including null) is
            // outlined with an unspecified colour.
            UiButton(asText(label), asAction(onClick), asModifier(modifier),
                color = if (variant == L8NumKeyVariant.Special) L8Gold else Color.Unspecified,
                outlined = variant != L8NumKeyVariant.Special)
        }

    /** A countdown from seconds to zero, one step a second. */
    @JvmStatic
    fun L8Countdown(modifier: Any?, seconds: Any?, color: Any?, onFinish: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        val total = asInt(seconds)
        // remember is keyed on total, so a new seconds value resets left and, through the keyed
        // LaunchedEffect below, restarts the countdown.
        var left by remember(total) { mutableIntStateOf(total) }
        LaunchedEffect(total) {
            // With seconds ≤ 0 the loop never runs, so onFinish fires as soon as the effect
            // starts.
            while (left > 0) {
                delay(1000)
                left -= 1
            }
            // If the countdown leaves the composition early, the effect's coroutine is cancelled
            // inside delay, so onFinish is not called.
            asAction(onFinish)()
        }
        // Formats the remaining seconds as mm:ss. For example, 125 seconds shows "02:05" and 9
        // shows "00:09".
        UiText("%02d:%02d".format(left / 60, left % 60), asModifier(modifier), asColor(color, L8Gold), bold = true)
    }

    @JvmStatic
    fun L8LotteryResultRow(
        title: Any?, subtitle: Any?, count: Any?, onClick: Any?, modifier: Any?, color: Any?, live: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = renderIn(composer) {
        // The whole row is clickable. The title and subtitle column takes the remaining width, and
        // the count is suffixed with "人", so 12 shows "12 人".
        Row(asModifier(modifier).fillMaxWidth().clickable(onClick = asAction(onClick)).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                UiText(asText(title), bold = true)
                UiText(asText(subtitle), color = L8Grey, size = 12.sp)
            }
            UiText("${asInt(count)} 人", color = asColor(color, L8Gold))
        }
    }

    @JvmStatic
    fun L8BetCellList(cellMapper: Any?, onCellClick: Any?, modifier: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        Row(asModifier(modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // There are always exactly these three cells. A cellMapper may relabel them, but
            // clicks still pass the raw type ("庄", "闲", "和") and not the label.
            for (type in listOf("庄", "闲", "和")) {
                @Suppress("UNCHECKED_CAST")
                val label = (cellMapper as? Function1<Any?, Any?>)?.invoke(type)?.let { itemText(it) } ?: type
                UiChip(label, false, { asHandler<Any?>(onCellClick)(type) }, Modifier.weight(1f))
            }
        }
    }

    // ---- bubbles and roads ----

    @Composable
    fun L8MessageBubble(author: String?, text: String, side: L8MessageBubbleSide, modifier: Modifier? = null, onLongPress: (() -> Unit)? = null) =
        Bubble(author, text, side == L8MessageBubbleSide.Right, modifier ?: Modifier)

    /**
     * secondaryText becomes the author line, and an empty string turns into null so no author line
     * is drawn.
     */
    @JvmStatic
    fun MessageBubble(text: Any?, secondaryText: Any?, side: Any?, modifier: Any?, extra: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { Bubble(asText(secondaryText).ifEmpty { null }, asText(text), side == L8MessageBubbleSide.Right, asModifier(modifier)) }

    @JvmStatic
    fun drawMessageBubble(content: Any?, source: Any?, side: Any?, replyText: Any?, onLongPress: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            // source is the author line and replyText the quoted line above the text. An empty
            // value for either becomes null and is omitted.
            Bubble(asText(source).ifEmpty { null }, asText(content), side == L8MessageBubbleSide.Right, Modifier,
                asText(replyText).ifEmpty { null })
        }

    /** A chat bubble: the author above received messages, mine on the right. */
    @Composable
    fun drawMessageBubbleContent(author: String?, text: String, mine: Boolean) = Bubble(author, text, mine, Modifier)

    /**
     * The author line is drawn only for others' messages. Mine are aligned right on L8Blue with
     * white text. Every bubble is capped at 280dp wide.
     */
    @Composable
    private fun Bubble(author: String?, text: String, mine: Boolean, modifier: Modifier, reply: String? = null) {
        Column(
            modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
        ) {
            if (author != null && !mine) UiText(author, color = L8Grey, size = 11.sp)
            Column(
                Modifier.widthIn(max = 280.dp).clip(RoundedCornerShape(12.dp))
                    .background(if (mine) L8Blue else MaterialTheme.colorScheme.surfaceVariant).padding(10.dp),
            ) {
                if (reply != null) UiText(reply, color = L8Grey, size = 12.sp)
                UiText(text, color = if (mine) Color.White else Color.Unspecified)
            }
        }
    }

    /** Colours of road results: banker red, player blue, tie green. */
    private fun roadColor(item: Any?): Color {
        // Banker is tested before player, so text matching both counts as banker. The words are
        // matched case-insensitively, but "B" and "P" must match exactly. For example,
        // "banker_win" is red, while "p" falls through to green.
        val s = itemText(item)
        return when {
            s.contains("庄") || s.contains("BANKER", true) || s == "B" -> L8Red
            s.contains("闲") || s.contains("PLAYER", true) || s == "P" -> L8Blue
            else -> L8Green
        }
    }

    /** The road sheet's grid: [dots] (road cells or results) laid out by the road [type] (GridCanvasLambda). */
    @JvmStatic
    fun drawRoadDots(dots: Any?, type: Any?, modifier: Any?, size: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // L8RoadCell items are kept as they are, L8RoadResult items are wrapped in a new
        // L8RoadCell, and anything else is dropped.
        val cells = asList(dots).mapNotNull { it as? L8RoadCell ?: (it as? L8RoadResult)?.let(::L8RoadCell) }
        // A type that is not an L8RoadType draws as BigRoad. The grid-line colour is passed as the
        // packed Color value converted to Long.
        val grid = GridCanvasLambda(asDp(size, 16.dp).value, L8Grey.copy(alpha = 0.3f).value.toLong(), type as? L8RoadType ?: L8RoadType.BigRoad, cells, palette)
        // The canvas fills the space it is given, and the grid lambda draws into its DrawScope.
        Canvas(asModifier(modifier).fillMaxSize()) { grid(this) }
    }

    @JvmStatic
    fun RoadGrid(items: Any?, onSelect: Any?, onToggle: Any?, modifier: Any?, type: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            Column(asModifier(modifier).fillMaxWidth()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.padding(4.dp)) {
                    // There is one chip per L8RoadType entry, highlighted when it equals type.
                    // Clicking a chip reports that entry to onSelect.
                    for (t in L8RoadType.entries) UiChip(t.label, t == type, { asHandler<Any?>(onSelect)(t) })
                }
                Row(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                    // Draws one 12dp dot per item, coloured by roadColor, all in a single
                    // non-wrapping row.
                    for (dot in asList(items)) Box(Modifier.size(12.dp).clip(CircleShape).background(roadColor(dot)))
                }
            }
        }

    @JvmStatic
    fun drawRoadTypeItem(type: Any?, selected: Any?, onClick: Any?, composer: Any?, changed: Any?) = renderIn(composer) {
        // An L8RoadType shows its label, and any other value shows its converted text.
        UiChip((type as? L8RoadType)?.label ?: asText(type), asBool(selected), asAction(onClick))
    }

    @JvmStatic
    fun drawPageDots(count: Any?, changed: Any?, composer: Any?, modifier: Any?) = renderIn(composer) {
        Row(asModifier(modifier), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The count is clamped to 0..20, so 35 draws 20 dots and -3 draws none. Only the first
            // dot is ever gold.
            repeat(asInt(count).coerceIn(0, 20)) { i ->
                Box(Modifier.size(6.dp).clip(CircleShape).background(if (i == 0) L8Gold else L8Grey.copy(alpha = 0.4f)))
            }
        }
    }
}

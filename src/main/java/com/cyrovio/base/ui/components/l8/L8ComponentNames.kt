@file:JvmName("L8ComponentNames")
@file:Suppress("FunctionName")

package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Other names the screens use for the design-system composables; each hands on to the one
// implementation in ComposeComponents, BetPanelComponents or PageScaffolds.

/** ComposeComponents under the name the security screens use. */
typealias CommonComponents = ComposeComponents

/** BetPanelComponents under the name the lock-screen password page uses. */
typealias Components = BetPanelComponents

/** Wallet form parts. */
object L8Components {
    @JvmStatic
    fun PrimaryButton(changed: Any?, composer: Any?, modifier: Any?, text: Any?, onClick: Any?, loading: Any?) =
        BetPanelComponents.L8PrimaryButton(changed, composer, modifier, text, onClick, loading)

    @JvmStatic
    fun InputField(defaults: Any?, changed: Any?, composer: Any?, modifier: Any?, value: Any?, hint: Any?, onValueChange: Any?) =
        ComposeComponents.L8TextField(changed, defaults, composer, modifier, value, hint, onValueChange)

    @JvmStatic
    fun PasswordField(onComplete: Any?, modifier: Any?, length: Any?, retryCount: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        BetPanelComponents.PasswordInput(onComplete, modifier, retryCount, null, composer, changed, defaults)
}

/** Wallet form parts under the name the currency rows use. */
object L8Widgets {
    @JvmStatic
    fun SubmitButton(changed: Any?, composer: Any?, modifier: Any?, text: Any?, onClick: Any?, loading: Any?) =
        BetPanelComponents.L8PrimaryButton(changed, composer, modifier, text, onClick, loading)

    @JvmStatic
    fun InputField(
        value: Any?, onValueChange: Any?, modifier: Any?, symbol: Any?, label: Any?, hint: Any?,
        composer: Any?, changed: Any?, defaults: Any?,
    ) = BetPanelComponents.L8CurrencyAmount(value, onValueChange, modifier, symbol, label, hint, composer, changed, defaults)
}

/** The info card for callers in compiled form. */
fun drawInfoCard(
    title: Any?, text: Any?, step: Any?, onClick: Any?, modifier: Any?, background: Any?, fullWidth: Any?,
    composer: Any?, changed: Any?, defaults: Any?,
) = ComposeComponents.drawInfoCard(title, text, step, onClick, modifier, background, fullWidth, composer, changed, defaults)

/** A page with inset handling whose content receives the page padding. */
@Composable
fun drawInsetScaffold(
    modifier: Modifier? = null,
    imePadding: Boolean = false,
    fitSystemBars: Boolean = true,
    edgeToEdge: Boolean = false,
    color: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) = L8ScaffoldFrame(null, null, modifier ?: Modifier, {}, color, edgeToEdge || !fitSystemBars, imePadding, content)

/** The same page with its content given as a compiled (Composer, Int) lambda object. */
@Composable
fun drawInsetScaffold(
    modifier: Modifier?,
    imePadding: Boolean,
    fitSystemBars: Boolean,
    edgeToEdge: Boolean,
    color: Color,
    content: Function2<Composer, Int, Unit>,
) = L8ScaffoldFrame(null, null, modifier ?: Modifier, {}, color, edgeToEdge || !fitSystemBars, imePadding) { Slot(content) }

/** A small label in color. */
@Composable
fun drawText(text: String, color: Color) = UiText(text, color = color, size = 11.sp)

/** A header row: back arrow, title and an optional right-hand slot given as a compiled lambda. */
@Composable
fun drawHeaderRow(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    rightContent: ((Composer, Int) -> Unit)? = null,
) = L8TitleBar(title, onBack, modifier) { RowSlot(rightContent) }

/** A switch: (checked, onCheckedChange, modifier, enabledFlag). */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier? = null, flag: Boolean = false) =
    ComposeComponents.drawSwitch(checked, onCheckedChange, modifier, flag)

/** A switch under the name the group member screens use. */
@Composable
fun AlphaToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier? = null) =
    ComposeComponents.drawSwitch(checked, onCheckedChange, modifier)



/**
 * The page for callers whose content takes the page padding and the height of the bottom inset
 * (the second value; zero here, as the frame already keeps clear of the system bars).
 */
@Composable
fun drawInsetScaffold(
    modifier: Modifier? = null,
    backgroundColor: Color,
    content: @Composable (PaddingValues, androidx.compose.ui.unit.Dp) -> Unit,
) = L8ScaffoldFrame(null, null, modifier ?: Modifier, {}, backgroundColor) { padding -> content(padding, 0.dp) }

/** The viewer list sheet of a live room. */
object ViewerListSheet {
    @JvmStatic
    fun ViewerList(count: Any?, viewers: Any?, onDismiss: Any?, onViewerClick: Any?, modifier: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) {
            androidx.compose.foundation.layout.Column(asModifier(modifier)) {
                UiSheetHeader("观众 (${asInt(count)})", asAction(onDismiss))
                UiTextList(asList(viewers), { asHandler<Any?>(onViewerClick)(it) })
            }
        }
}

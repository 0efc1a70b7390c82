/*
 * Defines the small shared composables and palette colours that the bet panels, room parts and
 * component facades are assembled from. UiText is the base most other parts draw their text with.
 * Color.Unspecified acts as "no colour given" and each part resolves it on its own: the theme's
 * onSurface for text and icons, gold for chips, blue for circles and default colours for filled
 * buttons. UiTextList turns arbitrary items into lines through itemText. UiKeypad is a grid of
 * outlined UiButtons that reports each key's string to the caller, which owns the typed value.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Building blocks of BetPanelComponents and ComposeComponents.

internal val L8Gold = Color(0xFFE8B84A)
/**
 * Red, blue and green are also the banker, player and tie colours of the road strip in
 * L8RoomParts; grey marks secondary text such as right-hand values and the empty-list notice.
 */
internal val L8Red = Color(0xFFE5484D)
internal val L8Blue = Color(0xFF3E7BFA)
internal val L8Green = Color(0xFF2DB36A)
internal val L8Grey = Color(0xFF8A8F99)

/**
 * Resolves an Unspecified colour to the theme's onSurface, so text is never drawn in an unresolved
 * colour. bold maps to SemiBold rather than Bold, and maxLines is unlimited by default.
 */
@Composable
internal fun UiText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: TextUnit = 14.sp,
    bold: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = if (color == Color.Unspecified) MaterialTheme.colorScheme.onSurface else color,
        fontSize = size,
        fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
        maxLines = maxLines,
    )
}

/**
 * An outlined button ignores color entirely. A filled button keeps the default ButtonDefaults
 * colours when color is Unspecified and otherwise only replaces the container colour, leaving the
 * content colour to the defaults.
 */
@Composable
internal fun UiButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    outlined: Boolean = false,
) {
    if (outlined) {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    } else {
        val colors = if (color == Color.Unspecified) ButtonDefaults.buttonColors()
        else ButtonDefaults.buttonColors(containerColor = color)
        Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) { Text(text) }
    }
}

@Composable
internal fun UiTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}

/**
 * A single-line field that always fills the width. An empty label removes the label slot instead
 * of showing blank text. A maxLength of 0 or below means no limit.
 */
@Composable
internal fun UiField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String = "",
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = 0,
    password: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    // An edit that would pass maxLength is dropped whole rather than cut short. With maxLength 6,
    // pasting 8 characters leaves the field at its old value, because onValueChange is never
    // called.
    OutlinedTextField(
        value = value,
        onValueChange = { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        label = if (label.isEmpty()) null else ({ Text(label) }),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = trailing,
    )
}

/** A rounded chip; selected chips are filled with color. */
@Composable
internal fun UiChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = L8Gold,
    enabled: Boolean = true,
) {
    // The default parameter only covers an omitted color; a caller passing Unspecified explicitly
    // is also given gold here.
    val tint = if (color == Color.Unspecified) L8Gold else color
    // clip comes before background and border, so the fill and the outline share the rounded
    // shape. clickable comes before padding, so the padding area is part of the tap target.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) tint else Color.Transparent)
            .border(1.dp, tint, RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Selected chips show white bold text on the filled tint; unselected ones show tinted text
        // on a transparent background.
        UiText(text, color = if (selected) Color.White else tint, size = 13.sp, bold = selected)
    }
}

/** A label on the left and a value on the right. */
@Composable
internal fun UiLabelValue(label: String, value: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // The clickable modifier is only added when onClick is given, so display-only rows get no
    // ripple or click semantics.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes all the spare width, which pushes the value to the right edge.
        UiText(label, modifier = Modifier.weight(1f))
        UiText(value, color = L8Grey)
    }
}

@Composable
internal fun UiCircle(
    text: String,
    color: Color,
    size: Dp = 40.dp,
    textColor: Color = Color.White,
    modifier: Modifier = Modifier,
) {
    // An Unspecified colour falls back to blue, the same colour the road strip uses for the player
    // side.
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(if (color == Color.Unspecified) L8Blue else color),
        contentAlignment = Alignment.Center,
    ) {
        // The text size follows the diameter at 40%: the default 40dp gives 16sp, and a 20dp
        // avatar gives 8sp. The text is held to one line.
        UiText(text, color = textColor, size = (size.value * 0.4f).sp, bold = true, maxLines = 1)
    }
}

@Composable
internal fun UiIcon(icon: Any?, tint: Color = Color.Unspecified, size: Dp = 24.dp, modifier: Modifier = Modifier) {
    // Any icon that is not an ImageVector, null included, is replaced by an empty spacer of the
    // same size, so the surrounding layout does not shift.
    if (icon is ImageVector) {
        Icon(
            icon,
            contentDescription = null,
            modifier = modifier.size(size),
            tint = if (tint == Color.Unspecified) MaterialTheme.colorScheme.onSurface else tint,
        )
    } else {
        Spacer(modifier.size(size))
    }
}

/** A titled card with rows of text. */
@Composable
internal fun UiCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The first 8dp padding is an outer margin applied before the clip. The 12dp padding after the
    // background is the inner spacing around the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) { content() }
}

/** A list of texts, one per item, each taken from the item's own text. */
@Composable
internal fun UiTextList(items: List<Any?>, onClick: ((Any?) -> Unit)? = null, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // An empty list shows only the placeholder line; the loop below then adds nothing.
        if (items.isEmpty()) {
            UiText("暂无数据", modifier = Modifier.fillMaxWidth().padding(24.dp), color = L8Grey)
        }
        for (item in items) {
            UiText(
                itemText(item),
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (onClick != null) Modifier.clickable { onClick(item) } else Modifier)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}

/** The text a list item shows: the text itself, a chat line, an order, a viewer's name, pair values, or the item's own string form. */
internal fun itemText(item: Any?): String = when (item) {
    // Branches are checked in order, so a String is taken by CharSequence. Map entries and Pairs
    // both render as their two values separated by two spaces, and null renders as an empty
    // string.
    null -> ""
    is CharSequence -> item.toString()
    is L8ChatMessage -> "${item.senderName}: ${item.content}"
    is L8OrderItem -> "${item.betLabel}  ${item.timestamp}"
    is L8ViewerItem -> item.viewerName
    is Pair<*, *> -> "${item.first}  ${item.second}"
    is Map.Entry<*, *> -> "${item.key}  ${item.value}"
    else -> item.toString()
}

@Composable
internal fun UiSheetHeader(title: String, onClose: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UiText(title, modifier = Modifier.weight(1f), size = 16.sp, bold = true)
        // The close button appears only when a close callback is given.
        if (onClose != null) UiTextButton("关闭", onClose)
    }
}

/** A row of digit keys 1-9, 0 and delete. */
@Composable
internal fun UiKeypad(onKey: (String) -> Unit, enabled: Boolean = true) {
    // Four rows of three keys. Each key's text is passed to onKey as it is, so the caller must
    // handle "00" and "删除" as well as single digits.
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("00", "0", "删除"))
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        for (row in rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.fillMaxWidth()) {
                for (key in row) {
                    // Keys are always outlined, so UiButton's color does not apply; enabled
                    // disables the whole pad at once.
                    UiButton(key, { onKey(key) }, Modifier.weight(1f), enabled = enabled, outlined = true)
                }
            }
        }
    }
}

/**
 * Both width and height are set, so one gap works as spacing in a Row or a Column.
 */
@Composable
internal fun UiGap(size: Dp = 8.dp) = Spacer(Modifier.height(size).width(size))

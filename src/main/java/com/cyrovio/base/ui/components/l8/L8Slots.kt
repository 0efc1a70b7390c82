package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Helpers of the design-system holders. Many callers are in compiled form: they hand over the
// composer themselves and pass values as the bytecode holds them (a Color as its packed Long, a Dp
// as a Float, a lambda slot as a (Composer, Int) -> Unit). These helpers take such values back.

/** Runs content in the composition of composer, as the runtime runs a composable lambda. */
@Suppress("UNCHECKED_CAST")
internal fun renderIn(composer: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, 1)
}

/**
 * Runs content in a restart group of composer whose recomposition calls [restart], the part's compiled restart
 * lambda, as a compiled composable sets its scope's update block.
 */
@Suppress("UNCHECKED_CAST")
internal fun renderIn(composer: Any?, key: Int, restart: Function2<*, *, *>, content: @Composable () -> Unit) {
    val group = (composer as Composer).startRestartGroup(key)
    (content as (Composer, Int) -> Unit)(group, 1)
    group.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/**
 * Draws row [index] of the rows that [rows] adds to a lazy list (an items(list) { ... } of the
 * readable screens), in the composition of composer: how a compiled per-index item content hands
 * on to the readable rows.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun renderRowIn(composer: Any?, scope: LazyItemScope, index: Int, rows: LazyListScope.() -> Unit) {
    var row: (@Composable LazyItemScope.(Int) -> Unit)? = null
    object : LazyListScope {
        override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
            row = itemContent
        }

        override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) = Unit
    }.rows()
    renderIn(composer) { row?.invoke(scope, index) }
}

/** Calls a slot given as a composable lambda or a compiled (Composer, Int) lambda. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun Slot(slot: Any?) {
    when (slot) {
        null -> Unit
        is Function2<*, *, *> -> (slot as Function2<Composer, Int, Any?>)(currentComposer, 0)
        is Function3<*, *, *, *> -> (slot as Function3<Any?, Composer, Int, Any?>)(null, currentComposer, 0)
    }
}

/** Calls a slot that takes a receiver or argument (RowScope, ColumnScope, PaddingValues...). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun Slot(slot: Any?, argument: Any?) {
    when (slot) {
        null -> Unit
        is Function3<*, *, *, *> -> (slot as Function3<Any?, Composer, Int, Any?>)(argument, currentComposer, 0)
        is Function2<*, *, *> -> (slot as Function2<Composer, Int, Any?>)(currentComposer, 0)
    }
}

@Composable
internal fun RowScope.RowSlot(slot: Any?) = Slot(slot, this)

@Composable
internal fun ColumnScope.ColumnSlot(slot: Any?) = Slot(slot, this)

@Composable
internal fun PaddingSlot(slot: Any?, padding: PaddingValues) = Slot(slot, padding)

/** A colour passed as Color or as its packed value; 0 (the compiled default) means unspecified. */
internal fun asColor(value: Any?, default: Color = Color.Unspecified): Color = when (value) {
    is Color -> value
    is Long -> if (value == 0L) default else Color(value.toULong())
    else -> default
}

internal fun asModifier(value: Any?): Modifier = value as? Modifier ?: Modifier

internal fun asText(value: Any?): String = when (value) {
    null -> ""
    is CharSequence -> value.toString()
    else -> value.toString()
}

internal fun asBool(value: Any?, default: Boolean = false): Boolean = value as? Boolean ?: default

internal fun asInt(value: Any?, default: Int = 0): Int = (value as? Number)?.toInt() ?: default

internal fun asLong(value: Any?, default: Long = 0L): Long = (value as? Number)?.toLong() ?: default

/** A size passed as Dp or as its Float value; 0 means the default. */
internal fun asDp(value: Any?, default: Dp): Dp = when (value) {
    is Dp -> if (value.value == 0f) default else value
    is Number -> if (value.toFloat() == 0f) default else value.toFloat().dp
    else -> default
}

/** A click handler given as a Function0; null does nothing. */
@Suppress("UNCHECKED_CAST")
internal fun asAction(value: Any?): () -> Unit = {
    (value as? Function0<Any?>)?.invoke()
}

/** A value handler given as a Function1. */
@Suppress("UNCHECKED_CAST")
internal fun <T> asHandler(value: Any?): (T) -> Unit = { v ->
    (value as? Function1<Any?, Any?>)?.invoke(v)
}

/** A list argument; anything else is an empty list. */
internal fun asList(value: Any?): List<Any?> = when (value) {
    is List<*> -> value
    is Iterable<*> -> value.toList()
    is Array<*> -> value.toList()
    else -> emptyList()
}

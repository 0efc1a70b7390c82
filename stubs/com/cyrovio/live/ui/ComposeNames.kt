// Stands in for Compose names as ComposeSlotLambda's compiled bodies call them: RowScope.a(modifier, weight, fill)
// = Modifier.weight in the row, and State.getValue() = the state's value (the Java getter).
package com.cyrovio.live.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

internal fun <T> State<T>.getValue(): T = value

@file:JvmName("LoginComposablesKt")
@file:JvmMultifileClass

package com.cyrovio.login.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The tab label row (LabeledValueRow) as the Java content lambdas call it: (changed, composer,
 * modifier, label, onClick, selected); a selected label is bold with its indicator bar.
 */
@Suppress("UNUSED_PARAMETER")
fun LabeledValueRow(changed: Int, composer: Composer, modifier: Modifier, label: String, onClick: () -> Unit, selected: Boolean) =
    renderIn(composer) { LabeledValueRow(label, selected, modifier, onClick) }

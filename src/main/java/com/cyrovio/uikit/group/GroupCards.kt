@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import androidx.compose.runtime.Composer
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * [ContentCard] in compiled form, as the group settings items call it (the caller's composer):
 * [content] is a composable lambda (composer, changed).
 */
fun card(content: Any, composer: Composer, changed: Int) = renderIn(composer) { ContentCard(content) }

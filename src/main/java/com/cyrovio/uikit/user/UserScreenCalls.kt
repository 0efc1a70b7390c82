package com.cyrovio.uikit.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The card box of the user screens ([showContentBox] of UserScreens.kt) for compiled lambdas that
 * hold the composer by hand (ConversationMenuLambda's card rows): [content] drawn inside it.
 */
@Suppress("UNCHECKED_CAST")
fun showContentBox(content: ComposableLambda, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        showContentBox { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 1) }
    }
    (body as (Composer, Int) -> Unit)(composer, 1)
}

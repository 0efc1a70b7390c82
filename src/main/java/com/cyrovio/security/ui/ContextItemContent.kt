package com.cyrovio.security.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.renderIn
import theme.Dimens

/**
 * A list item of the security page built on [context]; [kind] picks it. 5: the password card, a
 * spacer and the login and chat password rows (SecurityScreenLambdas kind 8) in a card.
 */
class ContextItemContent(val context: Context, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      renderIn(composer) { Spacer(Modifier.height(Dimens.itemSpacing)) }
      SecurityScreens.wrappedContent(
        composableLambda(composer, -1140420427, true, SecurityScreenLambdas(context, 8)),
        composer,
        6,
      )
    }
  }
}

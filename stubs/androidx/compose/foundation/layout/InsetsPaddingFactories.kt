// Stand-ins for the compiled lambda classes the callers name
// WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1 and
// ...$imePadding$$inlined$windowInsetsPadding$1 (reached through an import alias): the
// Modifier.composed factories of navigationBarsPadding() and imePadding().
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class NavigationBarsPaddingFactory : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.navigationBarsPadding()
}

class ImePaddingFactory : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.imePadding()
}

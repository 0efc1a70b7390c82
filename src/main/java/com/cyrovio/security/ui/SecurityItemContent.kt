package com.cyrovio.security.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.uikit.user.GroupMemberNavAction
import theme.Dimens
import widgets.SettingWidgets

/** Action button item; its click handler is remembered per context and key. */
class SecurityItemContent(val context: Context, val key: String) : (LazyItemScope, Composer, Int) -> Unit {
  /** 1 (the two-argument form): the "添加" row; 2: the group's blacklist and removed-members card, [key] its group number. */
  var kind = 1
    private set

  constructor(context: Context, kind: Int, key: String) : this(context, key) {
    this.kind = kind
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if (kind == 2) {
      // The group settings page's card, drawn as SecurityItemContent3 draws it.
      SecurityItemContent3(context, key).invoke(scope, composer, changed)
      return
    }
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Both checks always run so each keeps its slot. context is compared by instance and key by
      // equality, and a change in either rebuilds the handler.
      val inputsChanged = composer.changedInstance(context) or composer.changed(key)
      var onClick = composer.rememberedValue()
      if (inputsChanged || onClick == Composer.Empty) {
        onClick = GroupMemberNavAction(context, 1, key)
        composer.updateRememberedValue(onClick)
      }
      SettingWidgets.actionButton(onClick as () -> Unit, composer, 0)
    }
  }
}

/** Spacer followed by the device lock content. */
class SecurityItemContent2(val key: String, val context: Context) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      renderIn(composer) { Spacer(Modifier.height(Dimens.itemSpacing)) }
      // The fixed lambda key lets recomposition reuse the same DeviceLockContent group below the
      // spacer.
      SecurityScreens.wrappedContent(
        composableLambda(composer, 336929294, true, DeviceLockContent(key, context)),
        composer,
        6,
      )
    }
  }
}

/** Device lock content wrapped in a settings section. */
class SecurityItemContent3(val context: Context, val key: String) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The fixed lambda key lets recomposition reuse the same DeviceLockContent group inside the
      // section.
      SettingWidgets.section(
        composableLambda(composer, -1326019575, true, DeviceLockContent(context, key)),
        composer,
        6,
      )
    }
  }
}

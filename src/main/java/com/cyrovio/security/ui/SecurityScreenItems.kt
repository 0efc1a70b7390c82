/*
 * Each class here is a function object that a lazy list, lazy grid or column calls as the body of
 * one item, and it draws that item through the Compose runtime directly. Every invoke first checks
 * whether it may skip and, if it can, jumps to the end of its group so the earlier output is kept.
 * Otherwise it emits its layout. Click handlers and list content are cached in the composer's
 * slots with rememberedValue and updateRememberedValue, and they are rebuilt only when the inputs
 * they were keyed on change. Because those slots are read by position, the order of the remember
 * blocks must stay the same from one composition to the next.
 */
package com.cyrovio.security.ui

import android.content.Context
import android.view.View
import androidx.activity.r_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.b_2 as Alignment
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.renderIn
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.t_2 as FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import callbacks.EntryAction
import com.cyrovio.advanced.ui.ScreenContentLambda
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.uikit.chat.search.image.ImageSearchClearAction
import com.cyrovio.uikit.chat.search.image.ImageSearchCountSync
import com.cyrovio.uikit.chat.search.image.ImageSearchLoaded
import com.cyrovio.uikit.chat.search.image.SearchImageLazyContent
import com.cyrovio.uikit.chat.search.image.ShowSearchBar
import com.cyrovio.uikit.group.card
import com.cyrovio.uikit.user.AvatarViewFactory
import palette.AppColors
import theme.Corners
import theme.Dimens
import theme.FontSizes
import theme.Sizes

/**
 * Screen protection list item: a title, the toggle content and a hint that screenshots
 * and screen recording are blocked while it is on.
 */
class SecurityScreenItems(
  val context: Context,
  val switchState: MutableState<Int?>,
  val setting: UserInfoSetting,
  val loadingState: MutableState<Int?>,
  val userId: String,
) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // Skips only when the masked flag bits equal 16 and the composer reports skipping. In every
    // other case the item is drawn again.
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The spacer, title, toggle and hint are emitted in this order, which sets their order from
      // top to bottom.
      renderIn(composer) { Spacer(Modifier.height(Dimens.itemSpacing)) }
      SecurityScreens.subtitleText("屏幕保护", composer, 6)
      // The toggle content is wrapped in composableLambda with a fixed key, so the wrapper keeps
      // its identity across recompositions.
      SecurityScreens.wrappedContent(
        composableLambda(composer, -1875486643, true, ScreenContentLambda(context, switchState as MutableState<Boolean>, setting, loadingState as MutableState<Boolean>, userId)),
        composer,
        6,
      )
      SecurityScreens.subtitleText("开启后,不可在应用内截屏或录制屏幕", composer, 6)
    }
  }
}

/**
 * Grid item for one image search result; the click handlers are remembered per entry,
 * context and activity.
 */
class SecurityScreenItems2(
  val entry: ImageSearchLoaded,
  val context: Context,
  val activity: r_2,
  val selectedIndex: MutableState<Int?>,
  val clearAll: MutableState<Int?>,
) : (LazyGridItemScope, Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val uri = entry.item.url
      val value = selectedIndex.value
      val index = entry.index
      // The result is true only for the selected entry. For example, a selected value of 3 and an
      // entry index of 3 give true, while a null selection or any other index gives false.
      val shouldShow = value != null && value == index
      val entryChanged = composer.changedInstance(entry)
      // This is the first of five remembered handlers. Each rememberedValue call reads the next
      // slot, so inserting or reordering a block would hand a handler to the wrong slot.
      var previewAction = composer.rememberedValue()
      if (entryChanged || previewAction == Composer.Empty) {
        previewAction = ImageSearchCountSync(entry, clearAll, 0)
        composer.updateRememberedValue(previewAction)
      }
      // This is a separate changedInstance check with its own slot, not a repeat of the check
      // above. It decides whether the select handler is rebuilt when the entry object is replaced.
      val entryChangedAgain = composer.changedInstance(entry)
      var selectAction = composer.rememberedValue()
      if (entryChangedAgain || selectAction == Composer.Empty) {
        selectAction = ImageSearchCountSync(entry, selectedIndex, 1)
        composer.updateRememberedValue(selectAction)
      }
      // This handler has no key, so it is built on first composition and then kept for the life of
      // the item, even when the entry changes.
      var clearAction = composer.rememberedValue()
      if (clearAction == Composer.Empty) {
        clearAction = ImageSearchClearAction(selectedIndex, 0)
        composer.updateRememberedValue(clearAction)
      }
      // Either a new context or a new entry rebuilds this handler, because it captures both of
      // them.
      val contextChanged = composer.changedInstance(context) or composer.changedInstance(entry)
      var contextAction = composer.rememberedValue()
      if (contextChanged || contextAction == Composer.Empty) {
        contextAction = EntryAction(entry, 5, selectedIndex, context)
        composer.updateRememberedValue(contextAction)
      }
      // The same rule applies here with the activity in place of the context.
      val activityChanged = composer.changedInstance(activity) or composer.changedInstance(entry)
      var activityAction = composer.rememberedValue()
      if (activityChanged || activityAction == Composer.Empty) {
        activityAction = EntryAction(entry, 6, selectedIndex, activity)
        composer.updateRememberedValue(activityAction)
      }
      // The five handlers are passed in the order they were built.
      ShowSearchBar(
        uri,
        shouldShow,
        previewAction as () -> Unit,
        selectAction as () -> Unit,
        clearAction as () -> Unit,
        contextAction as () -> Unit,
        activityAction as () -> Unit,
        composer,
        24576,
      )
    }
  }
}

/** Group settings card built from the given states. */
class SecurityScreenItems3(
  val groupId: String,
  val editingState: MutableState<*>,
  val inputState: MutableState<*>,
  val dialogState: MutableState<*>,
  val resultState: MutableState<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The card is the outer container. The state holders are handed to its content unchanged,
      // and the trailing 11 picks which ScreenContentLambda form is used.
      card(
        composableLambda(composer, -1929094828, true, ScreenContentLambda(groupId, editingState, inputState, dialogState, resultState, 11)),
        composer,
        6,
      )
    }
  }
}

/** Group settings card built from the given context and texts. */
class SecurityScreenItems4(
  val groupId: String,
  val context: Context,
  val title: String,
  val memberId: String,
  val dialogState: MutableState<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // This mirrors the card above, but it is built from the context and texts, with 12 as the
      // trailing argument.
      card(
        composableLambda(composer, -220015912, true, ScreenContentLambda(groupId, context, title, memberId, dialogState, 12)),
        composer,
        6,
      )
    }
  }
}

/**
 * Profile card: avatar, name and, when present, the nickname and the chat id.
 */
class SecurityScreenItems5(
  val colors: AppColors,
  val avatar: String,
  val name: String,
  val nickname: String?,
  val chatId: String,
) : (LazyItemScope, Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else renderIn(composer) {
      // The order of the modifiers matters. The first two paddings make the outer margin, clip and
      // background then shape the card, and the last padding insets the content inside the card.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = Dimens.itemSpacing)
          .padding(horizontal = Dimens.contentPadding)
          .clip(RoundedCornerShape(Corners.card))
          .background(colors.cardBackground)
          .padding(Dimens.contentPadding)
      ) {
        Row(verticalAlignment = Alignment.k) {
          val avatarChanged = composer.changed(avatar)
          var factory = composer.rememberedValue()
          // The factory is keyed on the avatar string alone, so a change of name or nickname keeps
          // the same factory instance.
          if (avatarChanged || factory == Composer.Empty) {
            factory = AvatarViewFactory(avatar, 1)
            composer.updateRememberedValue(factory)
          }
          AndroidView(factory = factory as (Context) -> View, modifier = Modifier.size(Sizes.avatar))
          Spacer(Modifier.size(Dimens.itemSpacing))
          // The weight gives this column the row width left over after the avatar and spacer. A
          // long name is therefore cut off instead of pushing past the edge.
          Column(Modifier.weight(1f)) {
            // A name that does not fit on one line ends in an ellipsis, because wrapping is off
            // and only one line is allowed.
            Text(
              text = name,
              color = colors.textPrimary,
              fontSize = FontSizes.title,
              fontWeight = FontWeight.f,
              overflow = TextOverflow.Ellipsis,
              softWrap = false,
              maxLines = 1,
            )
            // A null or empty nickname hides both the spacer and the line, so no blank gap is left
            // behind.
            if (nickname != null && nickname.length != 0) {
              Spacer(Modifier.height(Dimens.textSpacing))
              Text(text = "昵称:" + nickname, color = colors.textSecondary, fontSize = FontSizes.body)
            }
            // The chat id line and its spacer appear only when the id has at least one character.
            if (chatId.length > 0) {
              Spacer(Modifier.height(Dimens.textSpacing))
              Text(text = "聊吧号:" + chatId, color = colors.textTertiary, fontSize = FontSizes.body)
            }
          }
        }
      }
    }
  }
}

/** Bottom sheet content for choosing a currency: a title and the currency list. */
class SecurityScreenItems6(
  val currencies: List<*>,
  val selectedCurrency: MutableState<*>,
  val visibleState: MutableState<*>,
  val currencyInfo: Map<*, *>,
  val colors: AppColors,
) : (ColumnScope, Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else renderIn(composer) {
      Text(
        text = "选择货币",
        modifier = Modifier.padding(horizontal = Dimens.contentPadding, vertical = Dimens.titleVerticalPadding),
        color = colors.textPrimary,
        fontSize = FontSizes.sheetTitle,
        fontWeight = FontWeight.d,
      )
      // visibleState is not a key: the list content is only rebuilt for the other inputs
      val inputsChanged = composer.changedInstance(currencies) or composer.changed(selectedCurrency) or
        composer.changedInstance(currencyInfo) or composer.changedInstance(colors)
      var content = composer.rememberedValue()
      // The list and the map are compared by instance. A new list holding the same currencies
      // still rebuilds the content, whereas selectedCurrency is compared with changed.
      if (inputsChanged || content == Composer.Empty) {
        val listContent = SearchImageLazyContent(currencies, selectedCurrency, visibleState, currencyInfo, colors)
        // The new content is stored before it is used, so the next composition finds it in this
        // slot.
        composer.updateRememberedValue(listContent)
        content = listContent
      }
      // LazyColumn runs the remembered builder to lay out the currency rows.
      LazyColumn(content = content as LazyListScope.() -> Unit)
      // This spacer keeps a gap below the list at the bottom of the sheet.
      Spacer(Modifier.height(Dimens.contentPadding))
    }
  }
}

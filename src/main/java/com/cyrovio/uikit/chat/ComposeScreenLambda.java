/*
 * Draws one of eight screen pieces when composed, chosen by $kind. These are the chat-selection
 * screen for a ChooseChatActivity, a themed text label, an error banner, and renderers for video,
 * text, GIF, whole-message and image content. Kinds 0 and 1 look at the changed flags and may skip
 * recomposition. Kind 0 also remembers three callbacks keyed on the activity instance, so they are
 * rebuilt only when that instance changes. The other kinds forward straight to their composable.
 */
package com.cyrovio.uikit.chat;

import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyrovio.base.msg.model.WKGifContent;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.msgmodel.WKImageContent;
import com.cyrovio.imsdk.msgmodel.WKMessageContent;
import com.cyrovio.imsdk.msgmodel.WKVideoContent;

import kotlin.Unit;
import app.channel.LabeledText;
import style.AppColors;
import app.theme.AppTheme;

public final class ComposeScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final Object $content;

    /**
     * $content must match the cast of the chosen kind: ChooseChatActivity for 0, LabeledText for
     * 1, String for 2, WKVideoContent for 3, WKMessageContent for 4, WKGifContent for 5, WKMsg for
     * 6, and WKImageContent for any other kind.
     */
    public ComposeScreenLambda(Object obj, int kind) {
        this.$kind = kind;
        $content = obj;
    }

    public ComposeScreenLambda(Object obj, int changed, int kind) {
        this.$kind = kind;
        $content = obj;
    }

    @Override
    public final Object invoke(final Object composerObj, final Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.$kind) {
            case 0: {
                ChooseChatActivity it = (ChooseChatActivity) $content;
                Composer composer = (Composer) composerObj;
                // skip when the composer reports nothing changed
                if ((((Integer) changed).intValue() & 3) == 2) {
                    int stableFlag = ChooseChatActivity.$stable;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Skipping is considered only when (changed & 3) == 2. For example, changed 2
                    // while the composer is skipping returns at once, whereas changed 3 gives 3 &
                    // 3 = 3 and always recomposes.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.snapshots.SnapshotStateList conversations = it.conversations;
                androidx.compose.runtime.snapshots.SnapshotStateList selectedIds = it.selectedIds;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The three remember slots are read in a fixed order through rememberedValue, so
                // reordering or removing one block shifts which stored callback each later read
                // gets back.
                boolean changedFirst = composerImpl.changedInstance(it);
                Object first = composerImpl.rememberedValue();
                java.lang.Object empty = androidx.compose.runtime.i_2.a;
                // A new callback is built when the slot still holds the value in empty or when
                // changedInstance reports a different activity. Otherwise the remembered callback
                // is reused across recompositions.
                if (changedFirst || first == empty) {
                    first = new ChooseChatActivity$onCreate$1$1$1(it);
                    composerImpl.updateRememberedValue(first);
                }
                boolean changedSecond = composerImpl.changedInstance(it);
                Object second = composerImpl.rememberedValue();
                if (changedSecond || second == empty) {
                    second = new ChooseChatActivity$onCreate$1$2$1(it);
                    composerImpl.updateRememberedValue(second);
                }
                boolean changedThird = composerImpl.changedInstance(it);
                Object third = composerImpl.rememberedValue();
                if (changedThird || third == empty) {
                    third = new ChooseChatActivity$onCreate$1$3$1(it);
                    composerImpl.updateRememberedValue(third);
                }
                // The remembered callbacks go in as first, second and third, which are built from
                // the ChooseChatActivity$onCreate$1$1$1, $1$2$1 and $1$3$1 classes in that order.
                ChatDetailScreenKt.ChatSelectionScreen(conversations, selectedIds, (kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, (kotlin.jvm.functions.Function0) third, composerImpl, 0);
                return unit;
            }
            case 1: {
                LabeledText labeledText = (LabeledText) $content;
                Composer composer = (Composer) composerObj;
                if ((((Integer) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The text colour is looked up through ChatComposables.themeTextColor with the
                // current composer, and the style comes from AppColors.textStyle.
                o7_2.b(labeledText.text, null, ChatComposables.themeTextColor(composer), AppColors.textStyle, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                return unit;
            }
            case 2: {
                final String str = (String) $content;
                // Kinds 2 and up do not check skipping here; each one passes flags built from 1 to
                // its composable.
                ChatDetailComponents.errorBanner(str, (Composer) composerObj, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            case 3: {
                final WKVideoContent robustVideoContent = (WKVideoContent) $content;
                ChatMessageItem.renderVideoContent(robustVideoContent, (Composer) composerObj, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            case 4: {
                final WKMessageContent robustMessageContent = (WKMessageContent) $content;
                ChatMessageItem.renderTextContent(robustMessageContent, (Composer) composerObj, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            case 5: {
                final WKGifContent robustGifContent = (WKGifContent) $content;
                ChatMessageItem.renderGifContent(robustGifContent, (Composer) composerObj, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            case 6: {
                final WKMsg wkMsg = (WKMsg) $content;
                ChatMessageItem.renderMessageContent(wkMsg, (Composer) composerObj, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            // Any kind above 6 lands here and needs a WKImageContent.
            default: {
                final WKImageContent robustImageContent = (WKImageContent) $content;
                ChatMessageItem.renderImageContent(robustImageContent, (Composer) composerObj, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
        }
    }
}

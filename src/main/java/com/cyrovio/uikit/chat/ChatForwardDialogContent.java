/*
 * Supplies composable content in three forms chosen by kind, with the generic fields holding
 * different types in each form. Kinds 0 and 1 show an image gallery through
 * ChatMessageItem.showImageGallery, passing a title, a URL list and a boolean. Kind 0 builds its
 * close action from the captured activity, while kind 1 takes a ready Function0. Kind 2 draws the
 * confirm text of a selection dialog, which is clickable only while enabled.
 */
package com.cyrovio.uikit.chat;

import androidx.compose.material3.o7_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shape.CornerShape;
import shape.CornerShapes;
import style.AppColors;
import style.Dimens;
import app.task.MapUtils;
import app.theme.ThemeColors;

public final class ChatForwardDialogContent implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        java.lang.Object empty = androidx.compose.runtime.i_2.a;
        Unit unit = Unit.INSTANCE;
        final Object action = onAction;
        final Object list = items;
        final Object content2 = content;
        switch (kind) {
            default: {
                // Kind 2 is set only by the four-argument selection constructor and lands in
                // default; here content is the selection list, items is the colors and onAction is
                // the confirm callback.
                final androidx.compose.runtime.snapshots.SnapshotStateList selected = (androidx.compose.runtime.snapshots.SnapshotStateList) content2;
                final ThemeColors themeColors = (ThemeColors) list;
                final Function0 onClick = (Function0) action;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                final int changed = ((Integer) p1).intValue();
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.Composer skipComposer = (androidx.compose.runtime.Composer) composer;
                    if (skipComposer.getSkipping()) { skipComposer.skipToGroupEnd(); return unit; }
                }
                // Confirm label shows the selection count when anything is selected
                final String text = selected.isEmpty() ? "确定" : MapUtils.concat(selected.size(), "确定(", ")");
                final boolean enabled = expanded;
                // Disabled text takes textDisabled and, further down, gets no click modifier, so a
                // disabled label does nothing when tapped.
                final long textColor = enabled ? themeColors.textEnabled : themeColors.textDisabled;
                final long fontSize = AppColors.textSize;
                final androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.t_2.d;
                final CornerShape shape = CornerShapes.rounded(Dimens.cornerRadius);
                androidx.compose.ui.Modifier baseMod = androidx.compose.ui.n_2.a;
                final androidx.compose.ui.Modifier shapedMod = androidx.compose.ui.draw.f.a(baseMod, shape);
                androidx.compose.ui.Modifier modifier;
                final androidx.compose.runtime.Composer inner;
                // Each branch opens its own replace group with a distinct key, and the single
                // endReplaceGroup after the if closes whichever group was opened; a branch that
                // did not call startReplaceGroup would leave the groups unbalanced.
                if (enabled) {
                    inner = (androidx.compose.runtime.Composer) composer;
                    inner.startReplaceGroup(-2076582056);
                    boolean clickable = inner.changed(onClick);
                    Object click = inner.rememberedValue();
                    // The click wrapper is a ChatUnitAction of kind 5 that just calls onClick, and
                    // it is rebuilt only when onClick changes or the slot holds i_2.a.
                    if (clickable || click == empty) {
                        click = new ChatUnitAction(onClick, 5);
                        inner.updateRememberedValue(click);
                    }
                    modifier = androidx.compose.foundation.f.k(7, baseMod, null, (Function0) click, false);
                } else {
                    inner = (androidx.compose.runtime.Composer) composer;
                    inner.startReplaceGroup(-2076581081);
                    modifier = baseMod;
                }
                inner.endReplaceGroup();
                // The shaped modifier comes first, then the click modifier, then b_2.t with the
                // horizontal and vertical padding dimensions.
                final androidx.compose.ui.Modifier mod = shapedMod.then(modifier);
                final androidx.compose.ui.Modifier paddedMod = androidx.compose.foundation.layout.b_2.t(mod, Dimens.paddingHorizontal, Dimens.paddingVertical);
                o7_2.b(text, paddedMod, textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30000, 0, 0x1FFD0);
                return unit;
            }
            case 0: {
                final String title = (String) content2;
                final List urls = (List) list;
                final boolean forward = expanded;
                final ChatMultiForwardDetailComposeActivity captured = (ChatMultiForwardDetailComposeActivity) action;
                final androidx.compose.runtime.Composer rawComposer = (androidx.compose.runtime.Composer) p0;
                final int changed = ((Integer) p1).intValue();
                final int stable = ChatMultiForwardDetailComposeActivity.$stable;
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                    if (composer.getSkipping()) { composer.skipToGroupEnd(); return unit; }
                }
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                // Kind 0 rebuilds its close action only when the activity instance changes or the
                // slot holds i_2.a, so the gallery receives the same Function0 between
                // recompositions.
                boolean isChanged = composer.changedInstance(captured);
                Object value = composer.rememberedValue();
                if (isChanged || value == empty) {
                    value = new ChatMultiForwardDetailComposeActivity$onCreate$2$1$1(captured);
                    composer.updateRememberedValue(value);
                }
                final Function0 lambda = (Function0) value;
                ChatMessageItem.showImageGallery(title, urls, forward, lambda, composer, 0);
                return unit;
            }
            case 1: {
                final String title = (String) content2;
                final List urls = (List) list;
                final Function0 onClose = (Function0) action;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).getClass();
                final boolean forward = expanded;
                // Kind 1 has no skip check and always calls the gallery, passing c_2.b0(1) where
                // kind 0 passes 0.
                ChatMessageItem.showImageGallery(title, urls, forward, onClose, composer, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
        }
    }

    /**
     * 0 and 1 select the gallery forms and 2 the selection label; any value other than 0 or 1 runs
     * the label code.
     */
    public final int kind;
    /**
     * The title String in kinds 0 and 1, the SnapshotStateList of selected entries in kind 2.
     */
    public final Object content;
    /**
     * Passed to the gallery as its boolean in kinds 0 and 1; in kind 2 it enables clicking and
     * chooses the text color.
     */
    public final boolean expanded;
    /**
     * The URL list in kinds 0 and 1, the ThemeColors in kind 2.
     */
    public final Object items;
    /**
     * The activity in kind 0, a Function0 in kinds 1 and 2.
     */
    public final Object onAction;

    public ChatForwardDialogContent(final String title, final List urls, final boolean expanded,
                                    final ChatMultiForwardDetailComposeActivity activity) {
        this.kind = 0;
        this.content = title;
        this.items = urls;
        this.expanded = expanded;
        this.onAction = activity;
    }

    /**
     * The trailing int is not stored, and kind is fixed to 1.
     */
    public ChatForwardDialogContent(final String title, final List urls, final boolean expanded,
                                    final Function0 onClose, final int dummy) {
        this.kind = 1;
        this.content = title;
        this.items = urls;
        this.expanded = expanded;
        this.onAction = onClose;
    }

    public ChatForwardDialogContent(androidx.compose.runtime.snapshots.SnapshotStateList selected, boolean enabled, ThemeColors colors, Function0 onConfirm) {
        this.kind = 2;
        this.content = selected;
        this.expanded = enabled;
        this.items = colors;
        this.onAction = onConfirm;
    }
}

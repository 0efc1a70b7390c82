/*
 * Composable callback that draws a label-and-count item in one of five ways selected by kind. Two
 * constructors fix kind at 0 or 3, and the four-argument one takes it from the caller. Kinds 0, 1,
 * 2 and the default forward the label, and for most of them the count, to a composable with flags
 * from c_2.b0. Kind 3 instead builds a remembered AvatarViewFactory and hands it to f.a inside a
 * movable group keyed by count.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.n_2;
import androidx.compose.ui.viewinterop.f;
import com.cyrovio.uikit.chat.ChatComposables;
import com.cyrovio.uikit.user.AvatarViewFactory;
import com.cyrovio.wallet.ui.WalletScreens;
import dimens.AppSpacing;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchedContentLambda implements Function2 {
    public final int kind;
    /**
     * Used as changed bits in kind 0 but as data in every other kind.
     */
    public final int count;
    public final String label;

    public SwitchedContentLambda(int count, String label) {
        this.kind = 3;
        this.count = count;
        this.label = label;
    }

    public SwitchedContentLambda(String label, int count) {
        this.kind = 0;
        this.label = label;
        this.count = count;
    }

    public SwitchedContentLambda(String label, int count, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        Integer changed2 = (Integer) changed;
        switch (kind) {
            case 0:
                changed2.intValue();
                // Here count is or-ed with 1 and used as flags, so kind 0 passes only the label to
                // drawText.
                int updateChangedFlags = c_2.b0(this.count | 1);
                ComposeComponents.drawText(this.label, composer2, updateChangedFlags);
                break;
            case 1:
                changed2.getClass();
                // 48 | 1 is the fixed value 49 for both chat kinds, whatever changed the caller
                // passed.
                int updateChangedFlags2 = c_2.b0(48 | 1);
                ChatComposables.ChatMessageRow(this.label, this.count, composer2, updateChangedFlags2);
                break;
            case 2:
                changed2.getClass();
                int updateChangedFlags3 = c_2.b0(48 | 1);
                ChatComposables.ChatMessageRow(this.label, this.count, composer2, updateChangedFlags3);
                break;
            case 3:
                // The group is skipped only when the low two bits of changed are 2 and the
                // composer is skipping; otherwise the content is emitted.
                if ((changed2.intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Integer valueOf = Integer.valueOf(this.count);
                    Composer composerImpl = (Composer) composer2;
                    // Keying the group by count ties its remembered factory to that count, so the
                    // factory follows its item if items move.
                    composerImpl.startMovableGroup(-25334834, valueOf);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The factory is created only when nothing is remembered yet, so it is built
                    // from the label present at that moment and later label changes do not rebuild
                    // it.
                    if (rememberedValue == i_2.a) {
                        rememberedValue = new AvatarViewFactory(this.label, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    f.a(function1, x1_2.m(n_2.a, AppSpacing.standard), null, composerImpl, 6, 4);
                    composerImpl.endReplaceGroup();
                    break;
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                    break;
                }
            default:
                changed2.getClass();
                int updateChangedFlags4 = c_2.b0(0 | 1);
                // Passes c_2.b0(1) along with the label and count.
                WalletScreens.AvatarView(this.label, this.count, composer2, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}

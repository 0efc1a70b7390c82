/*
 * Composable menu pieces selected by kind. Kinds 0 and 1 are built from ThemeColors and emit a
 * toggle label whose text depends on enabled: 取消置顶 versus 置顶聊天 for kind 0, and 开启提醒 versus 消息免打扰
 * for kind 1, both in contentColor. The list constructor fixes kind 2, which reaches the default
 * branch and lays out a list. That list's content lambda is remembered across recompositions and
 * rebuilt only when the list instance or enabled changes.
 */
package com.cyrovio.uikit.fragment;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.foundation.lazy.b_2;
import androidx.compose.material3.o7_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import com.cyrovio.uikit.chat.ListOrLengthLambda;

import app.theme.ThemeColors;
import kotlin.r_2;
import style.AppColors;

import java.util.List;

public final class ConversationMenuContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a List for kind 2 and ThemeColors otherwise; each branch casts it, so a constructor
     * and kind that do not match fail with ClassCastException.
     */
    public final Object value;

    /**
     * Always selects kind 2, where isTop becomes enabled and is passed on to ListOrLengthLambda.
     */
    public ConversationMenuContent(List list, boolean isTop) {
        this.kind = 2;
        this.value = list;
        this.enabled = isTop;
    }

    public ConversationMenuContent(boolean enabled, ThemeColors colors, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        int skipMask = 3;
        switch (this.kind) {
            case 0:
                ThemeColors colors = (ThemeColors) this.value;
                Composer composer = (Composer) composerArg;
                // 参数未变化且可跳过时不重组
                if (((((Integer) changedFlags).intValue() & skipMask) == 2) && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return r_2.a;
                }
                // Example: enabled true gives 取消置顶, and false gives 置顶聊天.
                o7_2.b(enabled ? "取消置顶" : "置顶聊天", null, colors.contentColor, AppColors.accentColor,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                return r_2.a;
            case 1:
                ThemeColors colors2 = (ThemeColors) this.value;
                Composer composer2 = (Composer) composerArg;
                if (((((Integer) changedFlags).intValue() & skipMask) == 2) && ((Composer) composer2).getSkipping()) {
                    ((Composer) composer2).skipToGroupEnd();
                    return r_2.a;
                }
                o7_2.b(enabled ? "开启提醒" : "消息免打扰", null, colors2.contentColor, AppColors.accentColor,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131058);
                return r_2.a;
            default:
                List list = (List) this.value;
                Composer composer3 = (Composer) composerArg;
                if (((((Integer) changedFlags).intValue() & skipMask) == 2) && ((Composer) composer3).getSkipping()) {
                    ((Composer) composer3).skipToGroupEnd();
                    return r_2.a;
                }
                Modifier fill = x1_2.a;
                Composer composerImpl = (Composer) composer3;

                // 列表或开关变化时重新生成列表内容
                boolean listChanged = composerImpl.changedInstance(list);
                // The non-short-circuit | runs both comparisons on every pass, so each stored
                // parameter is refreshed even when the list has already changed.
                boolean changed = listChanged | composerImpl.changed(enabled);
                Object remembered = composerImpl.rememberedValue();
                // A new ListOrLengthLambda is built on the first pass, when rememberedValue
                // returns i_2.a, or after a change; otherwise the earlier instance is reused,
                // which keeps the lambda identity stable.
                if (changed || remembered == i_2.a) {
                    remembered = new ListOrLengthLambda(list, enabled);
                    composerImpl.updateRememberedValue(remembered);
                }
                b_2.a(fill, null, null, false, null, null, null, false,
                        (kotlin.jvm.functions.Function1) remembered,
                        composerImpl, 6, 254);
                return r_2.a;
        }
    }
}

package com.cyrovio.uikit.chat;

import icons.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import style.Sizes;
import app.theme.ThemeColors;

/**
 * Kind 0 draws the chatInfo icon with iconTint and end padding Sizes.medium. Every other kind
 * draws c_2.l() with deleteTint and no modifier.
 */
public final class ChatActionLabel implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
                final int ch = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer _cut;
                // Because of the && short-circuit, the o_2 cast happens only when the low two bits
                // equal 2.
                if ((ch & 3) == 2 && (_cut = (androidx.compose.runtime.Composer) _composer).getSkipping()) {
                    _cut.skipToGroupEnd();
                } else {
                    final androidx.compose.ui.graphics.vector.f icon = AppIcons.chatInfo();
                    final long tint = colors.iconTint;
                    final androidx.compose.ui.q_2 _q2 = androidx.compose.ui.n_2.a;
                    final float paddingEnd = Sizes.medium;
                    final androidx.compose.ui.q_2 _end = _q2;
                    androidx.compose.material3.c3_2.b(
                        icon, "聊天信息",
                        androidx.compose.foundation.layout.x1_2.m(_end, paddingEnd),
                        tint, _composer, 0x30, 0
                    );
                }
                break;
            }
            default: {
                final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
                final int ch = ((Integer) changed).intValue();
                androidx.compose.runtime.Composer _cut;
                if ((ch & 3) == 2 && (_cut = (androidx.compose.runtime.Composer) _composer).getSkipping()) {
                    _cut.skipToGroupEnd();
                } else {
                    androidx.compose.material3.c3_2.b(
                        com.bumptech.glide.c_2.l(), "删除",
                        null, colors.deleteTint,
                        _composer, 0x30, 4
                    );
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final ThemeColors colors;

    public ChatActionLabel(final ThemeColors colors, final int kind) {
        this.kind = kind;
        this.colors = colors;
    }
}

package com.cyrovio.uikit.chat;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.theme.ThemeColors;

/**
 * Draws an entry whose action is ChatDetailOpener built from the channel type, context and name.
 * Its content is ChatActionLabel kind 0.
 */
public final class ChatContextMenuContent implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
        final androidx.compose.runtime.Composer _cut = (androidx.compose.runtime.Composer) _composer;
        final int ch = ((Integer) changed).intValue();
        // The body runs unless the low two bits equal 2 and D() is true, in which case only R() is
        // called.
        if ((ch & 3) != 2 || !_cut.getSkipping()) {
            final byte byte0 = type;
            final androidx.compose.runtime.Composer _cut2 = _cut;
            // The three checks are OR-ed together, so a change in any one of type, context or name
            // rebuilds the opener.
            boolean changedVal = _cut2.changed(byte0);
            final Context ctx = context;
            changedVal |= _cut2.changedInstance(ctx);
            final String str = name;
            changedVal |= _cut2.changed(str);
            Object next = _cut2.rememberedValue();
            if (changedVal || next == androidx.compose.runtime.i_2.a) {
                next = new ChatDetailOpener(byte0, ctx, str);
                _cut2.updateRememberedValue(next);
            }
            final Function0 action = (Function0) next;
            final androidx.compose.ui.q_2 mod = null;
            final boolean enabled = false;
            final ThemeColors themeColors = colors;
            androidx.compose.material3.e_2.i(
                action, mod, enabled, null, null,
                androidx.compose.runtime.internal.g_2.b(801876280, new ChatActionLabel(themeColors, 0), _cut2),
                _cut2, 0x30000, 0x1E
            );
        } else {
            _cut.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final byte type;
    public final Context context;
    public final String name;
    public final ThemeColors colors;

    public ChatContextMenuContent(byte type, Context ctx, String s, ThemeColors tc) {
        this.type = type;
        this.context = ctx;
        this.name = s;
        this.colors = tc;
    }
}

/*
 * Function2 that Compose calls with a Composer to draw one of four composables chosen by kind,
 * each passed the stored long argument. The second parameter is ignored, and every call returns
 * the same value.
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.Composer;

import com.cyrovio.uikit.chat.ChatComposables;
import com.cyrovio.wallet.ui.transfer.TransferComposables;

import kotlin.jvm.functions.Function2;

public final class SecurityComposeLambda implements Function2 {
    public final long argument;
    public final int kind;

    public SecurityComposeLambda(int flags, long argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Kind 0 draws the lock icon, 1 the chat content, 2 calls d_2.a, and any other value draws
        // the transfer amount text.
        switch (kind) {
            case 0:
                int flags = androidx.compose.runtime.c_2.b0(1);
                LockTimeComposables.drawLockIcon(argument, composer, flags);
                break;
            case 1:
                flags = androidx.compose.runtime.c_2.b0(1);
                ChatComposables.ChatContent(argument, composer, flags);
                break;
            case 2:
                flags = androidx.compose.runtime.c_2.b0(1);
                com.bumptech.glide.d_2.a(argument, composer, flags);
                break;
            default:
                flags = androidx.compose.runtime.c_2.b0(1);
                TransferComposables.amountText(argument, composer, flags);
        }
        return kotlin.r_2.a;
    }
}

package com.cyrovio.uikit.user;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import com.cyrovio.uikit.enity.UserQr;

/** The my-QR screen's answer to the QR request: the code is drawn into the screen's bitmap (UserQrLoadCallback). */
public final class UserQrScreenKt$UserQrScreen$1$1 {
    private UserQrScreenKt$UserQrScreen$1$1() {
    }

    @SuppressWarnings("unchecked")
    public static void onQrResult(MutableState state, int code, String msg, UserQr qr) {
        UserQrLoadCallback.INSTANCE.onQrResult((MutableState<Bitmap>) state, code, msg, qr);
    }
}

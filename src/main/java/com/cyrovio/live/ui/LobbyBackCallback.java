/*
 * Back-press handler for the lobby fragment: it logs the view model's loading value, then sets
 * loading to false.
 */
package com.cyrovio.live.ui;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

public final class LobbyBackCallback extends OnBackPressedCallback {
    public final LobbyFragment fragment;

public LobbyBackCallback(LobbyFragment fragment) {
        // Starts disabled, so it gets no back presses until something enables it.
        super(false);
        this.fragment = fragment;
    }

@Override
public final void handleOnBackPressed() {
    LobbyFragment f = this.fragment;
    Log.d("LbBack", "Fragment cb FIRED expanded=" + f.getViewModel().loading.getValue());
    f.getViewModel().setLoading(false);
}

}

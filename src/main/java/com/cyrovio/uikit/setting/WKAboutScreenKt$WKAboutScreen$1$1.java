package com.cyrovio.uikit.setting;

import android.text.TextUtils;

import androidx.compose.runtime.MutableState;

import com.cyrovio.base.entity.AppVersion;

/** The about screen's version check answered: its "new version" flag is set when an update with a download address was offered. */
public final class WKAboutScreenKt$WKAboutScreen$1$1 {
    private WKAboutScreenKt$WKAboutScreen$1$1() {
    }

    @SuppressWarnings("unchecked")
    public static void onVersionLoaded(MutableState state, AppVersion version) {
        state.setValue(version != null && !TextUtils.isEmpty(version.download_url));
    }
}

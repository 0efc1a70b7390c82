package com.cyrovio.uikit.user;

import android.text.TextUtils;

import androidx.compose.runtime.MutableState;

import com.cyrovio.base.entity.ChannelInfoEntity;

import java.util.Map;

/**
 * The my-info screen's answer to its own channel info (RemarkUpdateCallback, as loadMyInfo does): the name, sex and
 * short number go into the screen's states; a missing entity, an empty name or a field of another type changes nothing.
 */
public final class MyInfoScreenKt$MyInfoScreen$1$1 {
    private MyInfoScreenKt$MyInfoScreen$1$1() {
    }

    @SuppressWarnings("unchecked")
    public static void onChannelInfoResult(MutableState name, MutableState sex, MutableState shortNo, int code, String msg,
            ChannelInfoEntity entity) {
        if (entity == null) return;
        if (!TextUtils.isEmpty(entity.name)) name.setValue(entity.name);
        Map<String, ?> extra = entity.extra;
        if (extra == null) return;
        Object s = extra.get("sex");
        if (s instanceof Number) sex.setValue(((Number) s).intValue());
        Object no = extra.get("short_no");
        if (no instanceof String) shortNo.setValue(no);
    }
}

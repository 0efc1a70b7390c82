/*
 * Zero-argument actions for the settings screens, chosen by kind and run against the captured
 * Context. Kind 0 opens a confirmation dialog handled by a SecurityCallback, and kind 1 starts a
 * version check whose result goes to the update dialog. Kinds 2 and 3 open pages under the
 * configured web base URL, and any other kind opens a fixed external page; all of these pages open
 * in WKWebViewActivity under the "url" extra.
 */
package com.cyrovio.uikit.setting;

import android.content.Context;
import android.content.Intent;

import com.cyrovio.base.act.WKWebViewActivity;
import com.cyrovio.base.common.AppVersionChecker;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.security.ui.SecurityCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.task.MapUtils;

import app.chat.util.BottomSheetDialogs;
import app.chat.util.PopupHolder;

public final class SettingsActionLambda implements Function0 {
    public final int kind;
    public final Context captured;

    public SettingsActionLambda(Context context, int kind) {
        this.kind = kind;
        captured = context;
    }

    @Override
    public final Object invoke() {
        Context context = captured;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    BottomSheetDialogs dialogs = PopupHolder.instance;
                    SecurityCallback callback = new SecurityCallback(4);
                    BottomSheetDialogs.showConfirmDialog(this.captured, "退出登录", "确定退出当前账号吗?", true, "", "退出登录", 0, callback);
                    return unit;
                }
            case 1:
                // Kind 1 of AppVersionHandler selects its dialog branch, which needs the Context
                // captured here.
                AppVersionChecker.INSTANCE.checkVersion(true, new AppVersionHandler(context, 1));
                return unit;
            case 2:
                {
                    String url = MapUtils.concat(AppConfig.webBaseUrl, "privacy_policy.html");
                    context.startActivity(new Intent(context, WKWebViewActivity.class).putExtra("url", url));
                    return unit;
                }
            case 3:
                {
                    String url2 = MapUtils.concat(AppConfig.webBaseUrl, "user_agreement.html");
                    context.startActivity(new Intent(context, WKWebViewActivity.class).putExtra("url", url2));
                    return unit;
                }
            default:
                // Every kind from 4 upward, and any negative kind, lands here.
                String url3 = "https://beian.miit.gov.cn/#/home";
                context.startActivity(new Intent(context, WKWebViewActivity.class).putExtra("url", url3));
                return unit;
        }
    }
}

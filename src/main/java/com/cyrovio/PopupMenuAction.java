/*
 * One class serves as click handler, callback and chat listener for scan, login and navigation
 * actions, with variant picking what invoke does. Every screen is started from the TSApplication
 * context. Variant 3 builds the scan popup item, whose click handler is a variant 4 instance.
 * Variant 5 wraps a variant 7 instance in a FunctionListResult, and invoke on 4 or 7 falls to the
 * default branch. onClick and handleAuthCodeMessage ignore the variant.
 */
package com.cyrovio;

import app.channel.ChatListener;
import app.channel.FunctionListResult;
import app.sort.Callback;

import android.content.Intent;
import android.text.TextUtils;

import com.cyrovio.base.entity.PopupMenuItem;
import com.cyrovio.droid.R;
import com.cyrovio.login.ui.WKResetLoginPwdComposeActivity;
import com.cyrovio.login.ui.WKWebLoginConfirmComposeActivity;
import com.cyrovio.scan.WKScanActivity;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class PopupMenuAction implements Callback, PopupMenuItem.IClick, ChatListener {
    public final int variant;
    public final TSApplication application;

    @Override // app.channel.ChatListener
    public final boolean handleAuthCodeMessage(HashMap map) {
        JSONObject data;
        Object type = map.get("type");
        // A map without "type" throws NullPointerException here instead of returning false.
        Objects.requireNonNull(type);
        if (type.toString().equals("loginConfirm")) {
            // A "data" value that is not a JSONObject throws ClassCastException.
            if ((data = (JSONObject) map.get("data")) != null && data.has("auth_code")) {
                String authCode = data.optString("auth_code");
                if (!TextUtils.isEmpty(authCode)) {
                    Intent intent = new Intent(this.application, (Class<?>) WKWebLoginConfirmComposeActivity.class);
                    intent.putExtra("auth_code", authCode);
                    intent.addFlags(268435456);
                    this.application.startActivity(intent);
                }
            }
            // Returns true for any loginConfirm message, even one whose auth_code is missing or
            // empty, which then opens nothing.
            return true;
        }
        return false;
    }

    @Override // app.sort.Callback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int stable = TSApplication.stabilityParams;
                // A null argument does nothing; any other must be an Integer, which becomes the
                // "from" extra of MainActivity.
                if (obj == null) {
                    return null;
                }
                int from = (Integer) obj;
                Intent intent = new Intent(this.application.getApplicationContext(), (Class<?>) MainActivity.class);
                intent.addFlags(335577088);
                intent.putExtra("from", from);
                this.application.startActivity(intent);
                return null;
            case 1:
                int stable2 = TSApplication.stabilityParams;
                Intent intent2 = new Intent(this.application.getApplicationContext(), (Class<?>) L8ShellActivity.class);
                intent2.setFlags(268435456);
                this.application.startActivity(intent2);
                return null;
            case 2:
                Intent intent3 = new Intent(this.application, (Class<?>) WKScanActivity.class);
                intent3.addFlags(268435456);
                this.application.startActivity(intent3);
                return null;
            case 3:
                // Example: tapping the scan item calls onClick on the variant 4 instance, which
                // opens WKScanActivity just as variant 2 does.
                return new PopupMenuItem(this.application.getString(R.string.wk_scan_module_scan), R.mipmap.menu_scan, new PopupMenuAction(this.application, 4));
            case 5:
                return new FunctionListResult(new PopupMenuAction(this.application, 7));
            default:
                // Reached by variants 4 and 7 and any other unlisted value, all of which open the
                // reset-password screen.
                Intent intent5 = new Intent(this.application, (Class<?>) WKResetLoginPwdComposeActivity.class);
                intent5.addFlags(268435456);
                this.application.startActivity(intent5);
                return null;
        }
    }

    @Override // com.cyrovio.base.entity.PopupMenuItem.IClick
    public final void onClick() {
        Intent intent = new Intent(this.application, (Class<?>) WKScanActivity.class);
        intent.addFlags(268435456);
        this.application.startActivity(intent);
    }

    public PopupMenuAction(TSApplication tSApplication, int variant) {
        this.variant = variant;
        this.application = tSApplication;
    }
}

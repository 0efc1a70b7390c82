/*
 * Handles the server's answer for an in-app qrcode URL. An h5 forward opens the given url in a web
 * view, a group type opens that group's chat if the current user is still a member, and any other
 * type is offered to handlers registered under "wk_scan". The scan screen closes through the
 * model's stored callback only when one of these paths succeeds; a failure shows its message as a
 * toast.
 */
package com.cyrovio.scan;

import app.channel.ChannelClickData;
import app.channel.FunctionListResult;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.net.api.ResultCallback;

import app.AppContextHolder;

import com.cyrovio.base.act.WKWebViewActivity;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.droid.R;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.scan.entity.ScanResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.sort.ConstantsHolder;

import org.json.JSONObject;

import app.chat.util.UiUtils2;

class ScanResultCallback implements ResultCallback {
    public final ScanModel model;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ScanResultCallback(ScanModel model, androidx.appcompat.app.AppCompatActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        ScanResult scanResult = (ScanResult) result;
        // h5
        if (scanResult.forward.equals("h5")) {
            ScanContextHolder holder = ScanComposables.holder;
            Intent intent = new Intent((Context) holder.contextRef.get(), WKWebViewActivity.class);
            // Android requires NEW_TASK when the held context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // String.valueOf turns a missing url entry into the text "null".
            intent.putExtra("url", String.valueOf(scanResult.data.get("url")));
            ((Context) holder.contextRef.get()).startActivity(intent);
            model.callback.finishScanActivity();
            return;
        }
        String type = scanResult.type;
        JSONObject data = new JSONObject(scanResult.data);
        if (type.equals("group")) {
            if (!data.has("group_no")) {
                return;
            }
            String groupNo = data.optString("group_no");
            // Looks up the current user among the group's members; channel type 2 is the type used
            // with group numbers here.
            WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(groupNo, (byte) 2, AppConfig.getUid());
            // With no member record, no message is shown and the screen stays open.
            if (member == null) {
                return;
            }
            // A nonzero isDeleted shows a toast 400 px below the top, and the screen stays open.
            if (member.isDeleted != 0) {
                String remind = activity.getString(R.string.scan_remove_group);
                Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), remind, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 400);
                toast.show();
                return;
            }
            ChannelClickData clickData = new ChannelClickData(activity, groupNo, (byte) 2, 0L, true);
            ConstantsHolder.lock.invoke(clickData, "chat_show_chat_view");
            model.callback.finishScanActivity();
            return;
        }
        // Handlers receive the type and the JSONObject data under these two keys.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("type", type);
        objectMap.put("data", data);

        ArrayList<FunctionListResult> list = ConstantsHolder.lock.invokeAll(objectMap, "wk_scan");
        if (UiUtils2.isNotEmpty(list)) {
            // Handlers are tried in list order. The first to return true closes the scanner and
            // ends the loop; if none does, or none is registered, the screen stays open.
            for (FunctionListResult item : list) {
                if (item.handler.handle(objectMap)) {
                    model.callback.finishScanActivity();
                    break;
                }
            }
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }
}

/*
 * Two-step handler for a scan from a bitmap. Kind 0 gets a result string from the bitmap and posts
 * a kind 1 copy to the UI thread. Any nonzero kind then either tells the user nothing was found or
 * hands the text to the shared ScanModel.
 */
package com.cyrovio.scan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.r1;
import androidx.profileinstaller.c_2;

import app.AppContextHolder;

import com.cyrovio.droid.R;

/**扫码结果通知Runnable，包括用户提示*/
public final class ScanResultRunnable implements Runnable {
    public final r1 owner;
    public final Object data;
    /**
     * 0 means data is a Bitmap; any other value means data is the result String, which may be
     * null.
     */
    public final int kind;

    public ScanResultRunnable(r1 owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap)data;
                String result = d6.c_2.H(bitmap);
                // Same owner with the string as data and kind 1, so the toast and the model call
                // run on the UI thread.
                wkScanActivity().runOnUiThread(new ScanResultRunnable(owner, result, 1));
                break;
            default:
                String code = (String)data;
                WKScanActivity activity = wkScanActivity();
                // TextUtils.isEmpty counts both null and "" as no result.
                if (TextUtils.isEmpty(code)) {
                    String tip = activity.getString(R.string.wk_scan_module_scan_no_result);
                    Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), tip, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 400);
                    toast.show();
                } else {
                    // The scan screen closes only through this callback, and only when the model
                    // succeeds.
                    ScanModelHolder.model.handleScanResult(activity, code, new c_2(activity, 22));
                }
        }
    }

    private WKScanActivity wkScanActivity() {
        // owner.getDelegate() must hold the WKScanActivity, or this cast throws.
        return (WKScanActivity)owner.getDelegate();
    }
}

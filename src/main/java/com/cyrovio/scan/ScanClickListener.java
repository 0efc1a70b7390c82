/*
 * Click handler for the scan screen's buttons; the index fixed at construction picks the action,
 * and activity is the screen it acts on.
 */
package com.cyrovio.scan;

import android.view.View;

import androidx.lifecycle.r1;

import com.cyrovio.base.glide.ChooseMimeType;

import app.image.PickerHolder;
import app.image.PictureHelper;

public final class ScanClickListener implements View.OnClickListener {
    public final int index;
    public final WKScanActivity activity;

    public ScanClickListener(WKScanActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 toggles the torch, 1 closes the screen, and any other value (the screen passes
        // 2) opens the picker with the img mime type.
        switch (index) {
            case 0:this.activity.toggleTorchState();
                break;
            case 1:
                activity.finish();
                break;
            default://打开相册
                int kind = PictureHelper.defaultKind;
                PictureHelper picker = PickerHolder.instance;
                ChooseMimeType img = ChooseMimeType.img;
                picker.openPicker(
                        activity,
                        1,
                        false,
                        img, false,
                        true,
                        new r1(activity, 21)
                );
                break;
        }
    }
}

package com.cyrovio.scan;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.c_2;

import com.king.zxing.BarcodeCameraScanActivity;
import com.cyrovio.droid.R;

import content.ColorResolver;
import display.ThemeMode;

/**
 * 扫码界面，基于 ZXing
 */
public class WKScanActivity extends BarcodeCameraScanActivity {
    public final static int DEFAULT_CODE = 0;
    public AppCompatImageView flashButton;

    /**
     * Returns the layout for this screen. Both window blocks leave the status bar black and pick
     * c_2.F or c_2.I from ThemeMode.isDark.
     */
    @Override
    public final int getLayoutId() {
        Window window = getWindow();
        if (window != null) {
            c_2.N(window);
            if (!ThemeMode.isDark(this)) {
                c_2.F(window);
            }else{
                c_2.I(window);
            }
        }
        Window window1 = getWindow();
        if (window1 != null) {
            c_2.N(window1);
            window1.setStatusBarColor(ColorResolver.getColor(this,R.color.black));
            if (!ThemeMode.isDark(this)) {
                c_2.F(window1);
            }else{
                c_2.I(window1);
            }
        }
        return R.layout.act_scan_layout;
    }

    /**
     * config.a is assigned twice, so the value in effect is ja.b_2.b. config.c ends as 0.8f.
     */
    @Override
    public final ka.a_2 createAnalyzer() {
        ja.a_2 config = new ja.a_2();
        config.a = ja.b_2.c;
        config.b = true;
        config.c = 0.8f;
        config.a = ja.b_2.b;
        config.c = 0.8f;
        return new ka.a_2(config);
    }

    @Override
    public final void initUI() {
        // super.initUI() runs first. The lookups below need ivFlash, backIv and rightIV in
        // act_scan_layout, or setOnClickListener is called on null.
        super.initUI();
        flashButton = findViewById(R.id.ivFlash);
        flashButton.setOnClickListener(new ScanClickListener(this, 0));
        View backIv = findViewById(R.id.backIv);
        backIv.setOnClickListener(new ScanClickListener(this, 1));
        View rightIV = findViewById(R.id.rightIV);
        rightIV.setOnClickListener(new ScanClickListener(this, 2));
    }

    @Override
    public final void initCameraScan(com.king.camera.scan.CameraScan<com.google.zxing.Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // Mended: the beep manager is private in the library; its public setter turns the beep on
        // when there is one.
        cameraScan.setPlayBeep(true);
    }

    /**
     * A code read by the camera is handled like one read from a picture: the scan model opens what
     * it points to, and this screen closes when it does.
     */
    @Override
    public void onScanResultCallback(com.king.camera.scan.AnalyzeResult<com.google.zxing.Result> result) {
        ScanModelHolder.model.handleScanResult(this, result.getResult().getText(), new androidx.profileinstaller.c_2(this, 22));
    }

    @Override
    protected final void toggleTorchState() {
        // Mended: the library keeps the camera scan private; getCameraScan() returns it.
        com.king.camera.scan.CameraScan<com.google.zxing.Result> c = getCameraScan();
        // Does nothing while c is null. Otherwise it flips the value from c.b() and mirrors the
        // new state on flashButton's selected flag.
        if (c != null) {
            boolean flag = c.isTorchEnabled();
            c.enableTorch(!flag);
            flashButton.setSelected(!flag);
        }
    }
}

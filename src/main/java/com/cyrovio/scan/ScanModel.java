/*
 * Routes a scanned string. Web URLs on the app's own qrcode path are fetched as a ScanResult and
 * handed to ScanResultCallback, other web URLs open in a web view, and any other text goes to the
 * result screen through the stored callback.
 */
package com.cyrovio.scan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.profileinstaller.c_2;

import app.net.api.ResultCallback;

import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.scan.entity.ScanResult;

import io.reactivex.rxjava3.core.Observable;

import java.net.MalformedURLException;
import java.net.URL;

public final class ScanModel extends WKBaseModel {

    /**
     * Overwritten on each call and read later by ScanResultCallback, so the response reaches the
     * newest caller's callback.
     */
    public c_2 callback;

    public final void handleScanResult(androidx.appcompat.app.AppCompatActivity activity, String url, c_2 callback) {
        this.callback = callback;
        URL scanURL;
        try {
            if (url.startsWith("HTTP") || url.startsWith("http")
                    || url.startsWith("www") || url.startsWith("WWW")) {
                String fullUrl = url.startsWith("www") || url.startsWith("WWW") ? "http://" + url : url;
                scanURL = new URL(fullUrl);
                URL wkQrcodeURL = new URL(AppConfig.apiUrl + "qrcode/");
                // Only a URL with the same host whose path contains the qrcode path is fetched
                // from the server.
                if (scanURL.getHost().equals(wkQrcodeURL.getHost()) && scanURL.getPath().contains(wkQrcodeURL.getPath())) {
                    Observable<ScanResult> observable = createService(ScanApi.class).fetchScanResult(fullUrl);
                    ResultCallback resultCallback = new ScanResultCallback(this, activity);
                    request(observable, resultCallback);
                } else {
                    callback.openWebView(fullUrl);
                }
            } else if (!url.startsWith("mtp://")) {
                callback.openScanResult(url);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}

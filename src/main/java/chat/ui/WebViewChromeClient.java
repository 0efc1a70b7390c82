/*
 * Chrome client for the in-app web view activity; it drives the activity's progress bar, its title
 * text and file picking. A file chooser request stores the page's callback on the activity and
 * then launches a system picker with request code 101, so the callback stays reachable from the
 * activity until the picker returns.
 */
package chat.ui;

import app.databinding.WebViewBinding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrovio.base.act.WKWebViewActivity;

public final class WebViewChromeClient extends WebChromeClient {
    public final WKWebViewActivity activity;
    public WebViewChromeClient(WKWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        WKWebViewActivity webViewActivity = this.activity;
        // Progress runs from 0 to 100, so only a full load hides the bar. Any lower value, for
        // example 60, shows the bar and sets it to 60.
        if (i > 99) {
            ((WebViewBinding) WKWebViewActivity.getBindingToHideProgress(webViewActivity)).progressBar.setVisibility(View.GONE);
        } else {
            ((WebViewBinding) WKWebViewActivity.getBindingToShowProgress(webViewActivity)).progressBar.setVisibility(View.VISIBLE);
            ((WebViewBinding) WKWebViewActivity.getBindingToUpdateProgress(webViewActivity)).progressBar.setProgress(i);
        }
    }
    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        if (!TextUtils.isEmpty(str)) {
            // Empty titles and about:blank leave the current title text unchanged.
            if (!"about:blank".equals(str)) {
                this.activity.titleView.setText(str);
            }
        }
    }
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        WKWebViewActivity webViewActivity = this.activity;
        // This replaces any callback stored by an earlier chooser request.
        webViewActivity.filePathCallback = valueCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // Any MIME type is allowed, and only openable items are offered.
        intent.setType("*/*");
        webViewActivity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
        // Returning true tells WebView that the app handles the chooser, so the stored callback
        // must later receive a result or null.
        return true;
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyrovio.droid.R;

/**
 * Binding of web_view: a title bar (back, title, more), a thin progress bar and the web view,
 * all inside contentLayout.
 */
public final class WebViewBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout titleBar;
    public final ImageView backIv;
    public final TextView titleTv;
    public final ImageView moreIv;
    public final ProgressBar progressBar;
    public final WebView webView;

    private WebViewBinding(LinearLayout contentLayout, LinearLayout titleBar, ImageView backIv, TextView titleTv,
            ImageView moreIv, ProgressBar progressBar, WebView webView) {
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.moreIv = moreIv;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return contentLayout;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View root) {
        return new WebViewBinding((LinearLayout) root,
                required(root, R.id.titleBar), required(root, R.id.backIv), required(root, R.id.titleTv),
                required(root, R.id.moreIv), required(root, R.id.progressBar), required(root, R.id.webView));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}

package com.cyrovio.base.act

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import android.widget.TextView
import app.databinding.WebViewBinding
import chat.ui.WebMenuClick
import chat.ui.WebViewChromeClient
import com.cyrovio.base.base.WKBaseActivity
import com.cyrovio.droid.R

/**
 * Shows the page given by the "url" extra in a WebView, with the page title in the title bar, a
 * progress bar while it loads, file choosing for upload inputs and a menu (refresh, copy link,
 * open in browser, share).
 */
class WKWebViewActivity : WKBaseActivity<WebViewBinding>() {

    lateinit var titleView: TextView

    /** The upload callback of the page's file input, completed in onActivityResult. */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var url: String = ""

    override fun getViewBinding(): WebViewBinding = WebViewBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        titleView = viewBinding.titleTv
        url = intent.getStringExtra("url") ?: ""
        val webView = viewBinding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay inside this screen.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebViewChromeClient(this)
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url)
        }
    }

    override fun initListener() {
        viewBinding.backIv.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        viewBinding.moreIv.setOnClickListener { view ->
            val menu = PopupMenu(this, view)
            menu.menu.add(0, 0, 0, R.string.web_view_refresh)
            menu.menu.add(0, 1, 1, R.string.web_view_copy_link)
            menu.menu.add(0, 2, 2, R.string.web_view_open_in_browser)
            menu.menu.add(0, 3, 3, R.string.web_view_share)
            menu.setOnMenuItemClickListener { item ->
                WebMenuClick(this, item.itemId).onClick()
                true
            }
            menu.show()
        }
    }

    /** The page being shown, or the starting url before anything has loaded. */
    private fun currentUrl(): String = viewBinding.webView.url ?: url

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView: WebView = viewBinding.webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != 101) return
        val callback = filePathCallback ?: return
        filePathCallback = null
        // A cancelled chooser still completes the callback, with null, so the page can pick again.
        val picked = if (resultCode == RESULT_OK) data?.data else null
        callback.onReceiveValue(if (picked == null) null else arrayOf(picked))
    }

    override fun onDestroy() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        if (this::titleView.isInitialized) {
            viewBinding.webView.destroy()
        }
        state = 0
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        state = 1
    }

    override fun onPause() {
        super.onPause()
        state = 0
    }

    companion object {
        /** 1 while a web page screen is in the foreground, else 0. */
        @JvmField
        var state: Int = 0

        @JvmStatic
        fun getBindingToHideProgress(activity: WKWebViewActivity): WebViewBinding = activity.viewBinding

        @JvmStatic
        fun getBindingToShowProgress(activity: WKWebViewActivity): WebViewBinding = activity.viewBinding

        @JvmStatic
        fun getBindingToUpdateProgress(activity: WKWebViewActivity): WebViewBinding = activity.viewBinding

        /** Reloads the page. */
        @JvmStatic
        fun onFirstMenuItemClick(activity: WKWebViewActivity) {
            activity.viewBinding.webView.reload()
        }

        /** Copies the page link. */
        @JvmStatic
        fun onSecondMenuItemClick(activity: WKWebViewActivity) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("url", activity.currentUrl()))
            activity.showToast(activity.getString(R.string.web_view_link_copied))
        }

        /** Opens the page in the system browser. */
        @JvmStatic
        fun onThirdMenuItemClick(activity: WKWebViewActivity) {
            val link = activity.currentUrl()
            if (TextUtils.isEmpty(link)) return
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        /** Shares the page link as text. */
        @JvmStatic
        fun onOtherMenuItemClick(activity: WKWebViewActivity) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.currentUrl())
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.web_view_share)))
        }
    }
}

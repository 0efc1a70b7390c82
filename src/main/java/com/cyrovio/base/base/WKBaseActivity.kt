package com.cyrovio.base.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cyrovio.base.act.WKWebViewActivity

/**
 * Base of the view-binding screens. onCreate inflates the binding through getViewBinding, sets its
 * root as the content, then runs initView, initData and initListener in that order.
 */
abstract class WKBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    // The getter is renamed on the JVM so it does not clash with getViewBinding(), which builds a
    // new binding; this property holds the one shown on screen.
    @get:JvmName("getBoundViewBinding")
    @set:JvmName("setBoundViewBinding")
    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = getViewBinding()
        setContentView(viewBinding.root)
        initView()
        initData()
        initListener()
    }

    /** Inflates this screen's binding. */
    abstract fun getViewBinding(): VB

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    /** Opens url in the in-app web view; an empty url does nothing. */
    open fun showWebView(url: String?) {
        if (TextUtils.isEmpty(url)) return
        startActivity(Intent(this, WKWebViewActivity::class.java).putExtra("url", url))
    }

    /** Shows msg as a short toast; an empty message shows nothing. */
    open fun showToast(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}

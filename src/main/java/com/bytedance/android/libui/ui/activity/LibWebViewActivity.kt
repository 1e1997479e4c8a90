/*
 * start packs the url and title into extras under two private keys, and onCreate reads them back.
 * The title goes to the title view and the url to the WebView. The back image only finishes the
 * activity. A launch without the url extra throws at the !! in onCreate.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.bytedance.android.R

/**
 * Shows the page at the given URL under a title bar with a back button.
 */
class LibWebViewActivity : Activity() {
    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        @JvmStatic
        fun start(activity: Activity, url: String, title: String) {
            activity.startActivity(Intent(activity, LibWebViewActivity::class.java).putExtra(URL, url).putExtra(TITLE, title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_lib)
        requireViewById<View>(R.id.back_img).setOnClickListener { finish() }
        requireViewById<TextView>(R.id.title).text = intent.getStringExtra(TITLE)
        requireViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra(URL)!!)
    }
}

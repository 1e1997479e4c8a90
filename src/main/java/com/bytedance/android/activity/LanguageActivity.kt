/*
 * Builds a one-column list from the second element of each pair in AuditFragmentHome.getFullData.
 * It returns the tapped entry to whichever activity launched it through start. The reply always
 * carries result code 16, whatever request code the caller passed.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bytedance.android.fragment.AuditFragmentHome

/**
 * Lists the language names; the one tapped is returned with result code 16 as "selectLanguage".
 */
class LanguageActivity : Activity() {
    companion object {
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, LanguageActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = AuditFragmentHome.getFullData().map { it.second }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@LanguageActivity, android.R.layout.simple_list_item_1, names)
            setOnItemClickListener { _, _, position, _ ->
                setResult(16, Intent().putExtra("selectLanguage", names[position]))
                finish()
            }
        })
    }
}

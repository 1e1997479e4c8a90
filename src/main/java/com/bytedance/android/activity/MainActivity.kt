/*
 * Hosts one fragment at a time in content_frame. The radio group's listener calls showTab, which
 * builds a new tab fragment and replaces whatever is there. radio2 selects the assistant; every
 * other id, radio1 included, selects home.
 */
package com.bytedance.android.activity

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.R
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome

/**
 * The main screen: the home tab and the assistant tab, switched by the radio buttons below.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_audit)
        requireViewById<RadioGroup>(R.id.radio_layout).setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        // After recreation the fragment manager restores the fragment in content_frame itself, so
        // adding home again here would replace the restored tab.
        if (savedInstanceState == null) {
            showTab(R.id.radio1)
        }
    }

    private fun showTab(checkedId: Int) {
        val tab = if (checkedId == R.id.radio2) AuditFragmentAssistant() else AuditFragmentHome()
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, tab).commit()
    }
}

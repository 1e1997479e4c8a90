/*
 * Lists the stored translation history as pairs of original and translated text, and opens a
 * speech translation dialog. The history is the same json_translation_record preference that
 * FastTranslationActivity adds to. onResume reads it and rebuilds the list each time. The dialog's
 * callback calls onResume again, so new entries appear without leaving the screen.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import com.bytedance.android.audiotranslate.AudioTranslateDialog
import com.bytedance.android.databinding.ActivitySimultaneousInterpretationBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.libui.utils.SpUtils
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class SimultaneousInterpretationActivity : BaseActivity<ActivitySimultaneousInterpretationBinding>() {
    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, SimultaneousInterpretationActivity::class.java))
        }
    }

    override fun init() {
        ImmersionBar.with(this).init()
        binding.apply {
            backImg.setOnClickListener { finish() }
            speakChineseBtn.setOnClickListener {
                // The dialog receives the language codes zh and en; its trailing lambda triggers
                // the reload.
                AudioTranslateDialog(this@SimultaneousInterpretationActivity, "zh", "en") {
                    onResume()
                }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val record = SpUtils.getString(this@SimultaneousInterpretationActivity, "json_translation_record", "{jsonArray:[]}")
        var jsonArray = JSONObject(record).getJSONArray("jsonArray")
        if (jsonArray == null) {
            jsonArray = JSONArray()
        }
        binding.recyclerView.run {
            // A fresh adapter is set on every reload and given the whole history list each time.
            adapter = GenericAdapter<Pair<String, String>>(
                ConversationTranslationBindingAdapter(TextBinder::bind), LibItemTranslationTextLayoutBinding::class
            )
            (adapter as GenericAdapter<Pair<String, String>>).submitList(buildList {
                for (i in 0 until jsonArray.length()) {
                    // Each entry is split at every "&", and its first two pieces become the
                    // original and translated text.
                    jsonArray.getString(i).split("&").also { add(it[0] to it[1]) }
                }
            })
        }

    }

    private object TextBinder {
        /**
         * Puts the original text in the first text view and the translation in the second.
         */
        fun bind(vb: LibItemTranslationTextLayoutBinding, item: Pair<String, String>) {
            vb.apply {
                currentTextTv.text = item.first
                targetTextTv.text = item.second
            }
        }
    }

    override fun getVB(): ActivitySimultaneousInterpretationBinding {
        return ActivitySimultaneousInterpretationBinding.inflate(layoutInflater)
    }
}

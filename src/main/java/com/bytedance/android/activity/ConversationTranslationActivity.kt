/*
 * Lists saved conversation translations and opens a voice dialog for Chinese-to-English or
 * English-to-Chinese speech. Each dialog gets a refresher whose invoke calls onResume, so the list
 * is rebuilt from SpUtils after a dialog run as well as whenever the screen returns. History is
 * one JSON object whose jsonArray holds strings of the form source&translation.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import com.bytedance.android.audiotranslate.AudioTranslateDialog
import com.bytedance.android.databinding.ActivityConversationTranslationBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.libui.utils.SpUtils
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class ConversationTranslationActivity : BaseActivity<ActivityConversationTranslationBinding>() {

    companion object ConversationTranslationActivityLauncher {
        fun start(context: Activity) {
            val intent = Intent(context, ConversationTranslationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun init() {
        // 初始化状态栏
        ImmersionBar.with(this).init()

        binding.apply {
            backImg.setOnClickListener {
                finish()
            }

            speakChineseBtn.setOnClickListener {
                // Language codes go in as source then target, and the refresher lets the dialog
                // trigger a reload.
                AudioTranslateDialog(this@ConversationTranslationActivity,
                    "zh",
                    "en",
                    ZhToEnRefresher(this@ConversationTranslationActivity)
                ).show()
            }

            speakEnglishBtn.setOnClickListener {
                AudioTranslateDialog(this@ConversationTranslationActivity,
                    "en",
                    "zh",
                    EnToZhRefresher(this@ConversationTranslationActivity)
                ).show()
            }
        }
    }

    /**
     * Public so the refreshers can call it; each call sets a new adapter and reparses the whole
     * stored history.
     */
    public override fun onResume() {
        super.onResume()
        // The default string parses, since org.json accepts the unquoted key, to an empty
        // jsonArray and so an empty list.
        val translationJsonObject = JSONObject(
            SpUtils.getString(this, "json_translation_record", "{jsonArray:[]}")
        )
        val jsonArray = translationJsonObject.getJSONArray("jsonArray") ?: JSONArray()

        binding.recyclerView.setAdapter(
            GenericAdapter<Pair<String, String>>(
                ConversationTranslationBindingAdapter(
                    ConversationTranslationItemBinder.instance::bind
                ), LibItemTranslationTextLayoutBinding::class
            )
        )
        val list = mutableListOf<Pair<String, String>>()
        for (i in 0 until jsonArray.length()) {
            val string = jsonArray.getString(i)
            // Entries are split on &, e.g. "你好&hello" becomes ("你好", "hello"); a third piece is
            // dropped, and an entry without & throws IndexOutOfBoundsException.
            val split = string.split("&")
            list.add(Pair(split[0], split[1]))
        }
        (binding.recyclerView.adapter as GenericAdapter<Pair<String, String>>).submitList(
            list.toList()
        )
    }

    override fun getVB(): ActivityConversationTranslationBinding {
        return ActivityConversationTranslationBinding.inflate(layoutInflater)
    }
}

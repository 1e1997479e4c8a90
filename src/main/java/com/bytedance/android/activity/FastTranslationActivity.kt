/*
 * Shows a given text beside its machine translation into a chosen language, and adds each
 * successful result to a translation history kept in shared preferences. start puts the text and
 * the target language's display name into the intent. init looks up the language code for that
 * name through AuditFragmentHome.getFullData and translates at once. A language picked in
 * LanguageActivity comes back through onActivityResult, which updates the label and translates
 * again. The target code passes between these steps as a tag on the right-hand language label.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.android.translation.Translator
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.ActivityFastTranslationBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.ClipboardHelper
import com.bytedance.android.libui.utils.SpUtils
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class FastTranslationActivity : BaseActivity<ActivityFastTranslationBinding>() {
    companion object {
        private const val TARGET_LANGUAGE = "targetTranslationLanguage"
        private const val CURRENT_TEXT = "currentText"

        /**
         * Callers pass the language's display name, not its code; init finds the code from that
         * name.
         */
        fun start(context: Activity, currentText: String, targetLanguage: String) {
            Intent(context, FastTranslationActivity::class.java).apply {
                putExtra(TARGET_LANGUAGE, targetLanguage)
                putExtra(CURRENT_TEXT, currentText)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun init() {
        ImmersionBar.with(this).init()
        val targetLanguage = intent.getStringExtra(TARGET_LANGUAGE)
        val currentText = intent.getStringExtra(CURRENT_TEXT) ?: ""
        binding.apply {
            backImg.setOnClickListener { finish() }
            // 显示当前文本
            pageTextOne.text = currentText
            invertedTriangleTextRight.text = targetLanguage
            // The view's own id is the tag key, so init and onActivityResult read and replace the
            // code under the same key. first throws NoSuchElementException if no pair has this
            // display name.
            invertedTriangleTextRight.setTag(
                invertedTriangleTextRight.id,
                AuditFragmentHome.getFullData().first { TextUtils.equals(targetLanguage, it.second) }.first)
            targetLanguageBtn.setOnClickListener {
                LanguageActivity.start(this@FastTranslationActivity, 16)
            }
            translation(currentText, invertedTriangleTextRight.getTag(invertedTriangleTextRight.id) as String)
            pageCopyOne.setOnClickListener {
                ClipboardHelper.with(this@FastTranslationActivity).copy(pageTextOne.text.toString())
                Toast.makeText(this@FastTranslationActivity, "已复制", Toast.LENGTH_SHORT).show()
            }
            pageCopyTwo.setOnClickListener {
                ClipboardHelper.with(this@FastTranslationActivity).copy(pageTextTwo.text.toString())
                Toast.makeText(this@FastTranslationActivity, "已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun translation(currentText: String, targetCode: String) {
        // If nothing is stored yet, the default string parses as an object holding an empty
        // jsonArray, so the first translation starts a new list.
        val record = SpUtils.getString(this@FastTranslationActivity, "json_translation_record", "{jsonArray:[]}")
        var jsonArray = JSONObject(record).getJSONArray("jsonArray")
        if (jsonArray == null) {
            jsonArray = JSONArray()
        }
        // The history array is read before the request starts and kept by the callback. On success
        // the callback adds to it and writes the whole object back.
        Translator.translate(currentText, targetCode, object : Translator.TranslationListener {
            override fun onTextResult(bean: TranslationTextBean?) {
                // Results that arrive after the activity has begun finishing are dropped without
                // touching the views.
                if (isFinishing) {
                    return
                }
                runOnUiThread {
                    if (bean != null) {
                        // Only the first entry of the translation list is shown. The source label
                        // shows the display name whose code equals the detected source language,
                        // or is cleared when none matches.
                        val data = bean.translationList.first()
                        binding.invertedTriangleTextLeft.text = AuditFragmentHome.getFullData().firstOrNull {
                            TextUtils.equals(it.first, data.detectedSourceLanguage)
                        }?.second
                        binding.pageTextTwo.text = data.translation
                        // 记录格式：原文&译文
                        jsonArray.put("${currentText}&${data.translation}")
                        SpUtils.putString(this@FastTranslationActivity, "json_translation_record", JSONObject().apply {
                            put("jsonArray", jsonArray)
                        }.toString())
                    } else {
                        Toast.makeText(this@FastTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code; 16 is also the request code that
        // init passes to LanguageActivity.start.
        if (resultCode == 16) {
            val selectLanguage = data?.getStringExtra("selectLanguage")
            AuditFragmentHome.getFullData().first { TextUtils.equals(selectLanguage, it.second) }.let { pair ->
                binding.invertedTriangleTextRight.apply {
                    // Picking the language already shown leaves the label alone and sends no new
                    // request.
                    if (!TextUtils.equals(text, pair.second)) {
                        text = pair.second
                        setTag(id, pair.first)
                        translation(binding.pageTextOne.text.toString(), pair.first)
                    }
                }
            }
        }
    }

    override fun getVB(): ActivityFastTranslationBinding {
        return ActivityFastTranslationBinding.inflate(layoutInflater)
    }
}

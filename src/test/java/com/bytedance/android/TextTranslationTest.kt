package com.bytedance.android

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.databinding.ActivityFastTranslationBinding
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.utils.SpUtils
import com.bytedance.android.translation.Translator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun records() =
        JSONObject(SpUtils.getString(context, "json_translation_record", "{jsonArray:[]}")).getJSONArray("jsonArray")

    private fun FastTranslationActivity.views(): ActivityFastTranslationBinding =
        ActivityFastTranslationBinding.bind(contentRoot())

    private fun openFromHomeTab(text: String, target: String): FastTranslationActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.content_frame) as AuditFragmentHome
        val root = home.requireView()
        root.requireViewById<EditText>(R.id.inputText).setText(text)
        root.requireViewById<Spinner>(R.id.targetLanguage).setSelection(AuditFragmentHome.getFullData().indexOfFirst { it.second == target })
        root.requireViewById<android.view.View>(R.id.translateBtn).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(FastTranslationActivity::class.java, intent).setup().get()
    }

    @Test
    fun homeTabTranslatesRecordsAndCopies() {
        val screen = openFromHomeTab("你好世界", "英语")
        val views = screen.views()
        idleUntil { views.pageTextTwo.text.isNotEmpty() }
        assertEquals("你好世界", views.pageTextOne.text.toString())
        assertEquals("hello world", views.pageTextTwo.text.toString())
        assertEquals("中文", views.invertedTriangleTextLeft.text.toString())
        assertEquals("你好世界&hello world", records().getString(0))

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        views.pageCopyOne.performClick()
        assertEquals("你好世界", clipboard.primaryClip!!.getItemAt(0).text.toString())
        views.pageCopyTwo.performClick()
        assertEquals("hello world", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun chooseLanguage(screen: FastTranslationActivity, name: String) {
        screen.views().targetLanguageBtn.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(LanguageActivity::class.java, request.intent).setup().get()
        val list = chooser.contentRoot() as ListView
        val position = (0 until list.count).first { list.getItemAtPosition(it) == name }
        list.performItemClick(null, position, position.toLong())
        val result = shadowOf(chooser)
        shadowOf(screen).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun anotherTargetRetranslatesAndTheSameOneSendsNothing() {
        val screen = openFromHomeTab("hello world", "英语")
        val views = screen.views()
        idleUntil { records().length() == 1 }
        assertEquals("英语", views.invertedTriangleTextLeft.text.toString())

        chooseLanguage(screen, "中文")
        idleUntil { records().length() == 2 }
        assertEquals("中文", views.invertedTriangleTextRight.text.toString())
        assertEquals("你好世界", views.pageTextTwo.text.toString())
        assertEquals("hello world&你好世界", records().getString(1))

        chooseLanguage(screen, "中文")
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(2, records().length())
    }

    @Test
    fun unreachableServiceShowsFailure() {
        Translator.serverUrl = "http://localhost:1"
        val intent = Intent(context, FastTranslationActivity::class.java)
            .putExtra("targetTranslationLanguage", "英语").putExtra("currentText", "你好")
        Robolectric.buildActivity(FastTranslationActivity::class.java, intent).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
        assertEquals(0, records().length())
    }
}

package com.bytedance.android

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.ConversationTranslationActivity
import com.bytedance.android.activity.SimultaneousInterpretationActivity
import com.bytedance.android.audiotranslate.AudioTranslateDialog
import com.bytedance.android.databinding.ActivityConversationTranslationBinding
import com.bytedance.android.databinding.ActivitySimultaneousInterpretationBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.utils.SpUtils
import com.bytedance.android.translation.Translator
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SpeechTranslationTest {
    private val app = RuntimeEnvironment.getApplication()

    /** How many times the app has read the microphone. */
    @Volatile private var reads = 0

    @After
    fun quietMicrophone() = ShadowAudioRecord.clearSource()

    /** The microphone, in real time: a tone of [hertz] (0: silence) as 16 kHz 16-bit PCM. */
    private fun microphoneHears(hertz: Int) {
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                reads++
                Thread.sleep(sizeInBytes / 32L)
                for (i in 0 until sizeInBytes / 2) {
                    val value = (8000 * sin(2 * PI * hertz * sample++ / 16000)).toInt()
                    audioData[offsetInBytes + 2 * i] = value.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (value shr 8).toByte()
                }
                return sizeInBytes
            }
        })
    }

    private fun records() =
        JSONObject(SpUtils.getString(app, "json_translation_record", "{jsonArray:[]}")).getJSONArray("jsonArray")

    private fun RecyclerView.rows(): List<Pair<String, String>> {
        idleUntil { true }
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map {
            val row = LibItemTranslationTextLayoutBinding.bind(getChildAt(it))
            row.currentTextTv.text.toString() to row.targetTextTv.text.toString()
        }
    }

    /** Opens the dialog with [button], waits for the shown translation, then taps the end button. */
    private fun speakThrough(button: android.view.View): Pair<String, String> {
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        val target = dialog.requireViewById<TextView>(R.id.targetTextTv)
        idleUntil { target.text.isNotEmpty() }
        val shown = dialog.requireViewById<TextView>(R.id.sourceTextTv).text.toString() to target.text.toString()
        dialog.requireViewById<android.view.View>(R.id.endBtn).performClick()
        assertFalse(dialog.isShowing)
        return shown
    }

    @Test
    fun conversationSavesBothDirectionsAndReloads() {
        microphoneHears(440)
        val screen = Robolectric.buildActivity(ConversationTranslationActivity::class.java).setup().get()
        val views = ActivityConversationTranslationBinding.bind(screen.contentRoot())
        assertEquals("早上好" to "good morning", speakThrough(views.speakChineseBtn))
        assertEquals("good morning" to "早上好", speakThrough(views.speakEnglishBtn))
        assertEquals("早上好&good morning&zh&en&0", records().getString(0))
        assertEquals("good morning&早上好&en&zh&0", records().getString(1))
        assertEquals(listOf("早上好" to "good morning", "good morning" to "早上好"), views.recyclerView.rows())
    }

    @Test
    fun simultaneousShowsStoredRowsAndAddsItsOwn() {
        SpUtils.putString(app, "json_translation_record", """{"jsonArray":["你好世界&hello world"]}""")
        microphoneHears(440)
        val screen = Robolectric.buildActivity(SimultaneousInterpretationActivity::class.java).setup().get()
        val views = ActivitySimultaneousInterpretationBinding.bind(screen.contentRoot())
        assertEquals(listOf("你好世界" to "hello world"), views.recyclerView.rows())
        assertEquals("早上好" to "good morning", speakThrough(views.speakChineseBtn))
        assertEquals(listOf("你好世界" to "hello world", "早上好" to "good morning"), views.recyclerView.rows())
    }

    @Test
    fun silenceSavesNothingAndBackCloses() {
        microphoneHears(0)
        val screen = Robolectric.buildActivity(ConversationTranslationActivity::class.java).setup().get()
        val views = ActivityConversationTranslationBinding.bind(screen.contentRoot())
        views.speakChineseBtn.performClick()
        val silent = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        idleUntil { reads > 0 } // recording has begun
        Thread.sleep(1000)
        idleUntil { true }
        silent.requireViewById<android.view.View>(R.id.endBtn).performClick()
        assertEquals("无法识别语音内容或翻译引擎出错", ShadowToast.getTextOfLatestToast())
        assertFalse(silent.isShowing)
        assertEquals(0, records().length())

        val readsBefore = reads
        views.speakEnglishBtn.performClick()
        val closed = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        assertTrue(closed.isShowing)
        idleUntil { reads > readsBefore }
        closed.requireViewById<android.view.View>(R.id.back_img).performClick()
        assertFalse(closed.isShowing)
        assertEquals(0, records().length())
    }

    @Test
    fun backBeforeConnectingLeavesTheMicrophoneOff() {
        microphoneHears(440)
        val screen = Robolectric.buildActivity(ConversationTranslationActivity::class.java).setup().get()
        ActivityConversationTranslationBinding.bind(screen.contentRoot()).speakChineseBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        dialog.requireViewById<android.view.View>(R.id.back_img).performClick()
        Thread.sleep(1000) // the connection is made meanwhile
        idleUntil { true }
        Thread.sleep(500)
        assertEquals(0, reads)
    }

    @Test
    fun sessionEndsItselfAfterSixtySeconds() = runTest {
        var ended = false
        Translator.create("zh", "en").scheduleTimeout(this) { ended = true }
        advanceTimeBy(59_999)
        assertFalse(ended)
        advanceTimeBy(2)
        assertTrue(ended)
    }
}

/*
 * A bottom-anchored dialog records microphone audio, streams it to a Translator and shows the
 * recognized and translated text as results arrive. onCreate connects the translator on an IO
 * coroutine, then collects its results on the main thread through TranslationResultCollector,
 * which calls deliverResult, and starts recording if the dialog is still showing. The read loop
 * runs on an IO coroutine while the shared recording flag is true, and a translator timeout
 * presses the end button. Ending saves the text pair to preferences, and dismiss always runs
 * finishSendingAudio to stop the loop, release the recorder and finish the translator.
 */
package com.bytedance.android.audiotranslate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bytedance.android.R
import com.bytedance.android.translation.Translator
import com.bytedance.android.bean.TranslationResult
import com.bytedance.android.databinding.LibDialogAudioTranslateLayoutBinding
import com.bytedance.android.libui.utils.SpUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class AudioTranslateDialog(
    context: Context,
    private val sourceLanguage: String,
    private val targetLanguage: String,
    private val callback: () -> Unit,
) : Dialog(context) {
    companion object {
        /**
         * Preferences key for the saved records, stored as a JSON object whose "jsonArray" holds
         * one string per translation.
         */
        private const val TRANSLATION_RECORD = "json_translation_record"

        private const val TAG = "AudioTranslateDialog"
    }

    private lateinit var binding: LibDialogAudioTranslateLayoutBinding
    private var translator: Translator? = null
    private var audioRecord: AudioRecord? = null
    private var recordingJob: Job? = null
    /**
     * Shared flag: the read loop runs while it is true and finishIfRecording acts only when it is
     * true; finishSendingAudio or a read error clears it.
     */
    private var recording = false

    @SuppressLint("MissingPermission")
    private fun startAudioRecording() {
        // 16 kHz mono 16-bit PCM is 32,000 bytes of audio per second.
        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)

        // The recorder's internal buffer is twice the minimum, while each read fills a buffer of
        // only the minimum size, which leaves headroom between reads.
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize * 2
        )

        val buffer = ByteArray(bufferSize)
        audioRecord?.startRecording()
        recording = true

        // The timeout is armed at the moment recording starts.
        scheduleAutoFinish()

        recordingJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                while (recording) {
                    // A null recorder yields 0 and a failed read returns a negative code, so only
                    // positive sizes reach the translator.
                    val size = audioRecord?.read(buffer, 0, buffer.size) ?: 0
                    Log.d(TAG, "startAudioRecording: size = $size")
                    if (size > 0) {
                        // Only the filled prefix is copied, because the same buffer is overwritten
                        // by the next read.
                        translator?.sendAudio(buffer.copyOfRange(0, size))
                    }
                }
            } catch (e: Exception) {
                // The flag is cleared and the Toast shown on the main thread.
                withContext(Dispatchers.Main) {
                    recording = false
                    Toast.makeText(context, "录制音频时出错", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun finishSendingAudio() {
        // Clearing the flag before stopping the recorder lets the read loop end instead of reading
        // from a released recorder.
        recording = false

        recordingJob?.cancel()
        recordingJob = null

        translator?.close()

        audioRecord?.apply {
            stop()
            release()
        }
        audioRecord = null

        // endInput and finish run 100 ms apart off the main thread; the translator field is
        // cleared only after both.
        CoroutineScope(Dispatchers.IO).launch {
            translator?.endInput()
            delay(100)
            translator?.finish()
            translator = null
        }
    }

    /**
     * The back button, the end button and the timeout all close through here, so each path
     * releases the recorder and the translator.
     */
    override fun dismiss() {
        finishSendingAudio()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LibDialogAudioTranslateLayoutBinding.inflate(layoutInflater)
        // The content spans the width and sizes its height to fit.
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCanceledOnTouchOutside(false)
        configureBottomWindow()
        // Any source language other than "zh" gets the second prompt.
        if (TextUtils.equals("zh", sourceLanguage)) {
            binding.titleTv.text = "正在听，请说中文"
        } else {
            binding.titleTv.text = "正在听，请说英文"
        }
        translator = Translator.create(sourceLanguage, targetLanguage)
        // The translator connects before results are collected and before recording starts, so no
        // audio is sent to an unconnected translator; results are collected on the main thread.
        // Recording starts on the main thread, where dismiss runs, and only if the dialog is still
        // showing, so a dialog closed while connecting leaves the microphone off.
        CoroutineScope(Dispatchers.IO).launch {
            translator?.connect()
            CoroutineScope(Dispatchers.Main).launch {
                translator?.results()?.collect(TranslationResultCollector(this@AudioTranslateDialog))
            }
            withContext(Dispatchers.Main) { if (isShowing) startAudioRecording() }
        }
        binding.endBtn.setOnClickListener { onEndButtonClicked(it) }
        binding.backImg.setOnClickListener { onBackButtonClicked(it) }
    }

    private fun onEndButtonClicked(view: View) {
        // A record is saved and the callback invoked only when translated text is shown; otherwise
        // a Toast appears, and the dialog closes in both cases.
        if (!TextUtils.isEmpty(binding.targetTextTv.text)) {
            // With nothing stored, the default parses to an empty array, so the first record
            // starts a new list.
            val record = SpUtils.getString(context, TRANSLATION_RECORD, "{jsonArray:[]}")
            val recordArray = JSONObject(record).getJSONArray("jsonArray") ?: JSONArray()
            // Five fields joined by '&': source text, target text, source language, target
            // language and a trailing 0, e.g. "你好&hello&zh&en&0".
            recordArray.put("${binding.sourceTextTv.text}&${binding.targetTextTv.text}&$sourceLanguage&${targetLanguage}&0")
            val obj = JSONObject()
            obj.put("jsonArray", recordArray)
            SpUtils.putString(context, TRANSLATION_RECORD, obj.toString())
            callback()
        } else {
            Toast.makeText(context, "无法识别语音内容或翻译引擎出错", Toast.LENGTH_SHORT).show()
        }
        this@AudioTranslateDialog.dismiss()
    }

    private fun onBackButtonClicked(view: View) {
        this@AudioTranslateDialog.dismiss()
    }

    private fun configureBottomWindow() {
        val win = window!!
        val lp = win.attributes
        lp.gravity = Gravity.BOTTOM
        win.setWindowAnimations(R.style.dialog_bottom_anim)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win.attributes = lp
    }

    private fun scheduleAutoFinish() {
        // The timeout callback runs on an IO coroutine, so the work is posted to the view's UI
        // thread.
        translator?.scheduleTimeout(CoroutineScope(Dispatchers.IO)) {
            binding.root.post { finishIfRecording() }
        }
    }

    private fun finishIfRecording() {
        // A timeout that fires after the user has already ended recording does nothing.
        if (recording) {
            Log.d(TAG, "Auto-finishing translation after 60 seconds")
            Toast.makeText(context, "翻译会话在1分钟后超时", Toast.LENGTH_SHORT).show()
            // Simulate a click on the end button so the result is saved and
            // dismiss() runs finishSendingAudio().
            binding.endBtn.performClick()
        }
    }

    internal fun deliverResult(result: TranslationResult) {
        showResult(result)
    }

    private fun showResult(result: TranslationResult) {
        // Posting queues the text update on the UI thread behind any pending layout work.
        binding.root.post { updateTexts(result) }
    }

    private fun updateTexts(result: TranslationResult) {
        binding.sourceTextTv.text = result.sourceText
        binding.targetTextTv.text = result.targetText
    }
}

/*
 * Receives each result from the translator's flow, logs its source and translated text, and passes
 * it to the dialog through deliverResult; null emissions are skipped.
 */
package com.bytedance.android.audiotranslate

import android.util.Log

import com.bytedance.android.bean.TranslationResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that forwards translation results to [AudioTranslateDialog].
 */
class TranslationResultCollector(
    private val dialog: AudioTranslateDialog,
) : FlowCollector<TranslationResult?> {

    companion object {
        private const val TAG = "AudioTranslateDialog"
    }

    override suspend fun emit(value: TranslationResult?) {
        value?.let {
            Log.d(TAG, "Source: ${it.sourceText}")
            Log.d(TAG, "Translation: ${it.targetText}")
            dialog.deliverResult(it)
        }
    }
}

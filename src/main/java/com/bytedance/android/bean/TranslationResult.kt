package com.bytedance.android.bean

/** What the service has recognised in the speech so far, and its translation. */
data class TranslationResult(val sourceText: String, val targetText: String)

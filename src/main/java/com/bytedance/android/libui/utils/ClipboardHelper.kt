/*
 * with wraps a context. copy replaces the system clipboard's primary clip with the text as plain
 * text under a null label, dropping what was there.
 */
package com.bytedance.android.libui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the system clipboard.
 */
class ClipboardHelper private constructor(private val context: Context) {
    companion object {
        fun with(context: Context) = ClipboardHelper(context)
    }

    fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

/*
 * Translator.translate builds one Item per element of the reply's translationList, keeping their
 * order.
 */
package com.bytedance.android.bean

/** The service's answer to a text: the translation and the language it detected in the source. */
data class TranslationTextBean(val translationList: List<Item>) {
    data class Item(val translation: String, val detectedSourceLanguage: String)
}

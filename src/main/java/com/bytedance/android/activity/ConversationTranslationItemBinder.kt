/*
 * One shared instance whose bind writes a history pair into a row: source text into currentTextTv,
 * translation into targetTextTv.
 */
package com.bytedance.android.activity

import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding

class ConversationTranslationItemBinder private constructor() {
    fun bind(item: LibItemTranslationTextLayoutBinding, content: Pair<String, String>) {
        item.currentTextTv.text = content.first
        item.targetTextTv.text = content.second
    }

    companion object {
        val instance: ConversationTranslationItemBinder = ConversationTranslationItemBinder()
    }
}

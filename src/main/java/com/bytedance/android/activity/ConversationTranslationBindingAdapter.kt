/*
 * Adapts a typed bind function to the untyped (ViewBinding, Any, Int) callback GenericAdapter
 * takes, casting both arguments and ignoring the position.
 */
package com.bytedance.android.activity

import androidx.viewbinding.ViewBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding

class ConversationTranslationBindingAdapter(
    private val bind: (LibItemTranslationTextLayoutBinding, Pair<String, String>) -> Unit) : (ViewBinding, Any, Int) -> Unit {
    override fun invoke(item: ViewBinding, content: Any, pos: Int) {
        bind(item as LibItemTranslationTextLayoutBinding, content as Pair<String, String>)
    }
}

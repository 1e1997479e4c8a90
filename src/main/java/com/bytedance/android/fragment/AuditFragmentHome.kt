/*
 * Fills the home tab's spinner with the names from getFullData. Tapping translateBtn hands
 * FastTranslationActivity the current input text and the spinner's selected entry.
 * LanguageActivity builds its list from the same getFullData, so both screens show the same names
 * in the same order. init runs from AppBaseFragment.onViewCreated, after binding has been set.
 */
package com.bytedance.android.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.bytedance.android.R
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.databinding.FragmentHomeToolBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment

/**
 * The home tab: typed text and a target language open FastTranslationActivity.
 */
class AuditFragmentHome : AppBaseFragment<FragmentHomeToolBinding>() {
    companion object {
        /** (language code, name) pairs: the code is sent to Translator, the name is shown. */
        fun getFullData(): List<Pair<String, String>> =
            listOf("zh" to "中文", "en" to "英语", "ja" to "日语", "ko" to "韩语", "fr" to "法语")
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeToolBinding {
        return FragmentHomeToolBinding.inflate(inflater, container, false)
    }

    override fun init() {
        // binding is set before init runs, so this early return covers only a call made while
        // there is no view.
        val root = binding?.root ?: return
        val targetLanguage = root.requireViewById<Spinner>(R.id.targetLanguage)
        targetLanguage.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, getFullData().map { it.second }
        )
        // Index 1 is the second pair, so the spinner opens on that name rather than the first.
        targetLanguage.setSelection(1)
        // Text and selection are read when the button is tapped, not when the listener is set.
        // selectedItem is one of the names, which is why it is cast to String.
        root.requireViewById<View>(R.id.translateBtn).setOnClickListener {
            FastTranslationActivity.start(
                requireActivity(),
                root.requireViewById<EditText>(R.id.inputText).text.toString(),
                targetLanguage.selectedItem as String
            )
        }
    }
}

/*
 * onCreate stores the binding from getVB before calling setContentView and init, so binding is
 * ready inside init. Because binding is lateinit, reading it before onCreate throws.
 */
package com.bytedance.android.libui.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * A screen whose content is the binding from [getVB]; [init] runs once the content is set.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getVB()
        setContentView(binding.root)
        init()
    }

    abstract fun getVB(): VB

    abstract fun init()
}

/*
 * Ties the binding's life to the fragment's view. onCreateView stores the binding from
 * inflateViewBinding and returns its root. onViewCreated then calls init, and onDestroyView clears
 * the field. A fragment can outlive its view, for example on the back stack, so subclasses read
 * binding through a null check.
 */
package com.bytedance.android.libui.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding from [inflateViewBinding]; [init] runs once the view
 * exists. [binding] is null while the fragment has no view.
 */
abstract class AppBaseFragment<VB : ViewBinding> : Fragment() {
    protected var binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateViewBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun init()
}

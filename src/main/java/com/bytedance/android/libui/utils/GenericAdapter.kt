/*
 * Creates each row by reflection. onCreateViewHolder finds the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) and calls it with the parent and false, so the
 * RecyclerView attaches the row itself. submitList swaps the whole list and redraws every row.
 * bind receives each item as Any.
 */
package com.bytedance.android.libui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * A list whose rows are created from [bindingClass] (through its static inflate) and filled by
 * [bind] with the row's binding, item and position.
 */
class GenericAdapter<T : Any>(
    private val bind: (ViewBinding, Any, Int) -> Unit,
    private val bindingClass: KClass<out ViewBinding>,
) : RecyclerView.Adapter<GenericAdapter.BindingHolder>() {
    private var items: List<T> = emptyList()

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // A binding class without that exact static method fails here with NoSuchMethodException.
        // The lookup is repeated for every new row.
        val inflate = bindingClass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return BindingHolder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        bind(holder.binding, items[position], position)
    }
}

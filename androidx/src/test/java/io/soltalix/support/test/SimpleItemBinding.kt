package io.soltalix.support.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Test host: the binding an app would generate for android.R.layout.simple_list_item_1. It keeps
 * each variable by its BR id and, when its bindings run, shows them all in the text view.
 */
class SimpleItemBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component as Any?, root, 0) {
    val text: TextView = root.findViewById<TextView>(android.R.id.text1)!!
    val variables = mutableMapOf<Int, Any?>()
    var executions = 0
    private var dirty = false

    init { setRootTag(root) }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        variables[variableId] = value
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        executions++
        text.text = variables.values.joinToString()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    companion object {
        fun inflate(context: Context): SimpleItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), android.R.layout.simple_list_item_1, null, false)

        /** The binding of the row at [position] of [list]. */
        fun at(list: RecyclerView, position: Int): SimpleItemBinding =
            DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }
}

/*
 * List adapter that keeps its own item list and hands each position's item to a view holder, which
 * pushes it into a data binding through one reused RecyclerViewItem wrapper. addItems appends and
 * setItems replaces, and each reports the changed range.
 */
package io.soltalix.support.android.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewAdapter<ITEM_T> : RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder<ITEM_T>>() {
    private val items = ArrayList<ITEM_T>()

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM_T>, position: Int) {
        holder.update(items[position])
    }

    override fun getItemCount() = items.size

    fun addItems(list: List<ITEM_T>) {
        items.addAll(list)
        // After 3 items are appended to 10, the range starts at 13 - 3 = 10.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    fun setItems(list: List<ITEM_T>) {
        // The old size is reported as removed while it is still known, and then the new list is
        // reported as inserted from 0.
        notifyItemRangeRemoved(0, items.size)
        items.clear()
        items.addAll(list)
        notifyItemRangeInserted(0, items.size)
    }

    open class ItemViewHolder<T>(binding: ViewDataBinding, defaultValue: T) :
        RecyclerView.ViewHolder(binding.root) {
        private val item: RecyclerViewItem<T> = RecyclerViewItem(defaultValue)
        /**
         * One wrapper stays bound, and each rebind swaps its value, marks the binding dirty and
         * applies the bindings immediately.
         */
        internal val update: (T) -> Unit = {
            item.value = it
            binding.invalidateAll()
            binding.executePendingBindings()
        }

        init {
            binding.setVariable(BR.item, item)
        }
    }
}

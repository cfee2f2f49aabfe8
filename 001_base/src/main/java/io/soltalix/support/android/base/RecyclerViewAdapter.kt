/*
 * Holds a list of items and binds each one into a row through one data binding variable. addItems
 * appends and setItems replaces everything; each holder binds a single RecyclerViewItem wrapper
 * once and swaps its value on every bind.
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
        // Start is the old size: 3 items plus 2 new gives size 5, so rows 3 and 4.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    fun setItems(list: List<ITEM_T>) {
        // Reported before clearing, while items.size still holds the old count.
        notifyItemRangeRemoved(0, items.size)
        items.clear()
        items.addAll(list)
        notifyItemRangeInserted(0, items.size)
    }

    open class ItemViewHolder<T>(
        binding: ViewDataBinding,
        variableId: Int,
        defaultValue: T,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val item: RecyclerViewItem<T> = RecyclerViewItem(defaultValue)

        // Stores the new value in the bound item and refreshes the binding.
        internal val update = { value: T ->
            item.value = value
            binding.invalidateAll()
        }

        init {
            // Set once per holder; update later changes only the wrapper's value.
            binding.setVariable(variableId, item)
        }
    }
}

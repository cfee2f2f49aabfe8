/*
 * Holds the item list behind a RecyclerView and hands each row's value to a subclass-built holder,
 * which stores it in its RecyclerViewItem and invalidates the binding so the layout rereads it.
 * The list changes only through addItems and setItems, each sending matching notifications.
 */
package io.soltalix.support.android.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewAdapter<ITEM_T> : RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder<ITEM_T>>() {
    private val items = ArrayList<ITEM_T>()

    abstract fun createViewHolder(context: Context): ItemViewHolder<ITEM_T>

    /**
     * viewType is ignored, so every row uses the one holder kind from createViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ITEM_T> {
        return createViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM_T>, position: Int) {
        holder.setValue(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open class ItemViewHolder<T>(
        itemView: View,
        private val binding: ViewDataBinding,
        private val item: RecyclerViewItem<T>
    ) : RecyclerView.ViewHolder(itemView) {

        internal fun setValue(value: T) {
            item.value = value
            binding.invalidateAll()
        }
    }

    fun addItems(list: List<ITEM_T>) {
        items.addAll(list)
        // Start is computed after appending: 3 existing plus 2 new gives start 3, count 2.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    fun setItems(list: List<ITEM_T>) {
        // Sent before clear so the count is still the old size.
        notifyItemRangeRemoved(0, items.size)
        items.clear()
        items.addAll(list)
        notifyItemRangeInserted(0, items.size)
    }
}

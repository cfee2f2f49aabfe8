/*
 * Keeps a list of items and binds each position's item into a holder's view model, then refreshes
 * its data binding. Subclasses supply holders through createViewHolder, addItems appends items and
 * setItems replaces them, and each reports the changed range.
 */
package io.soltalix.support.android.base

import android.content.Context
import android.view.ViewGroup
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewAdapter<ITEM_T, VIEW_MODEL_T : ItemViewModel<ITEM_T>>() :
        RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder<ITEM_T, VIEW_MODEL_T>>() {

    abstract fun createViewHolder(context: Context): ItemViewHolder<ITEM_T, VIEW_MODEL_T>

    private val items = ArrayList<ITEM_T>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<ITEM_T, VIEW_MODEL_T> {

        return createViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<ITEM_T, VIEW_MODEL_T>, position: Int) {
        holder.setItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItems(list: List<ITEM_T>) {

        items.addAll(list)
        // The range starts at the old size: with 3 items and 2 added, positions 3 and 4 are
        // reported.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    fun setItems(list: List<ITEM_T>) {

        // Removal is reported while items still holds the old count, so the range matches what was
        // shown.
        notifyItemRangeRemoved(0, items.size)
        items.clear()
        items.addAll(list)
        notifyItemRangeInserted(0, items.size)
    }

    open class ItemViewHolder<T, VT : ItemViewModel<T>>(
        itemView: View,
        private val binding: ViewDataBinding,
        private val viewModel: VT
    ) : RecyclerView.ViewHolder(itemView) {

        internal fun setItem(item: T) {

            viewModel.setItem(item)
            // Flushes the bindings, then marks every expression dirty and flushes again, so all
            // bound views are re-evaluated for the new item.
            binding.executePendingBindings()
            binding.invalidateAll()
            binding.executePendingBindings()
        }
    }
}

/*
 * Binding adapters: one maps a Boolean to view visibility, the other gives a RecyclerView its view
 * model's adapter, a vertical linear layout and a scroll listener that invokes loadNext.
 */
package io.soltalix.support.android.base

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object BindingAdapters {
    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(target: View, isVisible: Boolean) {
        // False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
        target.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun setViewModel(recyclerView: RecyclerView, viewModel: ViewModel) {
        recyclerView.adapter = viewModel.adapter

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        recyclerView.addOnScrollListener(object : EndlessListener() {
            override fun onLoadMore() {
                viewModel.loadNext()
            }
        })
    }
}

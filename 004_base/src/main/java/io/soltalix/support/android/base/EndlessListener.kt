/*
 * Scroll listener that calls onLoadMore when the list nears its end, then waits until the item
 * count grows before it can fire again.
 */
package io.soltalix.support.android.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessListener : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var isLoading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager!!.itemCount
        val firstVisibleItem =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val visibleThreshold = 5

        if (isLoading and (totalItemCount > previousTotal)) {
            isLoading = false
            previousTotal = totalItemCount
        }
        // Example: with 20 items, 8 visible and the first visible at 7, 12 <= 12, so it fires and
        // stays blocked until the count exceeds 20.
        if (!isLoading and ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))) {
            onLoadMore()
            isLoading = true
        }
    }

    abstract fun onLoadMore()
}

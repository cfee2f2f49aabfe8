package io.soltalix.support.android.base

abstract class ViewModel : androidx.lifecycle.ViewModel() {
    /**
     * Null unless overridden, leaving the bound RecyclerView without an adapter.
     */
    open val adapter: RecyclerViewAdapter<*>?
        get() = null

    // Does nothing by default; subclasses override to load the next page.
    open val loadNext: () -> Unit = {}
}

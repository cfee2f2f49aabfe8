package io.soltalix.support.android.base

abstract class ViewModel : androidx.lifecycle.ViewModel() {

    /**
     * Null by default; subclasses that show a list override it.
     */
    open val adapter: RecyclerViewAdapter<*, *>?
        get() {
            return null
        }

    // No-op by default; subclasses override to load more data
    open val loadNext: () -> Unit = { }
}

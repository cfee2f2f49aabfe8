/*
 * Base view model with an adapter that only subclasses can set, and a loadNext that does nothing.
 */
package io.soltalix.support.android.base

abstract class ViewModel : androidx.lifecycle.ViewModel() {
    open var adapter: RecyclerViewAdapter<*>? = null
        protected set

    open val loadNext: (() -> Unit) = {}

}

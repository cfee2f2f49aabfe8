/*
 * Mutable wrapper for a bound item whose click handler does nothing by default.
 */
package io.soltalix.support.android.base

data class RecyclerViewItem<T>(var value: T) {
    open val onClick: ((T) -> Unit) = {}
}

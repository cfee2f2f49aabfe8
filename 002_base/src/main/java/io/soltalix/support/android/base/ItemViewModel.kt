/*
 * Lifecycle view model base that takes one list item through setItem.
 */
package io.soltalix.support.android.base

abstract class ItemViewModel<ITEM_T> : androidx.lifecycle.ViewModel() {

    abstract fun setItem(item: ITEM_T)
}

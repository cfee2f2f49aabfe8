/*
 * Tests that the two-parameter RecyclerViewAdapter hands each item to the row's own ItemViewModel
 * rather than to a binding variable. Item keeps the item as its text, Rows builds each holder with
 * a fresh Item set under variable 1, and boundRows runs add and then set.
 */
package io.soltalix.support.android.base

import android.content.Context
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTest {
    /** Its layout would show the item, as here its text does. */
    class Item : ItemViewModel<String>() {
        var shown = ""
        override fun setItem(item: String) { shown = item }
        override fun toString() = shown
    }

    class Rows : RecyclerViewAdapter<String, Item>() {
        override fun createViewHolder(context: Context): ItemViewHolder<String, Item> {
            val binding = SimpleItemBinding.inflate(context)
            // Each holder gets a new Item, set on its binding once at creation, and the row then
            // shows whatever that Item was last given.
            return ItemViewHolder(binding.root, binding, Item().also { binding.setVariable(1, it) })
        }
    }

    @Test
    fun adapterHandsEachItemToItsViewModel() {
        val rows = Rows()
        val bound = boundRows(rows, { rows.addItems(listOf("a", "b")) }, { rows.setItems(listOf("x", "y", "z")) })
        // Only the items from setItems remain, in order, because setItems replaces the earlier
        // addItems values instead of appending to them.
        assertEquals(listOf("x", "y", "z"), bound.map { it.text.text.toString() })
    }
}

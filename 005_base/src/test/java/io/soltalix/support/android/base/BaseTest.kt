/*
 * Tests the RecyclerViewAdapter whose holders each carry one RecyclerViewItem, set under BR.item
 * once when the holder is created. The test checks that every row then shows the value it was
 * given.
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
    class Rows : RecyclerViewAdapter<String>() {
        override fun createViewHolder(context: Context): ItemViewHolder<String> {
            val binding = SimpleItemBinding.inflate(context)
            // The item starts empty, and only the adapter's later updates to it give the row its
            // text.
            return ItemViewHolder(binding.root, binding, RecyclerViewItem("").also { binding.setVariable(BR.item, it) })
        }
    }

    @Test
    fun adapterSetsEachValueAndRebinds() {
        val rows = Rows()
        val bound = boundRows(rows, { rows.addItems(listOf("a", "b")) }, { rows.setItems(listOf("x", "y", "z")) })
        // Each row's text matches its new value, so the holder's item got the value and the view
        // was refreshed.
        assertEquals(listOf("x", "y", "z").map { RecyclerViewItem(it).toString() }, bound.map { it.text.text.toString() })
    }
}

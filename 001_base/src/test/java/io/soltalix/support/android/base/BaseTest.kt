/*
 * Tests the base part under Robolectric: the visibility binding adapter, a list binding adapter
 * that installs a view model's adapter and asks for the next page near the end, and a row adapter
 * that binds each item to its row. Rows and Pages are the fixtures, and shown, idle and boundRows
 * set up the activity and run the main looper.
 */
package io.soltalix.support.android.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTest {
    class Rows : RecyclerViewAdapter<String>() {
        /**
         * The last test reads each row's bound value back from variables[7], so this 7 is the
         * variable id that each item goes under.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(SimpleItemBinding.inflate(parent.context), 7, "")
    }

    class Pages : ViewModel() {
        var loads = 0
        override val adapter = Rows().apply { addItems(List(20) { "$it" }) }
        /**
         * Counts calls instead of loading. The trailing Unit makes the lambda return Unit rather
         * than the Int of loads++.
         */
        override val loadNext = { loads++; Unit }
    }

    @Test
    fun setVisibility() = checkVisibility(BindingAdapters::setVisibility)

    @Test
    fun setViewModelLoadsNearTheEnd() {
        val list = shown(::RecyclerView)
        val model = Pages()
        BindingAdapters.setViewModel(list, model)
        // Runs the pending layout first, so the count is checked before any scroll.
        idle()
        assertSame(model.adapter, list.adapter)
        assertTrue(list.layoutManager is LinearLayoutManager)
        assertEquals(0, model.loads)
        // Scrolling far past 20 rows of a 300 px list reaches the end, and that must cause exactly
        // one load.
        list.scrollBy(0, 100_000)
        assertEquals(1, model.loads)
    }

    @Test
    fun adapterBindsEachValueUnderTheVariableId() {
        val rows = Rows()
        val bound = boundRows(rows, { rows.addItems(listOf("a", "b")) }, { rows.setItems(listOf("x", "y", "z")) })
        assertEquals(listOf("x", "y", "z").map(::RecyclerViewItem), bound.map { it.variables[7] })
    }
}

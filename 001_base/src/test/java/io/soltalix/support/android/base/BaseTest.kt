package io.soltalix.support.android.base

import android.view.View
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
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(SimpleItemBinding.inflate(parent.context), 7, "")
    }

    class Pages : ViewModel() {
        var loads = 0
        override val adapter = Rows().apply { addItems(List(20) { "$it" }) }
        override val loadNext = { loads++; Unit }
    }

    @Test
    fun setVisibility() {
        val view = shown(::View)
        BindingAdapters.setVisibility(view, false)
        assertEquals(View.GONE, view.visibility)
        BindingAdapters.setVisibility(view, true)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun setViewModelLoadsNearTheEnd() {
        val list = shown(::RecyclerView)
        val model = Pages()
        BindingAdapters.setViewModel(list, model)
        idle()
        assertSame(model.adapter, list.adapter)
        assertTrue(list.layoutManager is LinearLayoutManager)
        assertEquals(0, model.loads)
        list.scrollBy(0, 100_000)
        assertEquals(1, model.loads)
    }

    @Test
    fun adapterBindsEachValueUnderTheVariableId() {
        val list = shown(::RecyclerView)
        val rows = Rows()
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = rows
        rows.addItems(listOf("a", "b"))
        idle()
        rows.setItems(listOf("x", "y", "z"))
        idle()
        assertEquals(3, rows.itemCount)
        listOf("x", "y", "z").forEachIndexed { position, value ->
            assertEquals(RecyclerViewItem(value), SimpleItemBinding.at(list, position).variables[7])
        }
    }
}

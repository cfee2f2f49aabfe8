package io.soltalix.support.android.base

import android.content.Context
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
        override fun createViewHolder(context: Context): ItemViewHolder<String> {
            val binding = SimpleItemBinding.inflate(context)
            return ItemViewHolder(binding.root, binding, RecyclerViewItem("").also { binding.setVariable(BR.item, it) })
        }
    }

    @Test
    fun adapterSetsEachValueAndRebinds() {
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
            assertEquals(RecyclerViewItem(value).toString(), SimpleItemBinding.at(list, position).text.text.toString())
        }
    }
}

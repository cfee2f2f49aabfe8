/*
 * Tests the base part's Android pieces under Robolectric: the visibility and list binding
 * adapters, a bottom navigation binding kept in step with a NavController, the row adapter and its
 * recycling, the order of Fragment binding and Activity up navigation. Pages grows by posting a
 * page to the main looper after each load, so the new rows count only after idle runs. NavActivity
 * builds its controller in onCreate, and its appBarConfiguration is lazy so that it reads the
 * graph only after that.
 */
package io.soltalix.support.android.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTest {
    class Rows : RecyclerViewAdapter<String>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(SimpleItemBinding.inflate(parent.context), "")
    }

    /** Pages of 20 rows; the next one arrives after the load, as from a server. */
    class Pages : ViewModel() {
        val rows = Rows()
        var loads = 0
        /**
         * The first page is added before adapter is set, so the list starts with rows "0" to "19".
         */
        init { rows.addItems(page()); adapter = rows }
        /**
         * The call is counted at once, but the rows are added only by a later main-looper task.
         * The trailing Unit gives the lambda a Unit result.
         */
        override val loadNext = { loads++; Handler(Looper.getMainLooper()).post { rows.addItems(page()) }; Unit }
        /**
         * Numbers continue from the current count: with 20 rows, the next page is "20" to "39".
         */
        private fun page(): List<String> = List(20) { "${rows.itemCount + it}" }
    }

    class Page : Fragment<SimpleItemBinding>(android.R.layout.simple_list_item_1) {
        var bound: SimpleItemBinding? = null
        var viewWhenBound: View? = null
        override fun setViewModel(binding: SimpleItemBinding) { bound = binding; viewWhenBound = view }
    }

    class NavActivity : Activity() {
        override lateinit var navController: NavController
        /**
         * This is lazy because navController is set only in onCreate. Reading the lateinit
         * property earlier would throw.
         */
        override val appBarConfiguration by lazy { AppBarConfiguration(navController.graph) }
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); navController = hostNavigation() }
    }

    @Test
    fun setVisibility() = checkVisibility(BindingAdapters::setVisibility)

    @Test
    fun setViewModelLoadsOncePerGrowth() {
        val list = shown(::RecyclerView)
        val model = Pages()
        BindingAdapters.setViewModel(list, model)
        idle()
        assertSame(model.rows, list.adapter)
        assertTrue(list.layoutManager is LinearLayoutManager)
        assertEquals(0, model.loads)
        list.scrollBy(0, 100_000)
        list.scrollBy(0, -50) // the page has not arrived: nothing more
        assertEquals(1, model.loads)
        // Runs the posted page, which brings the adapter to 40 rows.
        idle()
        assertEquals(40, model.rows.itemCount)
        // With the list grown, reaching the new end asks for the next page once more.
        list.scrollBy(0, 100_000)
        assertEquals(2, model.loads)
    }

    @Test
    fun setControllerFollowsTheNavController() {
        val a = start<HostActivity>()
        // Both menu item ids are the graph's destinations, so a selection maps straight to a
        // destination.
        val bar = BottomNavigationView(a).apply { menu.add(0, HOME, 0, "Home"); menu.add(0, DETAIL, 1, "Detail") }
        a.addContentView(bar, ViewGroup.LayoutParams(-1, -2))
        BindingAdapters.setController(bar, a.navController)
        // Selecting DETAIL on the bar must move the controller there.
        bar.selectedItemId = DETAIL
        idle()
        assertEquals(DETAIL, a.navController.currentDestination!!.id)
        // Going up on the controller must move the bar's selection back to HOME.
        a.navController.navigateUp()
        idle()
        assertEquals(HOME, bar.selectedItemId)
    }

    @Test
    fun adapterBindsEachItemUnderBrItem() {
        val rows = Rows()
        val bound = boundRows(rows, { rows.addItems(listOf("a", "b")) }, { rows.setItems(listOf("x", "y", "z")) })
        assertEquals(listOf("x", "y", "z").map(::RecyclerViewItem), bound.map { it.variables[BR.item] })
        // Also checks that each row's text is its item's toString.
        assertEquals(listOf("x", "y", "z").map { RecyclerViewItem(it).toString() }, bound.map { it.text.text.toString() })
    }

    @Test
    fun recycledRowsShowTheirNewItem() {
        val rows = Rows()
        val list = shown(::RecyclerView).apply { layoutManager = LinearLayoutManager(context); adapter = rows }
        // A list of 100 rows that is 300 px high makes holders get reused as it scrolls.
        rows.addItems(List(100) { "$it" })
        idle()
        list.scrollBy(0, 100_000)
        idle()
        // Row 99 must show its own item, not the one left from its holder's earlier binding.
        assertEquals(RecyclerViewItem("99").toString(), SimpleItemBinding.at(list, 99).text.text.toString())
    }

    @Test
    fun fragmentBindsBeforeReturningItsView() {
        val page = shown(Page())
        assertSame(page.requireView(), page.bound!!.root)
        assertNull(page.viewWhenBound)
    }

    @Test
    fun activityNavigatesUp() {
        val a = start<NavActivity>()
        checkNavigateUp(a, a.navController)
    }
}

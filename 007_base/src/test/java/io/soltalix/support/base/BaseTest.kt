/*
 * Tests Activity up navigation, the visibility binding adapter and the order in which Fragment
 * binds. NavActivity creates its NavController in onCreate through hostNavigation. Page records
 * the binding and the fragment's view at the moment setViewModel runs.
 */
package io.soltalix.support.base

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseTest {
    class Page : Fragment<SimpleItemBinding>(android.R.layout.simple_list_item_1) {
        var bound: SimpleItemBinding? = null
        var viewWhenBound: View? = null
        override fun setViewModel(binding: SimpleItemBinding) { bound = binding; viewWhenBound = view }
    }

    class NavActivity : Activity() {
        override lateinit var navController: NavController
        /**
         * Lazy, so the graph is read only after onCreate has set navController.
         */
        override val appBarConfiguration by lazy { AppBarConfiguration(navController.graph) }
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); navController = hostNavigation() }
    }

    @Test
    fun activityNavigatesUp() {
        val a = start<NavActivity>()
        // Up from HOME is not handled, and after a move to DETAIL it goes back to HOME.
        checkNavigateUp(a, a.navController)
    }

    @Test
    fun setVisibility() = checkVisibility(BindingAdapters::setVisibility)

    @Test
    fun fragmentBindsBeforeReturningItsView() {
        val page = shown(Page())
        assertSame(page.requireView(), page.bound!!.root)
        // The fragment had no view yet when it was bound, and the view it shows is that binding's
        // root.
        assertNull(page.viewWhenBound)
    }
}

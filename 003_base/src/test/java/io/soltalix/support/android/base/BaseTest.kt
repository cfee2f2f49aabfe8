/*
 * Tests the visibility adapter, and checks that Fragment calls setViewModel with the inflated
 * binding before onCreateView returns. Page records the binding and the fragment's view at that
 * moment.
 */
package io.soltalix.support.android.base

import android.view.View
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

internal class Page : Fragment<SimpleItemBinding>(android.R.layout.simple_list_item_1) {
    var bound: SimpleItemBinding? = null
    var viewWhenBound: View? = null
    override fun setViewModel(binding: SimpleItemBinding) { bound = binding; viewWhenBound = view }
}

@RunWith(RobolectricTestRunner::class)
class BaseTest {
    @Test
    fun setVisibility() = checkVisibility(BindingAdapters::setVisibility)

    @Test
    fun fragmentBindsBeforeReturningItsView() {
        val page = shown(Page())
        assertSame(page.requireView(), page.bound!!.root)
        // view is still null inside setViewModel, which shows that binding happens before the
        // fragment's view is set.
        assertNull(page.viewWhenBound)
    }
}

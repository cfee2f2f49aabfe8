/*
 * Data binding adapters that map layout attributes onto views: a Boolean visibility flag, a
 * RecyclerView wired to a ViewModel's adapter with paging on scroll, and a bottom bar tied to a
 * NavController.
 */
package io.soltalix.support.android.base

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView

object BindingAdapters {
    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(target: View, isVisible: Boolean) {
        // False gives GONE rather than INVISIBLE, so the view also gives up its layout space.
        target.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun setViewModel(recyclerView: RecyclerView, viewModel: ViewModel) {
        recyclerView.apply {
            adapter = viewModel.adapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : EndlessListener() {
                override fun onLoadMore() {
                    // Runs the view model's loadNext lambda, which does nothing unless a subclass
                    // overrides it.
                    viewModel.loadNext()
                }
            })
        }
    }

    @BindingAdapter("controller")
    @JvmStatic
    fun setController(target: BottomNavigationView, navController: NavController) {
        target.setupWithNavController(navController)
    }
}

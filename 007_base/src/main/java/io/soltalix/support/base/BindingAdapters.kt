/*
 * Data-binding adapter that maps a boolean android:visibility value onto a view.
 */
package io.soltalix.support.base

import android.view.View
import androidx.databinding.BindingAdapter

object BindingAdapters{
    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisibility(target: View, isVisible: Boolean) {
        // False gives GONE, not INVISIBLE, so the view takes no layout space.
        target.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

}

/*
 * Lets layouts bind a boolean to android:visibility.
 */
package io.soltalix.support.android.base

import android.view.View
import androidx.databinding.BindingAdapter

object BindingAdapters {

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun setVisibility(target: View, isVisible: Boolean) {
        // False yields GONE rather than INVISIBLE, so a hidden view frees its layout space.
        target.visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}

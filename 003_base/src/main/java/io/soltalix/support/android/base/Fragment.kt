/*
 * Inflates the layout given by the subclass through data binding, then hands the binding to the
 * subclass before the root view is returned.
 */
package io.soltalix.support.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

internal abstract class Fragment<B : ViewDataBinding>(
        @LayoutRes val layoutId: Int
) : androidx.fragment.app.Fragment() {

    abstract fun setViewModel(binding: B)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // False keeps the inflater from attaching the view, because the fragment manager adds the
        // returned root to the container itself.
        val binding: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        setViewModel(binding)
        return binding.root
    }
}

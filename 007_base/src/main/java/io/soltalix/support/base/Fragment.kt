/*
 * Base fragment that inflates its data-binding layout from the constructor's layout id and hands
 * the binding to the subclass before returning the root view.
 */
package io.soltalix.support.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class Fragment<B: ViewDataBinding>(@LayoutRes val layoutId: Int): androidx.fragment.app.Fragment() {

    abstract fun setViewModel(binding: B)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        // Runs before the root is returned, so the binding is set up before display.
        setViewModel(binding)
        return binding.root
    }

}

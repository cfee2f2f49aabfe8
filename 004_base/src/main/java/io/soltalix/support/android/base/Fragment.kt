package io.soltalix.support.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class Fragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : androidx.fragment.app.Fragment() {
    abstract fun setViewModel(binding: B)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. layoutId must inflate a binding of type B.
        val binding: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        setViewModel(binding)
        return binding.root
    }
}

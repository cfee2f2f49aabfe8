package androidx.databinding

import android.view.View
import io.soltalix.support.test.SimpleItemBinding

/**
 * Test host: what an app's data-binding compiler generates. DataBindingUtil's static init creates
 * it; its one layout is android.R.layout.simple_list_item_1.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == android.R.layout.simple_list_item_1) SimpleItemBinding(component, view) else null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(localId: Int): String? = null
}

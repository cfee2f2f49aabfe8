/*
 * Delivers posted LiveData values to each observing class at most once: every value is compared by
 * equality against that class's delivery history, so a repeat, even after re-subscribing, is
 * dropped.
 */
package io.soltalix.support.domain

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class Event<T> {
    private val liveData = MutableLiveData<T>()
    // Values already delivered, keyed by the observing class name
    private val history = mutableMapOf<String, ArrayList<T>>()

    fun observe(
        c: Class<*>,
        owner: LifecycleOwner,
        observer: Observer<T>
    ) {
        // Observers registered under the same class share one history, so only the first of them
        // receives each value.
        val identifier = c.name
        liveData.observe(owner) { t ->
            val list = history[identifier]
            if (list != null) {
                if (list.none { t == it }) {
                    list.add(t); observer.onChanged(t)
                }
            } else {
                history[identifier] = arrayListOf(t)
                observer.onChanged(t)
            }
        }
    }

    fun postValue(t: T) = liveData.postValue(t)
}

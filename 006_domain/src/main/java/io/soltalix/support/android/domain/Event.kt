package io.soltalix.support.android.domain

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Acts as [MutableLiveData], used to send Events to subscribers.
 * Tracks the event history (once) for each consumer, using it's type as an identifier,
 * which prevents an Event from being consumed twice by the same consumer
 */
class Event<T> {
    private val liveData = MutableLiveData<T>()
    private val history = mutableMapOf<String, MutableList<T>>()

    /**
     * Subscribes the consumer class [c] for this event. Only allows actual changes to be published
     * to the consumer, so that it cannot see the event twice.
     */
    fun observe(c: Class<*>, owner: LifecycleOwner, observer: Observer<T>) {
        // Observers registered with the same class share one history, so only the first to receive
        // a value sees it.
        val identifier = c.name
        liveData.observe(owner, Observer {
            when(val results = history[identifier]) {
                null -> {
                    history[identifier] = mutableListOf(it)
                    observer.onChanged(it)
                }
                else -> if (!results.contains(it)) {
                    results.add(it)
                    observer.onChanged(it)
                }
            }
        })
    }

    /**
     * Publishes an event via [MutableLiveData].
     */
    fun postValue(t: T) = liveData.postValue(t)
}

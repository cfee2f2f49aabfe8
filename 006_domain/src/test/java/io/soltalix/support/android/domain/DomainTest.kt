/*
 * Tests the domain part's Event, whose observers are keyed by a class as well as a lifecycle
 * owner, and its HttpException. First and Second serve only as those keys.
 */
package io.soltalix.support.android.domain

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import io.soltalix.support.android.domain.http.HttpException
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DomainTest {
    class First
    class Second

    @Test
    fun eventReachesEachObservingClassOnce() {
        val owner = start<AppCompatActivity>()
        val event = Event<String>()
        val got = mutableListOf<String>()
        event.observe(First::class.java, owner, Observer { got += "first $it" })
        event.observe(Second::class.java, owner, Observer { got += "second $it" })
        event.postValue("a")
        idle()
        // Observing again under First and then posting the same value must add nothing.
        event.observe(First::class.java, owner, Observer { got += "first again $it" })
        event.postValue("a")
        idle()
        // Only the first post reaches anyone. The second post reaches neither Second nor the new
        // First observer.
        assertEquals(listOf("first a", "second a"), got)
    }

    @Test
    fun httpExceptionCarriesItsCode() {
        // The message is the code string exactly as given.
        assertEquals("E404000", HttpException("E404000").message)
    }
}

/*
 * Tests the domain part: Event delivers a value once to each observing class, Result carries
 * either data or an exception, and HttpException and HttpExceptionCode map between codes and
 * messages.
 */
package io.soltalix.support.domain

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import io.soltalix.support.domain.http.HttpException
import io.soltalix.support.domain.http.HttpExceptionCode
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
        event.observe(First::class.java, owner, Observer { got += "first again $it" })
        event.postValue("a")
        idle()
        // Only the first post reaches anyone. The repeated value reaches neither Second nor the
        // new First observer.
        assertEquals(listOf("first a", "second a"), got)
    }

    @Test
    fun resultCarriesDataOrException() {
        // This when has no else, so it compiles only if Success and Failure cover every Result.
        fun shown(result: Result<String>) = when (result) {
            is Result.Success -> result.data
            is Result.Failure -> result.exception.message
        }
        assertEquals("data", shown(Result.Success("data")))
        assertEquals("failed", shown(Result.Failure(IllegalStateException("failed"))))
    }

    @Test
    fun httpExceptionCodes() {
        // The message is longer than the code's name: E409000 gives E409000_ID_CONFLICT.
        assertEquals("E409000_ID_CONFLICT", HttpException(HttpExceptionCode.E409000).message)
        assertEquals(HttpExceptionCode.E401000, HttpExceptionCode.of("E401000"))
        // of matches only the bare code, and the longer message form falls back to UNKNOWN.
        assertEquals(HttpExceptionCode.UNKNOWN, HttpExceptionCode.of("E401000_UNAUTHORIZED"))
    }
}

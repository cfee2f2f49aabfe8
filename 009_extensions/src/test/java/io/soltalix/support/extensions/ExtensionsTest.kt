/*
 * Tests the extensions part under Robolectric: Throwable.http, Response.real, Response.httpError
 * and View navigation. errorCode wraps a string in a 404 Retrofit error response and returns the
 * code that httpError reads from it. The navigation test reaches the current destination's
 * fragment through the host's child fragment manager and navigates from that fragment's view.
 */
package io.soltalix.support.extensions

import android.os.Bundle
import io.soltalix.support.domain.http.HttpException
import io.soltalix.support.domain.http.HttpExceptionCode
import okhttp3.ResponseBody
import retrofit2.Response
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    /**
     * The body has a null media type, and only its text changes between cases.
     */
    private fun errorCode(body: String) = Response.error<String>(404, ResponseBody.create(null, body)).httpError().code

    @Test
    fun httpGivesHttpExceptionsBack() {
        val exception = HttpException(HttpExceptionCode.E404000)
        val throwable: Throwable = exception
        // An HttpException comes back as the same object, whether it is typed as itself or as a
        // Throwable.
        assertSame(exception, exception.http())
        assertSame(exception, throwable.http())
        // Anything that is not an HttpException, an Error included, must make http throw a
        // RuntimeException.
        assertThrows(RuntimeException::class.java) { IllegalStateException().http() }
        assertThrows(RuntimeException::class.java) { Error().http() }
    }

    @Test
    fun realGivesTheBody() {
        assertEquals("body", Response.success("body").real())
        // A successful response with a null body must throw instead of returning null.
        assertThrows(RuntimeException::class.java) { Response.success<String>(null).real() }
    }

    @Test
    fun httpErrorReadsTheCode() {
        assertEquals(HttpExceptionCode.E404000, errorCode("""{"code":"E404000"}"""))
        // A missing code gives UNKNOWN, and so does a body that is not JSON at all, without any
        // exception.
        assertEquals(HttpExceptionCode.UNKNOWN, errorCode("{}"))
        assertEquals(HttpExceptionCode.UNKNOWN, errorCode("not json"))
    }

    @Test
    fun navigation() {
        val a = start<HostActivity>()
        val host = a.supportFragmentManager.primaryNavigationFragment!!
        // The host fragment's navController is the same one the activity holds.
        assertSame(a.navController, host.navController)
        // This is a function rather than a value because each navigation puts a new fragment in
        // front.
        fun page() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        page().navigate(DETAIL)
        idle()
        assertEquals(DETAIL, a.navController.currentDestination!!.id)
        page().navigateUp()
        idle()
        assertEquals(HOME, a.navController.currentDestination!!.id)
        page().navigate(DETAIL, Bundle().apply { putInt("id", 7) })
        idle()
        // The Bundle given to navigate reaches the new destination fragment's arguments.
        assertEquals(7, host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getInt("id"))
    }

    @Test
    fun clearEditHidesTheKeyboard() = checkClearEdit { it.clearEdit() }
}

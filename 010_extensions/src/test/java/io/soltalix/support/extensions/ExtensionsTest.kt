/*
 * Tests the extensions part against the utils part's HttpError types: Response.httpError turns an
 * error body into an HttpError, and View.navigate moves the activity's NavController. page() looks
 * up the current destination's fragment again after each navigation.
 */
package io.soltalix.support.extensions

import android.os.Bundle
import io.soltalix.support.utils.http.HttpError
import io.soltalix.support.utils.http.HttpErrorCode
import okhttp3.ResponseBody
import retrofit2.Response
import io.soltalix.support.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    @Test
    fun httpErrorReadsTheCode() {
        val notFound = Response.error<String>(404, ResponseBody.create(null, """{"code":"E404000"}"""))
        assertEquals(HttpError(HttpErrorCode.E404000_NOT_FOUND), notFound.httpError())
        // A body with no code gives UNKNOWN, whatever the status.
        assertEquals(HttpError(HttpErrorCode.UNKNOWN), Response.error<String>(400, ResponseBody.create(null, "{}")).httpError())
        // A successful response also gives UNKNOWN instead of failing.
        assertEquals(HttpError(HttpErrorCode.UNKNOWN), Response.success("body").httpError())
    }

    @Test
    fun navigate() {
        val a = start<HostActivity>()
        fun page() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        page().requireView().navigate(DETAIL)
        idle()
        assertEquals(DETAIL, a.navController.currentDestination!!.id)
        // Goes back to HOME, so the next navigate starts from the same place.
        a.navController.navigateUp()
        idle()
        page().requireView().navigate(DETAIL, Bundle().apply { putInt("id", 7) })
        idle()
        // The Bundle reaches the DETAIL fragment's arguments.
        assertEquals(7, page().requireArguments().getInt("id"))
    }

    @Test
    fun clearEditHidesTheKeyboard() = checkClearEdit { it.clearEdit() }
}

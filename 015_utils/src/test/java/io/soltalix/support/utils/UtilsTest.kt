/*
 * Tests the utils part. Code makes a random verifier and the challenge for it, and
 * HttpErrorConverter turns a JSON error body into an HttpError. Unknown or missing codes give
 * UNKNOWN, while text that is not JSON makes convert throw JSONException.
 */
package io.soltalix.support.utils

import io.soltalix.support.utils.http.HttpError
import io.soltalix.support.utils.http.HttpErrorCode
import io.soltalix.support.utils.http.HttpErrorConverter
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {
    @Test
    fun verifierAndChallenge() {
        val verifier = Code.getVerifier()
        // The verifier must be exactly 43 letters, digits, underscores or hyphens. On failure, the
        // message shows it.
        assertTrue(verifier, verifier.matches(Regex("[A-Za-z0-9_-]{43}")))
        // Two calls must not give the same verifier.
        assertNotEquals(verifier, Code.getVerifier())

        // RFC 7636, appendix B: the S256 challenge of its sample verifier
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", Code.getChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"))
    }

    @Test
    fun convert() {
        // The bare code in the body maps to the longer enum name.
        assertEquals(HttpError(HttpErrorCode.E401000_UNAUTHORIZED), HttpErrorConverter.convert("""{"code":"E401000"}"""))
        // A code that HttpErrorCode does not know maps to UNKNOWN instead of failing.
        assertEquals(HttpError(HttpErrorCode.UNKNOWN), HttpErrorConverter.convert("""{"code":"E999"}"""))
        // A body with no code field also gives UNKNOWN.
        assertEquals(HttpError(HttpErrorCode.UNKNOWN), HttpErrorConverter.convert("""{"message":"no code"}"""))
    }

    @Test(expected = JSONException::class)
    fun convertRejectsWhatIsNotJson() {
        HttpErrorConverter.convert("not json")
    }
}

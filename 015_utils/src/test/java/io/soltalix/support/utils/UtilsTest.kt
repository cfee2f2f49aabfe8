package io.soltalix.support.utils

import io.soltalix.support.utils.http.HttpError
import io.soltalix.support.utils.http.HttpErrorCode
import io.soltalix.support.utils.http.HttpErrorConverter
import java.security.MessageDigest
import java.util.Base64
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {
    @Test
    fun verifierAndChallenge() {
        val verifier = Code.getVerifier()
        assertTrue(verifier, verifier.matches(Regex("[A-Za-z0-9_-]{43}")))
        assertNotEquals(verifier, Code.getVerifier())

        val challenge = Code.getChallenge(verifier)
        val sha512 = MessageDigest.getInstance("SHA-512").digest(verifier.toByteArray())
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(sha512), challenge)
        assertEquals(86, challenge.length)
        assertEquals(challenge, Code.getChallenge(verifier))
    }

    @Test
    fun convert() {
        assertEquals(HttpError(HttpErrorCode.E401000_UNAUTHORIZED), HttpErrorConverter.convert("""{"code":"E401000_UNAUTHORIZED"}"""))
        assertEquals(HttpError(HttpErrorCode.UNKNOWN), HttpErrorConverter.convert("""{"code":"E999"}"""))
        assertEquals(HttpError(HttpErrorCode.UNKNOWN), HttpErrorConverter.convert("""{"message":"no code"}"""))
    }

    @Test(expected = JSONException::class)
    fun convertRejectsWhatIsNotJson() {
        HttpErrorConverter.convert("not json")
    }
}

/*
 * Generates a random code verifier and its SHA-256 challenge. getChallenge hashes whatever string
 * it is given, so it matches only the exact string getVerifier returned.
 */
package io.soltalix.support.utils

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

object Code {

    private val secureRandom = SecureRandom()

    private fun base64UrlEncode(array: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(array)
    private fun base64UrlEncode(code: String) = base64UrlEncode(code.toByteArray())

    fun getVerifier() :String {
        val base = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val code = (1..32).map {
            base[secureRandom.nextInt(base.size)]
        }.joinToString("")
        // Base64url-encodes the 32 ASCII characters, giving a 43-character verifier.
        return base64UrlEncode(code)
    }

    fun getChallenge(verifier: String): String {
        // PKCE S256: the 32-byte SHA-256 digest encodes to 43 unpadded base64url characters.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(verifier.toByteArray())
        return base64UrlEncode(digest.digest())
    }

}

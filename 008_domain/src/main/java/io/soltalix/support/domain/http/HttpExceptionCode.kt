/*
 * Lists known HTTP error codes, each with its cause string, plus an UNKNOWN fallback.
 */
package io.soltalix.support.domain.http

enum class HttpExceptionCode(val cause: String) {
    E400000("E400000_ACCOUNT_NOT_FOUND"),
    E400001("E400001_BAD_REQUEST"),
    E400002("E400002_EMAIL_TOKEN_NOT_FOUND"),
    E401000("E401000_UNAUTHORIZED"),
    E404000("E404000_NOT_FOUND"),
    E409000("E409000_ID_CONFLICT"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches by exact constant name, not cause string; any unmatched name, such as "E500000",
         * yields UNKNOWN.
         */
        fun of(code: String): HttpExceptionCode {
            return try {
                valueOf(code)
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }

}

package io.soltalix.support.utils.http

enum class HttpErrorCode(
    val code: String
) {

    E400000_ACCOUNT_NOT_FOUND("E400000"),
    E400001_BAD_REQUEST("E400001"),
    E400002_EMAIL_TOKEN_NOT_FOUND("E400002"),
    E401000_UNAUTHORIZED("E401000"),
    E404000_NOT_FOUND("E404000"),
    E409000_ID_CONFLICT("E409000"),
    UNKNOWN("UNKNOWN"),

    ;

    companion object {

        /**
         * Looks a constant up by its code, e.g. "E401000"; any other string maps to UNKNOWN instead
         * of throwing, so callers always get a constant.
         */
        fun of(code: String): HttpErrorCode = try {
            entries.first { it.code == code }
        } catch (e: Exception) {
            UNKNOWN
        }

    }

}

package io.soltalix.support.android.domain.http

/**
 * Represents an exception that occurs during an HTTP call.
 */
data class HttpException(val code: String): RuntimeException(code)

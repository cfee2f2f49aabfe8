/*
 * Runtime exception whose message is its HTTP error code's cause string.
 */
package io.soltalix.support.domain.http

data class HttpException(val code: HttpExceptionCode) : RuntimeException(code.cause)

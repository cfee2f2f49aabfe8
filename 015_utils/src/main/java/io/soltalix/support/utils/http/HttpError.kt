/*
 * Carries one HttpErrorCode as the parsed form of an error response body.
 */
package io.soltalix.support.utils.http

data class HttpError(
    val code: HttpErrorCode
)

/*
 * Response payload that pairs an error code with an optional message.
 */
package io.soltalix.support.spring.boot.web.error

data class ErrorBody(
    val code: String,
    val message: String? = "",
)

/*
 * Hands back an Exception that already is an HttpException and throws RuntimeException for any
 * other exception.
 */
package io.soltalix.support.extensions

import io.soltalix.support.domain.http.HttpException

fun Exception.http(): HttpException {
    if (this is HttpException) {
        return this
    } else {
        throw  RuntimeException("cannot cast to HttpException")
    }
}

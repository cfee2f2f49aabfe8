/*
 * Carries either a successful value or the exception that caused failure.
 */
package io.soltalix.support.domain

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Failure<T>(val exception: Exception) : Result<T>()
}

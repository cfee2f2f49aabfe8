/*
 * Maps three exception types thrown by web handlers to an ErrorBody with a matching HTTP status.
 * The two domain exceptions pass their own errorCode. IllegalArgumentException gets a fixed code
 * plus its message.
 */
package io.soltalix.support.spring.boot.web.error

import io.soltalix.support.spring.boot.domain.exception.BadRequestException
import io.soltalix.support.spring.boot.domain.exception.InternalServerException
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestControllerAdvice

@RestControllerAdvice
@ConditionalOnMissingBean(DefaultExceptionHandler::class)
class DefaultExceptionHandler {

    /**
     * The message is left out, so the body carries the empty-string default.
     */
    @ExceptionHandler(BadRequestException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    fun badRequest(exception: BadRequestException): ErrorBody =
        ErrorBody(exception.errorCode)

    /**
     * Any IllegalArgumentException, including one thrown by require, becomes a 400. If its message
     * is null, the body's message stays null.
     */
    @ExceptionHandler(IllegalArgumentException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    fun illegalArgument(exception: IllegalArgumentException): ErrorBody =
        ErrorBody("ILLEGAL_ARGUMENT", exception.message)

    @ExceptionHandler(InternalServerException::class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    fun internalServer(exception: InternalServerException): ErrorBody =
        ErrorBody(exception.errorCode)

}

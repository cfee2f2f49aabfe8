/*
 * An unchecked exception that carries an error code, which is also its message.
 */
package io.soltalix.support.spring.boot.domain.exception

class BadRequestException(val errorCode: String) : RuntimeException(errorCode)

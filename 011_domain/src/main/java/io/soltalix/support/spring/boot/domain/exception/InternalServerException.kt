/*
 * An unchecked exception whose error code is also its message.
 */
package io.soltalix.support.spring.boot.domain.exception

class InternalServerException(val errorCode: String) : RuntimeException(errorCode)

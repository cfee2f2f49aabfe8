/*
 * Configuration class whose only job is to import DefaultExceptionHandler, matching what
 * EnableDefaultExceptionHandler does.
 */
package io.soltalix.support.spring.boot.web.error.config

import io.soltalix.support.spring.boot.web.error.DefaultExceptionHandler
import org.springframework.context.annotation.Configuration
import org.springframework.context.annotation.Import

@Configuration
@Import(value = [DefaultExceptionHandler::class])
open class DefaultExceptionHandlerConfiguration

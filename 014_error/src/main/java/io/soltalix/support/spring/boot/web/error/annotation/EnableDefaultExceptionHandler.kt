/*
 * Putting this marker on a configuration class imports DefaultExceptionHandler into the context,
 * so the advice is registered even when its package is not component-scanned.
 */
package io.soltalix.support.spring.boot.web.error.annotation

import io.soltalix.support.spring.boot.web.error.DefaultExceptionHandler
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import org.springframework.context.annotation.Import

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Import(value = [DefaultExceptionHandler::class])
annotation class EnableDefaultExceptionHandler
